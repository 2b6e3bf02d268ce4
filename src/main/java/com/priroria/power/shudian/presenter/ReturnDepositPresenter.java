/*
 * Presenter behind DepositStatusContract.View that sends four independent deposit requests through
 * the injected RetrofitHelper. Each method builds a BaseHeader, calls one endpoint, moves the work
 * onto its threads with rxSchedulerHelper, and hands the subscription to addDisposable from
 * BasePresenterImpl. Three of the chains add handleHttpResult before subscribing, so their views
 * get the bare DTO. createRefundOrder skips that step. No method depends on another having run
 * first.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QueryDepositOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.wallet.QuerySysUserDepositStatusResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.DepositStatusContract;
import javax.inject.Inject;

/**
 * Deposit presenter. Every call builds its header from the token stored at that moment, and each
 * result goes to a separate view callback.
 */
public class ReturnDepositPresenter extends BasePresenterImpl<DepositStatusContract.View> implements DepositStatusContract.Presenter {
    /**
     * Set once by the constructor and shared by all four request methods.
     */
    private RetrofitHelper retrofitHelper;

    /**
     * ReturnDepositPresenterFactory calls this constructor with a helper from its provider.
     */
    @Inject
    public ReturnDepositPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }
    @Override
    public void createRefundOrder(okhttp3.RequestBody body) {
        // Only the token varies between requests. The client type "USER_ANDROID_APP" and locale
        // "zh_CN" are the same in every method here.
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Creates a refund order. With no handleHttpResult step, showRefundResult receives the
        // full CommonResultDto.
        addDisposable(retrofitHelper.refundOrderCreateRefundOrder(header.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    // Only onNext is overridden, here and in the other three subscribers, so error
                    // and completion handling come from CommonSubscriber, which is given the view.
                    @Override
                    public void onNext(CommonResultDto wallet) {
                        // The DTO is passed on without its result code being checked here, so the
                        // view has to tell success from failure itself.
                        view.showRefundResult(wallet);
                    }
                }));
    }

    @Override
    public void loadRefundFee(String configKey, String configName) {
        // A header built fresh for this lookup, like the others.
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // configKey and configName are forwarded to globalConfigFindValueByKey as given, with no
        // null or empty check.
        addDisposable(retrofitHelper.globalConfigFindValueByKey(header.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto res) {
                        // showRefundFee gets the GlobalConfigResponseDto already unwrapped from
                        // its wrapper.
                        view.showRefundFee(res);

                    }
                }));
    }

    @Override
    public void requestDepositStatus() {
        // Takes no arguments, so the stored token alone identifies whose deposit status is asked
        // for.
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Result is unwrapped by handleHttpResult before showDepositStatus sees it.
        addDisposable(retrofitHelper.sysUserAssetQueryUserDepositStatus(header.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QuerySysUserDepositStatusResponseDto>(view) {

                    @Override
                    public void onNext(QuerySysUserDepositStatusResponseDto res) {
                       view.showDepositStatus(res);
                    }
                }));
    }

    @Override
    public void requestDepositOrder() {
        // Like requestDepositStatus, the request carries only the header, so the token decides
        // which user's order comes back.
        BaseHeader header = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // Queries the deposit order with the current token. showDepositOrderInfo receives the
        // unwrapped QueryDepositOrderResponseDto.
        addDisposable(retrofitHelper.depositOrder(header.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QueryDepositOrderResponseDto>(view) {

                    @Override
                    public void onNext(QueryDepositOrderResponseDto res) {
                       view.showDepositOrderInfo(res);
                    }
                }));
    }
}
