package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：AuthCodeContract
 *
 * 描述：授权码契约类----------业务模块
 */
public interface AuthCodeContract {
    interface View extends BaseView {
        void showAuthInfo(AuthResponseDto result);
        void showSendSmsResult(CommonResultDto result);

    }

    /**
     * Each method takes one RequestBody body; the view offers two typed callbacks, AuthResponseDto and
     * CommonResultDto.
     */
    interface Presenter extends BasePresenter<View> {
        void openAuthSendSms(RequestBody body);
        void openAuth(RequestBody body);

    }
}
