/*
 * Declares the coupon screen's View and Presenter: searchCoupons takes filter and paging
 * arguments, and showCouponPage takes the paged DTO, while addCoupon sends a prepared RequestBody
 * and showAddCouponResult takes a CommonResultDto.
 */
package com.priroria.power.shudian.mvp.contract;

import com.priroria.power.shudian.base.BasePresenter;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.response.user.coupon.PageInfoOfSearchUserCouponInfoResponseDto;
import com.priroria.power.shudian.model.http.response.user.register.CommonResultDto;

import okhttp3.RequestBody;

/**
 * 包名：com.priroria.power.shudian.mvp.contract
 *
 * 文件名：CouponContract
 *
 * 描述：优惠券契约类----------业务模块
 */
public interface CouponContract {
    interface View extends BaseView {
        void showCouponPage(PageInfoOfSearchUserCouponInfoResponseDto result);
        void showAddCouponResult(CommonResultDto result);

    }

    interface Presenter extends BasePresenter<View> {
        /**
         * couponStatus and userType are both Strings, so keep their positions when calling.
         */
        void searchCoupons(String couponStatus, int pageNum, int pageSize, String userType);
        /**
         * The caller builds the RequestBody, so the request's field layout is decided outside this
         * contract.
         */
        void addCoupon(RequestBody body);

    }
}
