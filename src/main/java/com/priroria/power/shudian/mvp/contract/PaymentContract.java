/*
 * Declares the payment screen's View and Presenter, covering pay channels, asset, paying an order,
 * recharge and rent order creation, and paying a line order by amount. All six presenter requests
 * are void; the View has seven callbacks, one of them a data-free navigation step.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：PaymentContract
 *
 * 描述：支付契约类----------业务模块
 */
public interface PaymentContract {
    interface View extends BaseView {
        void showAsset(QuerySysUserAssetResponseDto result);
        void showPayResult(PayResponseDto result);
        void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showRechargeOrder(CreateRechargeOrderResponseDto result);
        void showRentOrderResult(CreateRentOrderResponseDto result);
        /**
         * Takes Object, so an implementation must check and cast the result before use.
         */
        void showLineOrderPaid(Object result);

        /**
         * Carries no argument, unlike the six show callbacks above it.
         */
        void navigateToLineSuccessful();
    }

    /**
     * The four methods with a RequestBody body take nothing else, so only the method name separates payment from
     * recharge requests.
     */
    interface Presenter extends BasePresenter<View> {
        void loadPayChannels();
        void loadAsset();
        void payOrder(RequestBody body);
        void createRechargeOrder(RequestBody body);
        void payLineOrderByAmount(RequestBody body);
        void createRentOrder(RequestBody body);


    }
}
