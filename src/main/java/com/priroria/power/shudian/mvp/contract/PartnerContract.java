package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：PartnerContract
 *
 * 描述：合伙人契约类----------业务模块
 */
public interface PartnerContract {
    interface View extends BaseView {
        void showPhoneBindResult(CommonResultDto result);
        void showPhoneBindConfig(GlobalConfigResponseDto result);

    }

    interface Presenter extends BasePresenter<View> {
        void submitPhoneBind(RequestBody body);
        /**
         * openid and sessionKey are both Strings; keep openid first, as a swap still compiles.
         */
        void submitPhoneCode(String openid, String sessionKey);

    }
}
