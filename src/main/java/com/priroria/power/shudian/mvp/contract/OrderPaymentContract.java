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
    /**
     * Two callbacks take raw Object and two share the pay-model list type, so routing mistakes
     * still compile.
     */
    interface View extends BaseView {
        void showBuyAmount(GlobalConfigResponseDto result);
        void showPurchaseFlag(GlobalConfigResponseDto result);
        void showBuyPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showPayResult(PayResponseDto result);
        void showPayChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showOrderDetails(UserOrderDetailsResponseDto result);
        void showLineOrderPaid(Object result);
        void showOrderEnded(Object result);

    }

    interface Presenter extends BasePresenter<View> {

        void loadBuyPayChannels();
        /**
         * orderNo and orderId are both Strings, so swapping them still compiles.
         */
        void loadBuyAmount(String orderNo, String orderId);
        void endOrderManually(RequestBody body);
        void loadOrderDetails(String orderNo);
        /**
         * amount is passed as a String, not a number; orderNo comes first.
         */
        void loadPurchaseFlag(String orderNo, String amount);
        void payLineOrderByAmount(RequestBody body);
        void payOrder(RequestBody body);
        void loadPayChannels();

    }
}
