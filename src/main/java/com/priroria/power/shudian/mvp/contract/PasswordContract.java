package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import l.g0;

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
     * the success and cancel callbacks carry no data.
     */
    interface View2 extends BaseView {

        void showPasswordSuccess();
        void showPasswordError(CommonResultDto result);
        void showPasswordCancel();
        void showPasswordResult(CommonResultDto result);
        void showPasswordCode(CommonResultDto result);
        void showPasswordNotice(CommonResultDto result);
        void showPasswordStatus(CommonResultDto result);
        void showPasswordMessage(CommonResultDto result);
    }

    /**
     * All six requests take a single g0 body, so within this contract only the method chosen tells
     * them apart.
     */
    interface Presenter extends BasePresenter<View2> {
        void submitPasswordReset(g0 body);
        void submitPasswordChange(g0 body);
        void submitPasswordCheck(g0 body);
        void submitPasswordForm(g0 body);
        void openAuthChangePasswordCheckCode(g0 body);
        void openAuthSendSmsForgetPassword(g0 body);
    }
}
