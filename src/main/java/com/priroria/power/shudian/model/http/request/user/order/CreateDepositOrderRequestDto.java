/*
 * Holds amount, order type and phone model for a deposit order; amount is a Number, so any numeric
 * wrapper, Integer or BigDecimal alike, fits.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class CreateDepositOrderRequestDto {

    public CreateDepositOrderRequestDto(Number amount, String orderType, String phoneModel) {
        this.amount = amount;
        this.orderType = orderType;
        this.phoneModel = phoneModel;
    }

    private Number amount;
    private String orderType;
    private String phoneModel;

}
