/*
 * Presenter for the partner screen, with two independent requests that share one RetrofitHelper.
 * Each builds a BaseHeader from the token stored at call time, runs the call through
 * rxSchedulerHelper, and registers the subscription with addDisposable. sysJoin's reply goes
 * unwrapped to showJoinResult. The config lookup also runs handleHttpResult and passes a
 * GlobalConfigResponseDto to showJoinBanner.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.PartnerContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Two requests: sysJoin with a caller-built RequestBody body, and a global config lookup that sends the
 * token header.
 */
public class PartnerPresenter extends BasePresenterImpl<PartnerContract.View>
        implements PartnerContract.Presenter {

    /**
     * Set once in the constructor and shared by both requests.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public PartnerPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 提交加入表单
     */
    @Override
    public void submitJoin(RequestBody requestBody) {
        // Built on every call, so a token that changed since the last call is picked up. The
        // client type and locale strings are fixed.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // No handleHttpResult step here, so showJoinResult gets the CommonResultDto wrapper
        // itself.
        addDisposable(retrofitHelper
                .sysJoin(baseHeader.getHeaders(),requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {

                    // Only onNext is overridden, so errors and completion fall to
                    // CommonSubscriber's own handling.
                    @Override
                    public void onNext(CommonResultDto pay) {
                        view.showJoinResult(pay);
                    }
                }));
    }

    /**
     * 按键查询全局配置
     */
    @Override
    public void loadJoinBanner(String configKey, String configName) {
        // The same fixed header values as submitJoin, read again from the token stored at this
        // moment.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // Unlike sysJoin, this chain runs handleHttpResult, and its subscriber is typed
        // GlobalConfigResponseDto to match.
        addDisposable(retrofitHelper
                .globalConfigFindValueByKey(baseHeader.getHeaders(),configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        // The view gets the config entry with the result wrapper already removed
                        // by handleHttpResult.
                        view.showJoinBanner(globalConfigResponseDto);
                    }
                }));
    }

}
