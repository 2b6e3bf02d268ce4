/*
 * Each of three methods builds a BaseHeader from the user token stored at call time and sends one
 * request through RxUtil's scheduler and HTTP-result transformers. Each registers the subscription
 * with addDisposable and hands the unwrapped reply to a single view method. The methods share only
 * the RetrofitHelper and the view, so nothing orders them. When several run at once, their replies
 * may reach the view in any order.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.UserDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.DecideContract;

import javax.inject.Inject;

/**
 * Serves the decide screen with two config lookups and the current user's info.
 */
public class DecidePresenter extends BasePresenterImpl<DecideContract.View>
        implements DecideContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public DecidePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Sends the same request as loadMapType. The two differ only in which view method gets the
     * reply.
     */
    @Override
    public void loadServiceTime(String configKey, String configName) {
        // Built inside the method, so each call reads the current token from Preferences; a token
        // saved after the presenter was created is still used.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        DecidePresenter.this.view.showServiceTime(response);
                    }
                }));
    }

    /**
     * Same endpoint and arguments as loadServiceTime, but the reply goes to showMapType instead
     * of showServiceTime.
     */
    @Override
    public void loadMapType(String configKey, String configName) {
        // Per-call header, as in loadServiceTime; the two methods hold no shared request state and
        // can run at the same time.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        DecidePresenter.this.view.showMapType(response);
                    }
                }));
    }

    @Override
    public void loadUserInfo() {
        // Token read now, so a call made after the stored token changes sends the new one.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Fetches the user for the stored token and passes the UserDto to showUserInfo.
        addDisposable(retrofitHelper.sysUserInfo(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<UserDto>(view) {
                    @Override
                    public void onNext(UserDto userDto) {
                        DecidePresenter.this.view.showUserInfo(userDto);
                    }
                }));
    }
}
