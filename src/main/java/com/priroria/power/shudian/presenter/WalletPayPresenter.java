/*
 * Handles a wallet recharge: it reads the user's asset summary, creates a recharge order and pays
 * one. Each of these is a single request whose unwrapped reply goes to a single view method. Every
 * method builds its own BaseHeader from the token stored at call time and registers its
 * subscription with addDisposable. The methods share no state, so any ordering between order
 * creation and payment has to come from the caller.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.CreateRechargeOrderResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.RechargeContract;

import javax.inject.Inject;

public class WalletPayPresenter extends BasePresenterImpl<RechargeContract.View>
        implements RechargeContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public WalletPayPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadRechargeAsset() {
        // Header built per call, so each request reads the current token from Preferences.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // handleHttpResult turns what sysUserAsset emits into the QuerySysUserAssetResponseDto
        // that onNext passes on.
        addDisposable(retrofitHelper.sysUserAsset(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QuerySysUserAssetResponseDto>(view) {
                    @Override
                    public void onNext(QuerySysUserAssetResponseDto response) {
                        WalletPayPresenter.this.view.showRechargeAsset(response);
                    }
                }));
    }

    @Override
    public void payRechargeOrder(okhttp3.RequestBody requestBody) {
        // Fresh header for this call; the pay request does not reuse the header from another
        // method.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // The body is sent as given, and the PayResponseDto goes to showPayResult.
        addDisposable(retrofitHelper.pay(baseHeader.getHeaders(),requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PayResponseDto>(view) {
                    @Override
                    public void onNext(PayResponseDto response) {
                        WalletPayPresenter.this.view.showPayResult(response);
                    }
                }));
    }

    @Override
    public void createRechargeOrder(okhttp3.RequestBody requestBody) {
        // Built per call like the others, so creating and then paying an order sends the same
        // token unless it changed in between.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Creates the recharge order from the given body and passes the reply to
        // showRechargeOrder. Nothing here makes this run before payRechargeOrder.
        addDisposable(retrofitHelper.rechargeOrderCreateOrder(baseHeader.getHeaders(),requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<CreateRechargeOrderResponseDto>(view) {
                    @Override
                    public void onNext(CreateRechargeOrderResponseDto response) {
                        // onNext reads the view field when the reply arrives, not when the call
                        // was made.
                        WalletPayPresenter.this.view.showRechargeOrder(response);
                    }
                }));
    }
}
