/*
 * Adds a coupon for the user and pages through the user's coupons, each as one asynchronous
 * request through RetrofitHelper that carries a header built from the token stored at call time.
 * addCoupon passes its CommonResultDto to the view without a handleHttpResult step, while
 * searchCoupons applies handleHttpResult and passes the page object on. Both subscriptions are
 * handed to the base class through addDisposable, and the two calls share no state.
 */
package com.priroria.power.shudian.presenter;

import com.priroria.power.shudian.base.BasePresenterImpl;
import com.priroria.power.shudian.model.http.RetrofitHelper;
import com.priroria.power.shudian.model.http.request.BaseHeader;
import com.priroria.power.shudian.model.http.response.user.coupon.PageInfoOfSearchUserCouponInfoResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;
import com.priroria.power.shudian.model.http.rx.CommonSubscriber;
import com.priroria.power.shudian.model.http.rx.RxUtil;
import com.priroria.power.shudian.model.preferences.Preferences;
import com.priroria.power.shudian.mvp.contract.CouponContract;

import javax.inject.Inject;
import okhttp3.RequestBody;

public class CouponPresenter extends BasePresenterImpl<CouponContract.View> implements CouponContract.Presenter {

    /**
     * Set once by the injected constructor and shared by both requests.
     */
    private RetrofitHelper retrofitHelper;

    @Inject
    public CouponPresenter(RetrofitHelper retrofitHelper) {
        this.retrofitHelper = retrofitHelper;
    }

    @Override
    public void addCoupon(RequestBody body) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // The caller builds the body and it is sent as given. With no handleHttpResult step,
        // showAddCouponResult receives the CommonResultDto exactly as the request emits it.
        addDisposable(retrofitHelper.insertCouponUserVolume(baseHeader.getHeaders(), body)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new CommonSubscriber<CommonResultDto>(view) {
                    @Override
                    public void onNext(CommonResultDto couponResult) {
                        view.showAddCouponResult(couponResult);
                    }

                    // Only calls the inherited onError, so errors here are handled just as
                    // CommonSubscriber handles them without the override.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void searchCoupons(String couponStatus, int pageNum, int pageSize, String userType) {
        BaseHeader baseHeader = new BaseHeader(Preferences.getUserToken(),"USER_ANDROID_APP","zh_CN");
        // couponStatus, pageNum, pageSize and userType are passed to the request unchanged. No bounds or
        // null checks are made here.
        addDisposable(retrofitHelper.searchCouponCountByUserId(baseHeader.getHeaders(), couponStatus, pageNum, pageSize, userType)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleHttpResult())
                .subscribeWith(new CommonSubscriber<PageInfoOfSearchUserCouponInfoResponseDto>(view) {
                    @Override
                    public void onNext(PageInfoOfSearchUserCouponInfoResponseDto couponPage) {
                        view.showCouponPage(couponPage);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
