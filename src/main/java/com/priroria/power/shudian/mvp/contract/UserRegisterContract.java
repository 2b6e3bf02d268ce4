/*
 * Declares the registration screen's View and Presenter: sending an SMS code and registering, each
 * from a caller-built RequestBody, with two CommonResultDto callbacks and two navigation steps.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：UserRegisterContract
 *
 * 描述：用户注册契约类----------业务模块
 */
public interface UserRegisterContract {
    interface View extends BaseView {

        void showSendSmsResult(CommonResultDto result);
        void showRegisterResult(CommonResultDto result);
        @Override
        void navigateToLogin();

        void navigateToCountry();
    }

    interface Presenter extends BasePresenter<View> {
        void openUserRegisterSendSms(RequestBody body);
        void openUserRegister(RequestBody body);

    }
}
