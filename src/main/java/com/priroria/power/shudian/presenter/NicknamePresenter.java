/*
 * Sends a nickname change for the user whose token is stored. updateNickName builds a header from
 * that token, posts the caller's RequestBody through sysUserUpdateNickName, and passes the reply
 * to showNickNameResult. The subscription is registered with addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.NicknameContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Presenter with one request, sysUserUpdateNickName, whose RequestBody body the caller builds.
 */
public class NicknamePresenter extends BasePresenterImpl<NicknameContract.View>
        implements NicknameContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public NicknamePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 修改用户昵称
     */
    @Override
    public void updateNickName(RequestBody requestBody) {
        // The token is read from Preferences at each call, so a token saved after the presenter
        // was built is still sent. The client id and locale are fixed strings.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // No handleHttpResult step; showNickNameResult receives the CommonResultDto wrapper as
        // declared.
        addDisposable(retrofitHelper
                .sysUserUpdateNickName(baseHeader.getHeaders(),requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {

                    @Override
                    public void onNext(CommonResultDto pay) {
                        // pay holds the full CommonResultDto, so any success flag inside it is
                        // left for the view to read.
                        view.showNickNameResult(pay);
                    }
                }));
    }

}
