package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.order.CreateRentOrderResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.CreateOrderContract;

import javax.inject.Inject;
import okhttp3.RequestBody;

/**
 * Presenter for the rent flow. It creates a rent order, re-rents, confirms an order by id, and
 * reads two global config values for the view.
 */
public class RentPresenter extends BasePresenterImpl<CreateOrderContract.View> implements CreateOrderContract.Presenter{

    private RetrofitHelper retrofitHelper;
    private BaseHeader baseHeader;

    @Inject
    public RentPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
        // The token is read once, here. loadServicePhone and loadBanner reuse this
        // header, so they send the token as it was when the presenter was built.
        baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
    }

    @Override
    public void createRentOrder(RequestBody body) {
        // This header is built per call, so it carries whatever token is stored at the time of the
        // request.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // Results reach the view only through onNext. Errors go to CommonSubscriber, which was
        // given the same view.
        // Hands the subscription to the base class, so it is held with the presenter's other
        // requests after this method returns.
        addDisposable(retrofitHelper.rentOrderCreateOrder(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<CreateRentOrderResponseDto>(view) {
                    @Override
                    public void onNext(CreateRentOrderResponseDto orderDto) {
                        view.showRentOrder(orderDto);
                    }
                }));
    }

    @Override
    public void reRentPowerBank(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        addDisposable(retrofitHelper.rentOrderReRentPowerBank(baseHeader.getHeaders(),body)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object orderDto) {
                        view.showReRentResult(orderDto);
                    }
                }));
    }

    @Override
    public void confirmRentOrder(String orderId) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // This chain has no handleHttpResult step, unlike the others here. The view receives the
        // object exactly as the call emits it.
        addDisposable(retrofitHelper.rentOrderConfirmRentOrder(baseHeader.getHeaders(), orderId)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object orderStatus) {
                        view.showConfirmResult(orderStatus);
                    }
                }));
    }

    @Override
    public void loadServicePhone(String configKey, String configName) {
        // This is the same endpoint and arguments as loadBanner. Only the view callback
        // differs, so the key chosen by the caller decides which setting comes back.
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto configBean) {
                        view.showServicePhone(configBean);
                    }
                }));
    }

    @Override
    public void loadBanner(String configKey, String configName) {
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto configDto) {
                        view.showBanner(configDto);
                    }
                }));
    }
}
