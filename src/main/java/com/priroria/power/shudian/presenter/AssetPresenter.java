/*
 * Loads the signed-in user's asset data and the list of pay channels for the view, each as one
 * asynchronous request through RetrofitHelper. Both methods build a header from the token stored
 * at call time plus the same two fixed values, and hand the resulting subscription to the base
 * class. Results reach the view only through the matching show method, and errors go to
 * CommonSubscriber, which gets the same view. The two calls share no state and can be made in any
 * order.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.AssetContract;

import javax.inject.Inject;

public class AssetPresenter extends BasePresenterImpl<AssetContract.View> implements AssetContract.Presenter{

    /**
     * Set by the injected constructor and used by both requests; nothing in this class reassigns
     * it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public AssetPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadAsset() {

        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // This chain applies handleHttpResult after the scheduler transformer, so onNext is typed
        // to QuerySysUserAssetResponseDto and passes that object to showAsset.
        addDisposable(retrofitHelper.sysUserAsset(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QuerySysUserAssetResponseDto>(view) {
                    @Override
                    public void onNext(QuerySysUserAssetResponseDto sysUserAssetResponseDto) {
                        view.showAsset(sysUserAssetResponseDto);
                    }
                }));
    }

    @Override
    public void loadPayChannels() {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // The pay-model query adds a fixed "ANDROID" argument and skips handleHttpResult, so the
        // subscriber is typed to the whole CommonResultDtoOfListOfGlobalConfigPayModelResponseDto
        // and the view receives it as returned.
        addDisposable(retrofitHelper.globalConfigQueryPayModels(baseHeader.getHeaders(), "ANDROID")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto>(view) {
                    @Override
                    public void onNext(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto payChannels) {
                        view.showPayChannels(payChannels);
                    }
                }));
    }
}
