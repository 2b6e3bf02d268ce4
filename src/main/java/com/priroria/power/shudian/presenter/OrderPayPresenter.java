/*
 * Drives the order payment screen. Each method starts one request through RetrofitHelper, passes
 * it through RxUtil.rxSchedulerHelper and, in most methods, handleHttpResult, then delivers the
 * onNext value to a matching view callback. The methods are independent: they share only the
 * helper and the inherited view, and every subscription is handed to addDisposable. Requests that
 * carry a RequestBody pass it on unchanged, since building it is the caller's job. The two
 * pay-channel methods skip handleHttpResult and so deliver the response wrapper.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.mvp.contract.OrderPaymentContract;
import com.priroria.power.shudian.model.deposit.CommonResultDtoOfListOfGlobalConfigPayModelResponseDto;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.pay.PayResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Every method except loadPurchaseFlag reads the stored user token at call time and sends it in
 * a fresh BaseHeader. loadPurchaseFlag sends only the two strings it is given.
 */
public class OrderPayPresenter extends BasePresenterImpl<OrderPaymentContract.View>
        implements OrderPaymentContract.Presenter {

    /**
     * Injected once through the constructor and used by every request method below.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public OrderPayPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    /**
     * 按键查询配置
     */
    @Override
    public void loadPurchaseFlag(String configKey, String configName) {
        // No header here. The same lookup with the token header is loadBuyAmount, which uses
        // globalConfigFindValueByKey.
        addDisposable(retrofitHelper
                .authFindValueByKey(configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {

                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        // showPurchaseFlag gets the unwrapped GlobalConfigResponseDto. Which entry
                        // is read depends entirely on the caller's configKey and configName.
                        view.showPurchaseFlag(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 提交支付请求
     */
    @Override
    public void payOrder(RequestBody requestBody) {
        // Built fresh on each call so the header carries whatever token Preferences holds at that
        // moment, together with the fixed client id and zh_CN locale.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // The RequestBody body goes through as the caller built it; this presenter only adds the header.
        addDisposable(retrofitHelper
                .pay(baseHeader.getHeaders(),requestBody)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PayResponseDto>(view) {
                    @Override
                    public void onNext(PayResponseDto globalConfigResponseDto) {
                        // The parameter is named globalConfigResponseDto but holds the
                        // PayResponseDto emitted for pay.
                        view.showPayResult(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 获取支付渠道类型
     */
    @Override
    public void loadPayChannels() {
        // The channel query is sent with the token header and the fixed platform string "ANDROID",
        // not with a value from the caller.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // There is no handleHttpResult step in this chain, so showPayChannels receives
        // the whole CommonResultDtoOfListOfGlobalConfigPayModelResponseDto wrapper.
        addDisposable(retrofitHelper
                .globalConfigQueryPayModels(baseHeader.getHeaders(),"ANDROID")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto>(view) {

                    @Override
                    public void onNext(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto responseDto) {
                        // responseDto is the wrapper type itself, so the view reaches any list of
                        // pay models through it.
                        view.showPayChannels(responseDto);
                    }
                }));
    }

    /**
     * 查询订单详情
     */
    @Override
    public void loadOrderDetails(String orderId) {
        // orderId is passed to queryUserOrderDetails as given; an empty or null id is not checked
        // here.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        addDisposable(retrofitHelper
                .queryUserOrderDetails(baseHeader.getHeaders(),orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<UserOrderDetailsResponseDto>(view) {

                    @Override
                    public void onNext(UserOrderDetailsResponseDto responseDto) {
                        // showOrderDetails receives the UserOrderDetailsResponseDto left after
                        // handleHttpResult.
                        view.showOrderDetails(responseDto);
                    }
                }));
    }

    /**
     * 按金额支付订单
     */
    @Override
    public void payLineOrderByAmount(RequestBody mes) {
        // mes is the caller-built body for rentOrderPayLineOrderByAmount, and only the header is
        // added here.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        addDisposable(retrofitHelper
                .rentOrderPayLineOrderByAmount(baseHeader.getHeaders(),mes)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<Object>(view) {

                    @Override
                    public void onNext(Object responseDto) {
                        // The reply is typed as Object, so showLineOrderPaid gets whatever
                        // handleHttpResult emits, with no cast or check here.
                        view.showLineOrderPaid(responseDto);
                    }
                }));
    }

    /**
     * 获取支付渠道类型
     */
    @Override
    public void loadBuyPayChannels() {
        // Reads the token again rather than reusing the header from loadPayChannels, so the two
        // methods can be called independently.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // Same request and argument ("ANDROID") as loadPayChannels, also without
        // handleHttpResult. Only the callback, showBuyPayChannels, differs.
        addDisposable(retrofitHelper
                .globalConfigQueryPayModels(baseHeader.getHeaders(),"ANDROID")
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfGlobalConfigPayModelResponseDto>(view) {

                    @Override
                    public void onNext(CommonResultDtoOfListOfGlobalConfigPayModelResponseDto responseDto) {
                        view.showBuyPayChannels(responseDto);
                    }
                }));
    }

    /**
     * 按键查询全局配置
     */
    @Override
    public void loadBuyAmount(String configKey, String configName) {
        // The header is built as in payOrder, and both config strings are passed through without
        // checks.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        // globalConfigFindValueByKey takes the header map plus both strings. The strings
        // keep the order configKey then configName.
        addDisposable(retrofitHelper
                .globalConfigFindValueByKey(baseHeader.getHeaders(),configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {

                    @Override
                    public void onNext(GlobalConfigResponseDto globalConfigResponseDto) {
                        // Same DTO type as showPurchaseFlag, but it goes to a separate callback so
                        // the two results stay apart.
                        view.showBuyAmount(globalConfigResponseDto);
                    }
                }));
    }

    /**
     * 手动结束租借订单
     */
    @Override
    public void endOrderManually(RequestBody mes) {
        // Ending an order sends the caller's body unchanged, plus the token header built here.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");

        addDisposable(retrofitHelper
                .rentOrderManuallyEndOrder(baseHeader.getHeaders(),mes)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<Object>(view) {

                    @Override
                    public void onNext(Object orderBaseDto) {
                        // As with payLineOrderByAmount, the result is an untyped Object passed
                        // straight to showOrderEnded.
                        view.showOrderEnded(orderBaseDto);
                    }
                }));
    }
}
