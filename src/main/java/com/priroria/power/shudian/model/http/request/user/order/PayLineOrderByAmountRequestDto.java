/*
 * Pairs an amount of any Number subtype with the serial of the order to pay.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class PayLineOrderByAmountRequestDto {

    public PayLineOrderByAmountRequestDto(Number amount, String orderSn) {
        this.amount = amount;
        this.orderSn = orderSn;
    }

    private Number amount;
    private String orderSn;


}
