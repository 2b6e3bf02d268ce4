/*
 * Drives the deposit flow: creating a deposit order, reading a deposit setting by key and name,
 * and paying. Each method sends one asynchronous request through RetrofitHelper with a header
 * built from the token stored at call time. It runs that request through the scheduler and
 * handleHttpResult transformers and passes the typed result to its own view method. This class
 * keeps no order data between calls, so any link from showDepositOrder's result to the pay body is
 * made by the caller.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.order.CreateDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.DepositContract;

import javax.inject.Inject;
import okhttp3.RequestBody;

public class PayDepositPresenter extends BasePresenterImpl<DepositContract.View> implements DepositContract.Presenter {

    private RetrofitHelper retrofitHelper;
    /**
     * Replaced by createDepositOrder and loadDepositConfig just before each use, so it holds the
     * most recently built header. payDeposit uses a local header instead and leaves this field
     * untouched.
     */
    private BaseHeader baseHeader;

    @Inject
    public PayDepositPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // createDepositOrder and loadDepositConfig build this header again with the token stored
        // at the time of each request.
        baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
    }

    @Override
    public void createDepositOrder(RequestBody body) {
        baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // The body is sent unchanged, and the result reaches showDepositOrder typed as
        // CreateDepositOrderResponseDto.
        addDisposable(retrofitHelper.depositOrderCreateOrder(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<CreateDepositOrderResponseDto>(view) {
                    @Override
                    public void onNext(CreateDepositOrderResponseDto orderDto) {
                        view.showDepositOrder(orderDto);
                    }
                }));
    }

    @Override
    public void loadDepositConfig(String configKey, String configName) {
        baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // configKey and configName go straight to the lookup, so the view gets whatever setting
        // those two values select.
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto configDto) {
                        view.showDepositConfig(configDto);
                    }
                }));
    }

    @Override
    public void payDeposit(RequestBody body) {
        // Payment carries the token stored at the time of the request.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // This header is local, so the baseHeader field keeps whatever the last order or config
        // call stored.
        addDisposable(retrofitHelper.pay(baseHeader.getHeaders(), body)
                                            .compose(RxUtil.rxSchedulerHelper())
                                            .compose(RxUtil.handleHttpResult())
                                            .subscribeWith(new CommonSubscriber<PayResponseDto>(view) {
                                                @Override
                                                public void onNext(PayResponseDto payResponse) {
                                                    view.showDepositPayResult(payResponse);
                                                }
                                            }));
    }
}
