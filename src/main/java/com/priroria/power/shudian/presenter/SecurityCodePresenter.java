/*
 * Sends and checks SMS codes for password changes, mobile-number changes and forgotten passwords,
 * with one asynchronous request per method through RetrofitHelper. Four methods send a header
 * built from the token stored at call time, and openAuthChangePasswordCheckCode and
 * openAuthSendSmsForgetPassword send only the body without reading Preferences. No chain applies
 * handleHttpResult, so each view method receives the CommonResultDto as the request emits it.
 * Subscriptions go to the base class, and the methods share no state, so the order of sending and
 * checking a code is kept by the caller.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.PasswordContract;

import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Six code and password calls, each with its own view callback.
 */
public class SecurityCodePresenter extends BasePresenterImpl<PasswordContract.View> implements PasswordContract.Presenter{

    /**
     * Set by the injected constructor, and every method calls through it.
     */
    private  RetrofitHelper retrofitHelper;

    @Inject
    public SecurityCodePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void sendResetPasswordCode(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // Uses the reset-password send-code endpoint with the token header.
        // openAuthSendSmsForgetPassword, by contrast, sends its SMS without one.
        addDisposable(retrofitHelper.sysUserSendCodeResetPassword(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto resetResult) {
                        // The result goes to showResetPasswordSmsResult whatever it contains, and
                        // no field of it is checked here.
                        view.showResetPasswordSmsResult(resetResult);
                    }
                }));
    }

    @Override
    public void checkChangeMobileCode(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // Calls the change-mobile check-code endpoint. Its result goes to
        // showChangeMobileCheckResult.
        addDisposable(retrofitHelper.sysUserChangeMobileCheckCode(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto resetMsg) {
                        view.showChangeMobileCheckResult(resetMsg);
                    }
                }));
    }

    /**
     * UpdatePhonePresenter.sendSmsCode calls the similarly named endpoint without the First
     * suffix. The two are separate requests with separate view callbacks.
     */
    @Override
    public void sendChangeMobileCode(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // Calls the first change-mobile send-code endpoint, and the result goes to
        // showChangeMobileSmsResult.
        addDisposable(retrofitHelper.sysUserSendCodeChangeMobileSendCodeFirst(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto resetError) {
                        view.showChangeMobileSmsResult(resetError);
                    }
                }));
    }

    @Override
    public void checkChangePasswordCode(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // Checks a code for a password change with the token header. Its result goes to
        // showChangePasswordCheckResult, kept apart from the forgotten-password check below.
        addDisposable(retrofitHelper.userChangePasswordCheckCode(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto resetNotice) {
                        view.showChangePasswordCheckResult(resetNotice);
                    }
                }));
    }

    @Override
    public void openAuthChangePasswordCheckCode(RequestBody body) {
        // No header is built here, so Preferences is not read, and the forgotten-password check
        // reports to showForgetPasswordCheckResult.
        addDisposable(retrofitHelper.openAuthChangePasswordCheckCode(body)
                                             .compose(RxUtil.rxSchedulerHelper())
                                             .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                                                 @Override
                                                 public void onNext(CommonResultDto resetStatus) {
                                                     view.showForgetPasswordCheckResult(resetStatus);
                                                 }
                                             }));
    }

    @Override
    public void openAuthSendSmsForgetPassword(RequestBody body) {
        // This sends the forget-password SMS without any header. Its result goes to
        // showForgetPasswordSmsResult.
        addDisposable(retrofitHelper.openAuthSendSmsForgetPassword(body)
                                             .compose(RxUtil.rxSchedulerHelper())
                                             .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                                                 @Override
                                                 public void onNext(CommonResultDto resetCode) {
                                                     view.showForgetPasswordSmsResult(resetCode);
                                                 }
                                             }));
    }
}
