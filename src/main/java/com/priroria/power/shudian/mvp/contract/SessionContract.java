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
     * Only the first two callbacks carry data; the four navigateTo methods take no arguments.
     */
    interface View extends BaseView {
        void showSessionAuth(AuthResponseDto result);
        void showSessionConfig(GlobalConfigResponseDto result);
        void navigateToDecide();
        void navigateToLoginByCode();
        void navigateToCheckSecurity();
        void navigateToRegister();

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * Same signature as QuestionContract.authFindValueByKey: configKey first, then configName.
         */
        void authFindValueByKey(String configKey, String configName);
        void openAuth(RequestBody requestBody);

    }
}
