/*
 * Changes or resets the user's password, each as one asynchronous request through RetrofitHelper
 * with a request body built by the caller. updatePassword sends a header built from the stored
 * token and reports to showUpdateResult, while authResetPassword sends only the body. Neither
 * chain applies handleHttpResult, so the view receives each CommonResultDto as the request emits
 * it. Subscriptions are handed to the base class, and the two calls share no state.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.ResetPasswordContract;

import javax.inject.Inject;
import okhttp3.RequestBody;

public class PassWordPresenter extends BasePresenterImpl<ResetPasswordContract.View> implements ResetPasswordContract.Presenter {

    /**
     * Set by the injected constructor and the only collaborator both methods use.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public PassWordPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void updatePassword(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // The header is rebuilt on every call, so a token saved after this presenter was created
        // is still the one sent.
        addDisposable(retrofitHelper.userUpdatePasswordBySendCode(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto resultDto) {
                        view.showUpdateResult(resultDto);
                    }
                }));
    }

    @Override
    public void authResetPassword(RequestBody body) {

            // No BaseHeader is built, so this request never reads the stored token. Its result
            // goes to showResetResult, not showUpdateResult.
            addDisposable(retrofitHelper.authResetPassword(body)
                                                 .compose(RxUtil.rxSchedulerHelper())
                                                 .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                                                     @Override
                                                     public void onNext(CommonResultDto resultDto) {
                                                         view.showResetResult(resultDto);
                                                     }
                                                 }));
        }
}
