package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：ResetPasswordContract
 *
 * 描述：重置密码契约类----------业务模块
 */
public interface ResetPasswordContract {
    interface View extends BaseView {
        void showResetResult(CommonResultDto result);
        void showUpdateResult(CommonResultDto result);

    }

    /**
     * Both methods take a single RequestBody body; the view's two callbacks share CommonResultDto, so a
     * misrouted result still compiles.
     */
    interface Presenter extends BasePresenter<ResetPasswordContract.View> {
        void authResetPassword(RequestBody body);
        void updatePassword(RequestBody body);

    }
}
