/*
 * Fetches configuration values by key for the settings view. Each public method starts one
 * authFindValueByKey request, runs it through the RxUtil scheduler and HTTP-result transformers,
 * and hands the GlobalConfigResponseDto from onNext to its own view callback. Every subscription
 * is registered through addDisposable, and view is the field inherited from BasePresenterImpl.
 * Several lookups may be in flight at once; nothing here orders them, and their results are told
 * apart only by the callback they reach.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.SettingsContract;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;

import javax.inject.Inject;

/**
 * All four requests call authFindValueByKey with the same two strings. They differ only in which
 * view callback gets the result, so the caller picks the callback by picking the method.
 */
public class GlobalConfigPresenter extends BasePresenterImpl<SettingsContract.View>
        implements SettingsContract.Presenter {

    /**
     * Set once by the constructor and shared by all four request methods.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public GlobalConfigPresenter(RetrofitHelper retrofitHelper) {
        // The helper comes from the injector and is not checked; a null would fail only when a
        // request method first uses it.
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 按键查询配置，结果交给 showServicePhone
     */
    @Override
    public void loadServicePhone(String configKey, String configName) {
        // No BaseHeader is built here, unlike the order and wallet presenters. The call carries
        // only configKey and configName, and the stored user token is not read.
        addDisposable(retrofitHelper
                .authFindValueByKey(configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {

                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showServicePhone(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 按键查询配置，结果交给 showConfigByName
     */
    @Override
    public void fetchConfigByName(String configKey, String configName) {
        // Same chain as loadServicePhone; because handleHttpResult runs, onNext receives a
        // GlobalConfigResponseDto rather than a wrapper, so showConfigByName gets the payload.
        addDisposable(retrofitHelper
                .authFindValueByKey(configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {

                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showConfigByName(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 按键查询配置，结果交给 showConfigValue
     */
    @Override
    public void fetchConfigValue(String configKey, String configName) {
        // Also sends no header; only the callback, showConfigValue, sets it apart from the other
        // three.
        addDisposable(retrofitHelper
                .authFindValueByKey(configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showConfigValue(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 按键查询配置，结果交给 showCopyright
     */
    @Override
    public void loadCopyright(String configKey, String configName) {
        // Results from this call reach only showCopyright, so it can run alongside the other
        // lookups without the answers being mixed up.
        addDisposable(retrofitHelper
                .authFindValueByKey(configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showCopyright(globalConfigResponseDto);
                    }
                }));
    }

}
