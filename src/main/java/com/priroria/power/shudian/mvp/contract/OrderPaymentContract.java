/*
 * Declares the order payment screen's View and Presenter: order detail and config lookups, pay
 * channel lists, payment requests and a manual end of the order. The View has eight callbacks and
 * the Presenter eight requests; several share types, so the compiler does not catch a result sent
 * to the wrong one.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：OrderPaymentContract
 *
 * 描述：订单支付契约类----------业务模块
 */
public interface OrderPaymentContract {
    interface View extends BaseView {
        void showBuyAmount(GlobalConfigResponseDto result);
        void showPurchaseFlag(GlobalConfigResponseDto result);
        /**
         * showBuyPayChannels and showPayChannels take the same DTO, as loadBuyPayChannels and
         * loadPayChannels share a signature, so the buy and regular channel lists are kept apart
         * by name alone.
         */
        void showBuyPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showPayResult(PayResponseDto result);
        void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showOrderDetails(UserOrderDetailsResponseDto result);
        /**
         * Takes Object, as does showOrderEnded, so an implementation has to check and cast the
         * result itself.
         */
        void showLineOrderPaid(Object result);
        void showOrderEnded(Object result);

    }

    interface Presenter extends BasePresenter<View> {

        void loadBuyPayChannels();
        /**
         * configKey and configName are both Strings, so swapping them still compiles.
         */
        void loadBuyAmount(String configKey, String configName);
        void endOrderManually(RequestBody body);
        void loadOrderDetails(String orderNo);
        /**
         * configKey comes first, as in loadBuyAmount.
         */
        void loadPurchaseFlag(String configKey, String configName);
        void payLineOrderByAmount(RequestBody body);
        void payOrder(RequestBody body);
        void loadPayChannels();

    }
}
