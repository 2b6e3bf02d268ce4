/*
 * Declares the recharge screen's View and Presenter: loading the asset, creating a recharge order
 * and paying it. The three callbacks take PayResponseDto, QuerySysUserAssetResponseDto and
 * CreateRechargeOrderResponseDto, all distinct, so passing a result to the wrong callback fails to
 * compile.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：RechargeContract
 *
 * 描述：充值契约类----------业务模块
 */
public interface RechargeContract {
    interface View extends BaseView {
        /**
         * PaymentContract.View declares the same showPayResult and showRechargeOrder signatures.
         */
        void showPayResult(PayResponseDto result);
        void showRechargeAsset(QuerySysUserAssetResponseDto result);
        void showRechargeOrder(CreateRechargeOrderResponseDto result);


    }

    /**
     * loadRechargeAsset takes no arguments; the two others each take one RequestBody body and
     * differ only by name.
     */
    interface Presenter extends BasePresenter<RechargeContract.View> {
        void loadRechargeAsset();
        void payRechargeOrder(RequestBody body);
        void createRechargeOrder(RequestBody body);

    }
}
