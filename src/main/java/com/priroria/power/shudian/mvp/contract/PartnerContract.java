/*
 * Defines the contract for the partner screen: submitting a join request and loading a join
 * banner. Each call has its own View callback.
 */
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
        /**
         * Receives the reply to submitJoin as the CommonResultDto wrapper itself.
         */
        void showJoinResult(CommonResultDto result);
        void showJoinBanner(GlobalConfigResponseDto result);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * The body is sent exactly as the caller built it, so the caller decides its fields and
         * encoding.
         */
        void submitJoin(RequestBody body);
        /**
         * configKey and configName are both Strings; keep configKey first, as a swap still compiles.
         */
        void loadJoinBanner(String configKey, String configName);

    }
}
