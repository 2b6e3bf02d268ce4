package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：SessionContract
 *
 * 描述：会话契约类----------业务模块
 */
public interface SessionContract {
    /**
     * Only the first two callbacks carry data; start, end, error and timeout take no arguments, so
     * no detail reaches the view.
     */
    interface View extends BaseView {
        void showSessionAuth(AuthResponseDto result);
        void showSessionConfig(GlobalConfigResponseDto result);
        void showSessionStart();
        void showSessionEnd();
        void showSessionError();
        void showSessionTimeout();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Same signature as QuestionContract.authFindValueByKey: tenantId first, then configKey.
         */
        void authFindValueByKey(String tenantId, String configKey);
        void openAuth(RequestBody requestBody);

    }
}
