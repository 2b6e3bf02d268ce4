package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.UserDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：DecideContract
 *
 * 描述：登录判断契约类----------业务模块
 */
public interface DecideContract {
    interface View extends BaseView {
        void showLoginConfig(GlobalConfigResponseDto result);
        void showLoginAgreement(GlobalConfigResponseDto result);
        void showLoginUser(UserDto result);

        @Override
        void navigateToMain();
    }

    interface Presenter extends BasePresenter<View> {
        void requestLoginPage();
        /**
         * Both arguments are Strings; submitLoginCode names its first one phone instead of param.
         */
        void submitLogin(String param, String password);
        void submitLoginCode(String phone, String password);

    }
}
