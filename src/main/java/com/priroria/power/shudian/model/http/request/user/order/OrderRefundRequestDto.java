/*
 * Holds order serial, order type, refund account and total amount for a refund; the amount is a
 * String here, not a Number, so the caller formats it.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class OrderRefundRequestDto {

    public OrderRefundRequestDto(String orderSn, String orderType, String refundAccount, String totalAmount) {
        this.orderSn = orderSn;
        this.orderType = orderType;
        this.refundAccount = refundAccount;
        this.totalAmount = totalAmount;
    }

    private String orderSn;
    private String orderType;
    private String refundAccount;
    private String totalAmount;


}
