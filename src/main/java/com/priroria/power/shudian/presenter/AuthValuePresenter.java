/*
 * Fetches one configuration value by key and name and hands the reply to the view's showKeyValue.
 * The request passes through RxUtil's scheduler and HTTP-result transformers, and the subscription
 * goes to the base presenter's addDisposable. CommonSubscriber receives the view as it is at call
 * time, while onNext reads the view field again when the reply arrives.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.KeyValueContract;

import javax.inject.Inject;

public class AuthValuePresenter extends BasePresenterImpl<KeyValueContract.View>
        implements KeyValueContract.Presenter {

    private RetrofitHelper retrofitHelper;
    /**
     * Built once per presenter, so it holds the user token read at construction; a token saved
     * later does not reach this field.
     */
    private BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
    @Inject
    public AuthValuePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadKeyValue(final String configKey, String configName) {
        // Unlike the header-carrying globalConfigFindValueByKey used by other presenters here,
        // this lookup takes only the key and name.
        addDisposable(retrofitHelper.authFindValueByKey(configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        AuthValuePresenter.this.view.showKeyValue(response);
                    }
                }));
    }

}
