/*
 * Declares a View and Presenter for sending an SMS code and changing the mobile number from
 * caller-built bodies; both result callbacks take CommonResultDto, and navigateToCountry matches
 * the one in UserRegisterContract.View.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：VerifyContract
 *
 * 描述：校验契约类----------业务模块
 */
public interface VerifyContract {
    interface View extends BaseView {
        void showSendSmsResult(CommonResultDto result);
        void showChangeMobileResult(CommonResultDto result);
        void navigateToCountry();

    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(RequestBody body);
        void changeMobile(RequestBody body);
    }
}
