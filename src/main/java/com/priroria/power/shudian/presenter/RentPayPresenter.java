/*
 * Runs the server calls of a PaymentContract view: user assets, pay channels, paying an order,
 * paying a line order by amount, and creating rent and recharge orders. Every method builds a
 * fresh BaseHeader from the token stored at call time, calls one RetrofitHelper endpoint, and
 * subscribes a CommonSubscriber bound to the view through addDisposable. The presenter keeps no
 * request state between calls, so each request stands alone. All methods but loadPayChannels add
 * RxUtil.handleHttpResult, and each onNext forwards its result to exactly one view method.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.PaymentContract;
import javax.inject.Inject;
import okhttp3.RequestBody;

public class RentPayPresenter extends BasePresenterImpl<PaymentContract.View> implements PaymentContract.Presenter {
    /**
     * Injected once through the constructor and shared by all six request methods.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public RentPayPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadAsset() {
        // The token is read when the method runs, not when the presenter is built; the same
        // three-argument header pattern repeats in each method here.
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.sysUserAsset(header.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QuerySysUserAssetResponseDto>(view) {

                    // Only onNext is overridden; error handling comes from CommonSubscriber, which
                    // was given the view.
                    @Override
                    public void onNext(QuerySysUserAssetResponseDto userAsset) {
                       view.showAsset(userAsset);
                    }
                }));
    }

    @Override
    public void payOrder(RequestBody requestBody) {
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // The request body is sent as given; the presenter does not inspect or check it before
        // posting.
        addDisposable(retrofitHelper.pay(header.getHeaders(), requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PayResponseDto>(view) {
                    // showPayResult receives the PayResponseDto after handleHttpResult; nothing
                    // here retries or checks it.
                    @Override
                    public void onNext(PayResponseDto res) {
                        view.showPayResult(res);
                    }
                })
        );
    }
    @Override
    public void loadPayChannels() {
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // "ANDROID" is passed as a fixed literal, and with no handleHttpResult step the subscriber
        // is typed to the CommonResultDtoOfListOfGlobalConfigPayModelResponseDto wrapper, so
        // showPayChannels gets that wrapper type and not an unwrapped value.
        addDisposable(retrofitHelper.globalConfigQueryPayModels(header.getHeaders(),"ANDROID")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto>(view) {

                    @Override
                    public void onNext(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto res) {
                        view.showPayChannels(res);
                    }
                }));
    }

    @Override
    public void payLineOrderByAmount(RequestBody body) {
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // The payload is typed as Object, so showLineOrderPaid gets whatever the response
        // deserialises to and must handle any shape itself.
        addDisposable(retrofitHelper.rentOrderPayLineOrderByAmount(header.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object res) {
                        view.showLineOrderPaid(res);

                    }
                }));
    }


    @Override
    public void createRentOrder(RequestBody body) {
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Same header and chain shape as payOrder; the CreateRentOrderResponseDto goes to
        // showRentOrderResult.
        addDisposable(retrofitHelper.rentOrderCreateOrder(header.getHeaders(), body)
                    .compose(RxUtil.rxSchedulerHelper())
                    .compose(RxUtil.handleHttpResult())
                    .subscribeWith(new CommonSubscriber<CreateRentOrderResponseDto>(view) {
                        @Override
                        public void onNext(CreateRentOrderResponseDto res) {
                            view.showRentOrderResult(res);
                        }
                    }));

    }

    @Override
    public void createRechargeOrder(RequestBody body) {
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Sends the caller's body to create a recharge order; the response reaches
        // showRechargeOrder as CreateRechargeOrderResponseDto.
        addDisposable(retrofitHelper.rechargeOrderCreateOrder(header.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<CreateRechargeOrderResponseDto>(view) {
                    @Override
                    public void onNext(CreateRechargeOrderResponseDto wallet) {
                        view.showRechargeOrder(wallet);
                    }
                }));
    }


}
