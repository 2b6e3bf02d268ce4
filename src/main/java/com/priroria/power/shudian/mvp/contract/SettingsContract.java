package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：SettingsContract
 *
 * 描述：设置契约类----------业务模块
 */
public interface SettingsContract {
    interface View extends BaseView {
        void showServicePhone(GlobalConfigResponseDto result);
        void showCopyright(GlobalConfigResponseDto result);
        void showConfigValue(GlobalConfigResponseDto result);
        void showConfigByName(GlobalConfigResponseDto result);


    }

    /**
     * Each method takes two Strings with configKey first; swapping them still compiles.
     */
    interface Presenter extends BasePresenter<SettingsContract.View> {
        /**
         * fetchConfigByName and fetchConfigValue differ here in name alone; both take configKey
         * and configName.
         */
        void fetchConfigByName(String configKey, String configName);
        void loadServicePhone(String configKey, String configName);
        void loadCopyright(String configKey, String configName);
        void fetchConfigValue(String configKey, String configName);
    }
}
