package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：KeyValueContract
 *
 * 描述：键值契约类----------业务模块
 */
public interface KeyValueContract {
    interface View extends BaseView {
        void showKeyValue(GlobalConfigResponseDto result);


    }

    interface Presenter extends BasePresenter<KeyValueContract.View> {
        /**
         * Takes configKey then configName, both Strings; its result arrives through showKeyValue.
         */
        void loadKeyValue(String configKey, String configName);

    }
}
