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
        void showBanner(GlobalConfigResponseDto result);
        /**
         * showReRentResult and showConfirmResult take Object, so implementations must check and cast
         * the type themselves.
         */
        void showReRentResult(Object result);
        void showConfirmResult(Object result);
        void showServicePhone(GlobalConfigResponseDto result);
        void showRentOrder(CreateRentOrderResponseDto result);

    }

    /**
     * loadServicePhone takes configKey before configName; both are Strings, so a swap still compiles.
     */
    interface Presenter extends BasePresenter<View> {
        void confirmRentOrder(String orderId);
        void createRentOrder(RequestBody body);
        void reRentPowerBank(RequestBody body);
        void loadBanner(String configKey, String configName);
        void loadServicePhone(String configKey, String configName);

    }
}
