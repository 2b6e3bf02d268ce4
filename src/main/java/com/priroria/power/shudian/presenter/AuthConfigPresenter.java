/*
 * Serves a SessionContract view with two server calls: one fetches a config value by key and type,
 * the other posts an auth request body. Each method builds an Rx chain from the injected
 * RetrofitHelper, applies RxUtil.rxSchedulerHelper and then RxUtil.handleHttpResult, subscribes a
 * CommonSubscriber bound to the view, and registers it with addDisposable. Only onNext is
 * overridden in either subscriber, so failures are left to CommonSubscriber.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.mvp.contract.SessionContract;
import javax.inject.Inject;
import okhttp3.RequestBody;

public class AuthConfigPresenter extends BasePresenterImpl<SessionContract.View> implements SessionContract.Presenter {

    /**
     * Set once by the injecting constructor; both requests in this class go through it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public AuthConfigPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void authFindValueByKey(String key, String type) {
        // Arguments are sent as (key, type), in the same order as
        // ReturnDepositPresenter.loadRefundFee.
        addDisposable(retrofitHelper.authFindValueByKey(key, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    // Forwards the config DTO straight to the view with no checks of its own.
                    @Override
                    public void onNext(GlobalConfigResponseDto res) {
                        view.showSessionConfig(res);

                    }
                }));
    }

    @Override
    public void openAuth(RequestBody requestBody) {
        addDisposable(retrofitHelper.openAuth(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<AuthResponseDto>(view) {
                    // The AuthResponseDto is passed to showSessionAuth unchanged.
                    @Override
                    public void onNext(AuthResponseDto user) {
                        view.showSessionAuth(user);
                    }
                }));
    }

}
