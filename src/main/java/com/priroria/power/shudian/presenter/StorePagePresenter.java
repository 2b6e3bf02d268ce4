/*
 * Loads one page of stores around a location for StoreListContract.View. searchStoreList builds a
 * header from the stored user token and calls the paged store endpoint with its arguments in the
 * order given. It then hands the unwrapped page DTO to showStorePage. Nothing about earlier pages
 * is kept, so the caller tracks pageNum.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.store.PageInfoOfQueryStoreDetailsByIdResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.StoreListContract;

import javax.inject.Inject;

/**
 * Presenter for StoreListContract.View with a single paged store query.
 */
public class StorePagePresenter extends BasePresenterImpl<StoreListContract.View> implements StoreListContract.Presenter {

    /**
     * Injected through the constructor and used by every search call.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public StorePagePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void searchStoreList(double lat, double lng, double userLat, double userLng, int mapType, int pageNum, int pageSize, int range) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        // The four doubles and four ints are positional, so a mix-up such as swapping lat with
        // userLat or pageNum with pageSize still compiles; keep this order matching the
        // RetrofitHelper method.
        addDisposable(retrofitHelper.storePageQueryStoreByLngLat(baseHeader.getHeaders(),
                lat, lng, userLat, userLng, mapType, pageNum, pageSize, range)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PageInfoOfQueryStoreDetailsByIdResponseDto>(view) {
                    @Override
                    public void onNext(PageInfoOfQueryStoreDetailsByIdResponseDto response) {
                        view.showStorePage(response);
                    }

                }));
    }

}
