package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：CreateOrderContract
 *
 * 描述：创建订单契约类----------业务模块
 */
public interface CreateOrderContract {
    interface View extends BaseView {
        void showOrderConfig(GlobalConfigResponseDto result);
        /**
         * showOrderPayload and showOrderStatus take Object, so implementations must check and cast
         * the type themselves.
         */
        void showOrderPayload(Object result);
        void showOrderStatus(Object result);
        void showOrderSettings(GlobalConfigResponseDto result);
        void showRentOrder(CreateRentOrderResponseDto result);

    }

    /**
     * submitRentParams takes deviceSn before storeIds; both are Strings, so a swap still compiles.
     */
    interface Presenter extends BasePresenter<View> {
        void submitOrderId(String orderId);
        void submitRentForm(RequestBody body);
        void submitOrderForm(RequestBody body);
        void submitDepositParams(String type, String value);
        void submitRentParams(String deviceSn, String storeIds);

    }
}
