/*
 * Sends registration and registration-SMS requests for a UserRegisterContract view. Neither call
 * passes a BaseHeader, unlike the calls in RentPayPresenter. Each method passes the caller's body
 * to RetrofitHelper, subscribes a CommonSubscriber bound to the view, and registers it with
 * addDisposable. Nothing ties the two calls together or fixes their order.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.mvp.contract.UserRegisterContract;
import javax.inject.Inject;
import okhttp3.RequestBody;

public class UserRegisterPresenter extends BasePresenterImpl<UserRegisterContract.View> implements UserRegisterContract.Presenter {
    /**
     * Set once by the injecting constructor and used by both requests.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public UserRegisterPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void openUserRegister(RequestBody body) {
        // There is no handleHttpResult step, so showRegisterResult receives the whole
        // CommonResultDto and not an unwrapped payload.
        addDisposable(retrofitHelper.openUserRegister(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    // Only onNext is overridden, so a failed request is handled by
                    // CommonSubscriber and showRegisterResult is not called for it.
                    @Override
                    public void onNext(CommonResultDto user) {
                        view.showRegisterResult(user);
                    }
                }));
    }

    @Override
    public void openUserRegisterSendSms(RequestBody body) {
        // Same chain shape as openUserRegister, but the result goes to showSendSmsResult.
        addDisposable(retrofitHelper.openUserRegisterSendSms(body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto user) {
                        view.showSendSmsResult(user);
                    }
                }));
    }


}
