/*
 * Declares the deposit flow's View and Presenter: a config lookup by key and name, creating a
 * deposit order, and paying it, each with its own typed callback. createDepositOrder and
 * payDeposit both take a bare RequestBody, so the method chosen decides the request.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.order.CreateDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：DepositContract
 *
 * 描述：押金契约类----------业务模块
 */
public interface DepositContract {
    interface View extends BaseView {
        void showDepositConfig(GlobalConfigResponseDto result);
        void showDepositOrder(CreateDepositOrderResponseDto result);
        void showDepositPayResult(PayResponseDto result);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Takes configKey then configName, as CreateOrderContract.loadBanner does.
         */
        void loadDepositConfig(String configKey, String configName);
        void createDepositOrder(RequestBody body);
        /**
         * Same parameter type as createDepositOrder, so passing one's body to the other still
         * compiles.
         */
        void payDeposit(RequestBody body);

    }
}
