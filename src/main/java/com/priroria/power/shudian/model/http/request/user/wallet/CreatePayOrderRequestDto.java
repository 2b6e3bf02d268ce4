/*
 * Bundles a double amount with the orderSn and payModel strings; the constructor sets all three
 * and no other member touches them.
 */
package com.priroria.power.shudian.model.http.request.user.wallet;

public class CreatePayOrderRequestDto {
    /**
     * amount
     */
    private double amount;
    /**
     * orderSn
     */
    private String orderSn;
    /**
     * payModel
     */
    private String payModel;

    public CreatePayOrderRequestDto(double amount, String orderSn, String payModel) {
        this.amount = amount;
        this.orderSn = orderSn;
        this.payModel = payModel;
    }
}
