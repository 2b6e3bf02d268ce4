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

    private RetrofitHelper retrofitHelper;

    @Inject
    public StorePagePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void searchStoreList(double lng, double lat, double lng1_1, double lat1_1, int page, int pageSize, int long_term_rent, int battery_capacity) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        addDisposable(retrofitHelper.storePageQueryStoreByLngLat(baseHeader.getSubscriber(),
                lng, lat, lng1_1, lat1_1, page, pageSize, long_term_rent, battery_capacity)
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
