/*
 * Defines the contract between the decide screen and its presenter. The presenter loads the user's
 * info and two global config values, and the view receives each result through its own show
 * method. Both config results arrive as GlobalConfigResponseDto.
 */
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
        void showServiceTime(GlobalConfigResponseDto result);
        void showMapType(GlobalConfigResponseDto result);
        void showUserInfo(UserDto result);

        @Override
        void navigateToMain();
    }

    interface Presenter extends BasePresenter<View> {
        void loadUserInfo();
        /**
         * Both take the same two Strings, configKey then configName.
         */
        void loadServiceTime(String configKey, String configName);
        void loadMapType(String configKey, String configName);

    }
}
