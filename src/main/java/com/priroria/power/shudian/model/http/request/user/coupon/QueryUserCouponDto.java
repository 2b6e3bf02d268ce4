/*
 * Mutable carrier that pairs a coupon serial number with a user type for a coupon query; both
 * values are set in the constructor and can be replaced through setters.
 */
package com.priroria.power.shudian.model.http.request.user.coupon;

public class QueryUserCouponDto {

    private String couponSn;
    private String userType;

    public QueryUserCouponDto(String couponSn, String userType) {
        this.couponSn = couponSn;
        this.userType = userType;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public String getUserType() {
        return userType;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
