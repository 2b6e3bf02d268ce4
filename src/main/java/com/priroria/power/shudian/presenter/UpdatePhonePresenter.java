/*
 * Changes the user's mobile number in two requests: sendSmsCode calls the send-code endpoint and
 * changeMobile submits the change. Both build a header from the token stored at call time, skip
 * handleHttpResult, and pass the CommonResultDto to separate view methods. The presenter keeps no
 * state between the two calls, so the caller puts everything the second request needs in its body.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.VerifyContract;

import javax.inject.Inject;
import okhttp3.RequestBody;

public class UpdatePhonePresenter extends BasePresenterImpl<VerifyContract.View> implements VerifyContract.Presenter {

    /**
     * Set by the injected constructor and used by both requests.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public UpdatePhonePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }


    @Override
    public void sendSmsCode(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // Calls the change-mobile send-code endpoint without the First suffix used by
        // SecurityCodePresenter.sendChangeMobileCode. The two are separate requests.
        addDisposable(retrofitHelper.sysUserSendCodeChangeMobileSendCode(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto sendCodeRequestDto) {
                        view.showSendSmsResult(sendCodeRequestDto);
                    }
                }));
    }

    @Override
    public void changeMobile(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // The entered code goes to sysUserChangeMobile, and its result goes to showChangeMobileResult,
        // separate from the send-code result.
        addDisposable(retrofitHelper.sysUserChangeMobile(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto verifyStatus) {
                        view.showChangeMobileResult(verifyStatus);
                    }
                }));
    }
}
