/*
 * Drives an AuthCodeContract view through two calls on RetrofitHelper: openAuth sends the auth
 * request and openAuthSendSms sends the SMS request. Both subscribe a CommonSubscriber bound to
 * the view and register it with addDisposable. Only openAuth adds RxUtil.handleHttpResult, so the
 * two view callbacks get differently shaped results. The presenter shares no state between the
 * calls beyond the helper and imposes no order on them.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.response.user.login.AuthResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.mvp.contract.AuthCodeContract;
import javax.inject.Inject;

public class AuthPresenter extends BasePresenterImpl<AuthCodeContract.View> implements AuthCodeContract.Presenter {
    private RetrofitHelper retrofitHelper;

    @Inject
    public AuthPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void openAuth(okhttp3.RequestBody requestBody) {
        addDisposable(retrofitHelper.openAuth(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<AuthResponseDto>(view) {
                    // Hands the AuthResponseDto produced by the chain to showAuthInfo; error
                    // signals go to CommonSubscriber's own handling, not here.
                    @Override
                    public void onNext(AuthResponseDto user) {
                        view.showAuthInfo(user);
                    }
                }));
    }

    @Override
    public void openAuthSendSms(okhttp3.RequestBody requestBody) {
        // There is no handleHttpResult step here, so showSendSmsResult receives the whole
        // CommonResultDto.
        addDisposable(retrofitHelper.openAuthSendSms(requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto user) {
                        view.showSendSmsResult(user);
                    }
                }));
    }


}
