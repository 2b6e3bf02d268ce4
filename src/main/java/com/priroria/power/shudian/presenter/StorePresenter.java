/*
 * Issues the main map screen's network requests for MainMapContract.View. Every method builds a
 * fresh header from the stored user token and calls one RetrofitHelper endpoint. The call applies
 * RxUtil's scheduler transformer and, for most methods, its result transformer, then passes the
 * response to one view callback. The store list and in-use order requests skip the result
 * transformer, so their callbacks receive the CommonResultDto wrapper rather than a bare DTO. The
 * retrofitHelper field is only assigned in the constructor, so the methods are independent and
 * each subscription is handed to addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.device.DeviceExistResponseDto;
import com.priroria.power.shudian.model.http.response.order.CommonResultDtoOfUserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.order.CreateAdvanceOrderResponseDto;
import com.priroria.power.shudian.model.http.response.order.UserOrderDetailsResponseDto;
import com.priroria.power.shudian.model.http.response.user.banner.GlobalConfigResponseDto;
import com.priroria.power.shudian.model.http.response.user.main.CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.model.http.response.user.store.StoreSynopsisResponseDto;
import com.priroria.power.shudian.model.http.response.user.user.QuerySysUserAssetResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.MainMapContract;

import javax.inject.Inject;

/**
 * Presenter for MainMapContract.View. The asset, order details, advance order, store details
 * and device requests match StoreDetailPresenter's calls but report to different view callbacks.
 */
public class StorePresenter extends BasePresenterImpl<MainMapContract.View> implements MainMapContract.Presenter {

    /**
     * Assigned once by the injected constructor; every request below goes through it.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public StorePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void searchStoreDetails(double lat, double lng, double userLat, double userLng, int mapType, int pageNum, int pageSize, int range) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        // Unlike StorePagePresenter.searchStoreList, which calls storePageQueryStoreByLngLat
        // through handleHttpResult, this calls storeQueryStoreByLngLat without it, so onNext is
        // typed with the CommonResultDto list wrapper and showStoreList gets the wrapper itself.
        // The eight positional arguments follow the same order as that paged call.
        addDisposable(retrofitHelper.storeQueryStoreByLngLat(baseHeader.getHeaders(),
                lat, lng, userLat, userLng, mapType, pageNum, pageSize, range)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto>(view) {
                    // Only onNext is overridden, here and in the other subscribers, so failure
                    // handling is whatever CommonSubscriber does with the view it is given.
                    @Override
                    public void onNext(CommonResultDtoOfListOfQueryStoreDetailsByIdResponseDto response) {
                        view.showStoreList(response);
                    }

                }));
    }

    /**
     * Takes no identifier; the request depends only on the token in the header, so it reflects
     * whichever user token is stored in Preferences at call time.
     */
    @Override
    public void loadUsingOrder() {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // handleHttpResult is not applied here either, so showUsingOrder gets the
        // CommonResultDto wrapper, not a bare UserOrderDetailsResponseDto.
        addDisposable(retrofitHelper.rentOrderUsingOrder(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDtoOfUserOrderDetailsResponseDto>(view) {
                    @Override
                    public void onNext(CommonResultDtoOfUserOrderDetailsResponseDto response) {
                        view.showUsingOrder(response);
                    }
                }));
    }

    @Override
    public void loadAsset() {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.sysUserAsset(baseHeader.getHeaders())
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QuerySysUserAssetResponseDto>(view) {
                    @Override
                    public void onNext(QuerySysUserAssetResponseDto response) {

                        view.showAsset(response);
                    }
                }));

    }

    /**
     * loadConfig and loadBanner send the same globalConfigFindValueByKey request with the key and
     * name unchanged; they differ only in delivering to showConfig or showBanner, so which
     * callback fires depends on the method called, not on the response.
     */
    @Override
    public void loadConfig(String configKey, String configName) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        view.showConfig(response);
                    }
                }));

    }

    /**
     * Unlike loadUsingOrder, this goes through handleHttpResult, so showOrderDetails receives the
     * bare UserOrderDetailsResponseDto for the orderId given.
     */
    @Override
    public void loadOrderDetails(String orderId) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        addDisposable(retrofitHelper.queryUserOrderDetails(baseHeader.getHeaders(), orderId)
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
    public void createAdvanceOrder(String deviceSn) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        // deviceSn is sent as the argument of rentOrderCreateAdvanceOrder, the request
        // StoreDetailPresenter.createAdvanceOrder makes with a code.
        addDisposable(retrofitHelper.rentOrderCreateAdvanceOrder(baseHeader.getHeaders(), deviceSn)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<CreateAdvanceOrderResponseDto>(view) {
                    // showAdvanceOrder receives the unwrapped DTO; the presenter does not keep the
                    // created order.
                    @Override
                    public void onNext(CreateAdvanceOrderResponseDto response) {
                        view.showAdvanceOrder(response);
                    }
                }));

    }

    /**
     * lat and lng follow id in the call; as adjacent doubles they can be swapped without a compile
     * error, so keep the order matching storeStoreDetailsById.
     */
    @Override
    public void loadStoreDetails(long id, double lat, double lng) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.storeStoreDetailsById(baseHeader.getHeaders(), id, lat, lng)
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

    /**
     * The configKey and configName pair decides which value is fetched; a call with the same pair
     * as loadConfig fetches the same value but reports it through showBanner.
     */
    @Override
    public void loadBanner(String configKey, String configName) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");
        addDisposable(retrofitHelper.globalConfigFindValueByKey(baseHeader.getHeaders(), configKey, configName)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<GlobalConfigResponseDto>(view) {
                    @Override
                    public void onNext(GlobalConfigResponseDto response) {
                        view.showBanner(response);
                    }

                }));

    }
}
