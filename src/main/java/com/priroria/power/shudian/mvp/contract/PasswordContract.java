package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：PasswordContract
 *
 * 描述：密码契约类----------业务模块
 */
public interface PasswordContract {
    /**
     * Six callbacks share CommonResultDto, so sending a result to the wrong one still compiles;
     * the two navigateTo callbacks carry no data.
     */
    interface View extends BaseView {

        void navigateToPassword();
        void showChangeMobileSmsResult(CommonResultDto result);
        void navigateToUpdatePhone();
        void showResetPasswordSmsResult(CommonResultDto result);
        void showForgetPasswordSmsResult(CommonResultDto result);
        void showChangePasswordCheckResult(CommonResultDto result);
        void showForgetPasswordCheckResult(CommonResultDto result);
        void showChangeMobileCheckResult(CommonResultDto result);
    }

    /**
     * All six requests take a single RequestBody body, so within this contract only the method chosen tells
     * them apart.
     */
    interface Presenter extends BasePresenter<View> {
        void checkChangeMobileCode(RequestBody body);
        void sendChangeMobileCode(RequestBody body);
        void checkChangePasswordCode(RequestBody body);
        void sendResetPasswordCode(RequestBody body);
        void openAuthChangePasswordCheckCode(RequestBody body);
        void openAuthSendSmsForgetPassword(RequestBody body);
    }
}
