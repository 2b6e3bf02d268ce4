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
        void showOrderPaymentNotice(GlobalConfigResponseDto result);
        void showOrderPaymentConfig(GlobalConfigResponseDto result);
        void showOrderPaymentList(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showOrderPaymentResult(PayResponseDto result);
        void showOrderPaymentChannels(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto result);
        void showOrderPaymentDetails(UserOrderDetailsResponseDto result);
        void showOrderPaymentRaw(Object result);
        void showOrderPaymentPayload(Object result);

    }

    interface Presenter extends BasePresenter<View> {

        void requestOrderStatus();
        /**
         * orderNo and orderId are both Strings, so swapping them still compiles.
         */
        void submitOrderParams(String orderNo, String orderId);
        void submitOrderPaymentCode(RequestBody body);
        void submitOrderCode(String orderNo);
        /**
         * amount is passed as a String, not a number; orderNo comes first.
         */
        void submitOrderPayment(String orderNo, String amount);
        void submitOrderRequest(RequestBody body);
        void submitOrderRequestForm(RequestBody body);
        void requestOrderPayments();

    }
}
