/*
 * Carries a double amount and the orderType, phoneModel and deviceSn strings, all set by the
 * constructor; its three adjacent string parameters compile in any order, so callers must match
 * them by position.
 */
package com.priroria.power.shudian.model.http.request.user.wallet;

public class CreateRechargeOrderRequestDto {
    /**
     * amount
     */
    private double amount;
    /**
     * orderType
     */
    private String orderType;
    /**
     * phoneModel
     */
    private String phoneModel;
    /**
     * deviceSn
     */
    private String deviceSn;

    public CreateRechargeOrderRequestDto(double amount, String orderType, String phoneModel, String deviceSn) {
        this.amount = amount;
        this.orderType = orderType;
        this.phoneModel = phoneModel;
        this.deviceSn = deviceSn;
    }
}
