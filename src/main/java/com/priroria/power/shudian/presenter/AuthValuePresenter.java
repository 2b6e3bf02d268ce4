package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.KeyValueContract;

/**
 * Fetches one config value by key and name and shows it through KeyValueContract.View.
 */
public class AuthValuePresenter extends BasePresenterImpl<KeyValueContract.View>
        implements KeyValueContract.Presenter {

    private RetrofitHelper retrofitHelper;
    private BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
    @j.a.a
    public AuthValuePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void saveKeyValue(final String configKey, String configName) {
        // This only reads. The two arguments are the whole request, with no header, and the reply
        // goes to showKeyValue.
        addDisposable(retrofitHelper.authFindValueByKey(configKey, configName)
                .z0(RxUtil.rxSchedulerHelper())
                .z0(RxUtil.handleHttpResult())
                .p6(new CommonSubscriber<GlobalConfigResponseDto>(mView) {
                    @Override
                    public void d(GlobalConfigResponseDto response) {
                        AuthValuePresenter.this.mView.showKeyValue(response);
                    }
                }));
    }

}
