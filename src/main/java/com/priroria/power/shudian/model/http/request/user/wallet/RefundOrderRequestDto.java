/*
 * Gathers eleven order fields for a refund, all assigned by the one constructor in declaration
 * order, with no accessors to read or change them afterwards.
 */
package com.priroria.power.shudian.model.http.request.user.wallet;

public class RefundOrderRequestDto {

    private long orderId;
    private String orderSn;
    private long userId;
    private String userType;
    private double payAmount;
    private double totalAmount;
    private String payModel;
    private String ticket;
    private String status;
    private String signatureType;
    private String orderType;

    /**
     * The long ids and double amounts are primitives and can't be null, unlike the seven String
     * fields; several String parameters sit side by side, so a swapped argument compiles without
     * complaint.
     */
    public RefundOrderRequestDto(long orderId, String orderSn, long userId, String userType, double payAmount, double totalAmount, String payModel, String ticket, String status, String signatureType, String orderType) {
        this.orderId = orderId;
        this.orderSn = orderSn;
        this.userId = userId;
        this.userType = userType;
        this.payAmount = payAmount;
        this.totalAmount = totalAmount;
        this.payModel = payModel;
        this.ticket = ticket;
        this.status = status;
        this.signatureType = signatureType;
        this.orderType = orderType;
    }
}
