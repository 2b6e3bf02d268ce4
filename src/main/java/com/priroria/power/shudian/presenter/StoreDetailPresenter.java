/*
 * Sends the detail screen's requests for AdvanceOrderContract.View. Each public method builds a
 * header from the stored user token and calls one RetrofitHelper endpoint. The result passes
 * through RxUtil's scheduler and result transformers, and the unwrapped DTO goes to a single view
 * callback. No state is kept between requests, so the methods can be called in any order or
 * repeated, and each call starts an independent subscription that is handed to addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.AdvanceOrderContract;

import javax.inject.Inject;

/**
 * Presenter for AdvanceOrderContract.View. Each method sends one request and passes a successful
 * result to one view callback. StorePresenter makes several of the same requests, so a change to a
 * call here may also be needed there.
 */
public class StoreDetailPresenter extends BasePresenterImpl<AdvanceOrderContract.View> implements AdvanceOrderContract.Presenter {

    /**
     * Set once by the injected constructor and reused by every request method below.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public StoreDetailPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void loadAsset() {
        // The header is rebuilt on each call, so a token changed in Preferences is used by the
        // next request without recreating the presenter; the app identifier and the zh_CN locale
        // are fixed strings.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // The scheduler helper and handleHttpResult are both applied before the subscriber, and
        // onNext is typed with the bare DTO rather than a CommonResultDto wrapper.
        addDisposable(retrofitHelper.sysUserAsset(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QuerySysUserAssetResponseDto>(view) {
                    // Only onNext is overridden, here and in the other subscribers, so failures
                    // and completion are left to CommonSubscriber, which is given the view.
                    @Override
                    public void onNext(QuerySysUserAssetResponseDto response) {

                        view.showAsset(response);
                    }
                }));

    }


    @Override
    public void loadOrderDetails(String id) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        addDisposable(retrofitHelper.queryUserOrderDetails(baseHeader.getHeaders(), id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<UserOrderDetailsResponseDto>(view) {
                    @Override
                    public void onNext(UserOrderDetailsResponseDto response) {
                        view.showOrderDetails(response);
                    }
                }));

    }

    @Override
    public void createAdvanceOrder(String code) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.rentOrderCreateAdvanceOrder(baseHeader.getHeaders(), code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<CreateAdvanceOrderResponseDto>(view) {
                    @Override
                    public void onNext(CreateAdvanceOrderResponseDto response) {
                        view.showAdvanceOrder(response);
                    }
                }));
    }

    @Override
    public void loadStoreDetails(long id, double latitude, double longitude) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // latitude and longitude follow the id in that order; since both are doubles, swapping
        // them at this call or at a caller would still compile, so keep the order matching
        // storeStoreDetailsById.
        addDisposable(retrofitHelper.storeStoreDetailsById(baseHeader.getHeaders(), id, latitude, longitude)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<StoreSynopsisResponseDto>(view) {
                    @Override
                    public void onNext(StoreSynopsisResponseDto response) {
                        view.showStoreDetails(response);
                    }
                }));
    }

    @Override
    public void loadDevice(String sn) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // sn is forwarded to deviceGetDeviceInfo as given.
        addDisposable(retrofitHelper.deviceGetDeviceInfo(baseHeader.getHeaders(), sn)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<DeviceExistResponseDto>(view) {
                    @Override
                    public void onNext(DeviceExistResponseDto response) {
                        view.showDevice(response);
                    }
                }));
    }


}
