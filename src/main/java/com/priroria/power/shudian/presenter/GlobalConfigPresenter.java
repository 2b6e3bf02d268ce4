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
 * showConfig callback gets the result, so the caller picks the callback by picking the method.
 */
public class GlobalConfigPresenter extends BasePresenterImpl<SettingsContract.View>
        implements SettingsContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public GlobalConfigPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 按键查询配置，结果交给 showConfigOne
     */
    @Override
    public void fetchConfigByKey(String userId, String xToken) {
        // No BaseHeader is built here, unlike the order and wallet presenters. The call carries
        // only userId and xToken, and the stored user token is not read.
        addDisposable(retrofitHelper
                .authFindValueByKey(userId, xToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {

                    // The subscriber is typed GlobalConfigResponseDto, the element type after
                    // handleHttpResult. Changing either side means changing both.
                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showConfigOne(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 按键查询配置，结果交给 showConfigFour
     */
    @Override
    public void fetchConfigByName(String userId, String xToken) {
        addDisposable(retrofitHelper
                .authFindValueByKey(userId, xToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {

                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showConfigFour(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 按键查询配置，结果交给 showConfigThree
     */
    @Override
    public void saveConfigValue(String userId, String xToken) {
        addDisposable(retrofitHelper
                .authFindValueByKey(userId, xToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showConfigThree(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 按键查询配置，结果交给 showConfigTwo
     */
    @Override
    public void saveConfigName(String userId, String xToken) {
        addDisposable(retrofitHelper
                .authFindValueByKey(userId, xToken)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        view.showConfigTwo(globalConfigResponseDto);
                    }
                }));
    }

}
