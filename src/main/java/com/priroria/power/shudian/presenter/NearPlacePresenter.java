/*
 * Queries places near a coordinate, filtered by map type and keyword and split into pages, and
 * hands the unwrapped reply to the view's showNearPlaces. The header is built per call from the
 * stored token, and the subscription is registered with addDisposable.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.map.QueryNearPlaceResponseDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.NearbyPlaceContract;

import javax.inject.Inject;

public class NearPlacePresenter extends BasePresenterImpl<NearbyPlaceContract.View>
        implements NearbyPlaceContract.Presenter {

    private RetrofitHelper retrofitHelper;

    @Inject
    public NearPlacePresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void queryNearPlace(double lat, double lng, int mapType,
                  String keyword, int currentPage, int pageSize) {
        // Per-call header, so each page request carries the token stored at that moment.
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(), "USER_ANDROID_APP", "zh_CN");

        // All six values are forwarded unchanged. This code checks no ranges, so any page number
        // or size, zero included, reaches the request as given; for example, page 2 with size 10
        // is sent as 2 and 10.
        addDisposable(retrofitHelper.mapQueryNearPlace(baseHeader.getHeaders(), lat, lng,mapType,keyword,currentPage,pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<QueryNearPlaceResponseDto>(view) {
                    @Override
                    public void onNext(QueryNearPlaceResponseDto response) {
                        NearPlacePresenter.this.view.showNearPlaces(response);
                    }
                }));
    }
}
