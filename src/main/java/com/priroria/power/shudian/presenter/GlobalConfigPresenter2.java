package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.UserDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.LoginContract;

/**
 * Serves the login screen with two config lookups and the current user's info.
 */
public class GlobalConfigPresenter2 extends BasePresenterImpl<LoginContract.View>
        implements LoginContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @j.a.a
    public GlobalConfigPresenter2(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * Sends the same request as submitLoginCode. The two differ only in which view method gets the
     * reply.
     */
    @Override
    public void submitLogin(String configKey, String configName) {
        // The header is rebuilt on each call, so the token stored at that moment is sent.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getSubscriber(), configKey, configName)
                .z0(RxUtil.rxSchedulerHelper())
                .z0(RxUtil.handleHttpResult())
                .p6(new CommonSubscriber<GlobalConfigResponseDto>(mView) {
                    @Override
                    public void d(GlobalConfigResponseDto response) {
                        GlobalConfigPresenter2.this.mView.showLoginConfig(response);
                    }
                }));
    }

    /**
     * Same endpoint and arguments as submitLogin, but the reply goes to showLoginAgreement instead
     * of showLoginConfig.
     */
    @Override
    public void submitLoginCode(String configKey, String configName) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getSubscriber(), configKey, configName)
                .z0(RxUtil.rxSchedulerHelper())
                .z0(RxUtil.handleHttpResult())
                .p6(new CommonSubscriber<GlobalConfigResponseDto>(mView) {
                    @Override
                    public void d(GlobalConfigResponseDto response) {
                        GlobalConfigPresenter2.this.mView.showLoginAgreement(response);
                    }
                }));
    }

    @Override
    public void requestLoginPage() {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Fetches the user for the stored token and passes the UserDto to showLoginUser.
        addDisposable(retrofitHelper.sysUserInfo(baseHeader.getSubscriber())
                .z0(RxUtil.rxSchedulerHelper())
                .z0(RxUtil.handleHttpResult())
                .p6(new CommonSubscriber<UserDto>(mView) {
                    @Override
                    public void d(UserDto userDto) {
                        GlobalConfigPresenter2.this.mView.showLoginUser(userDto);
                    }
                }));
    }
}
