/*
 * Holds an amount as Number, null until set and converted by callers through intValue or
 * doubleValue, and an orderSn string, each behind a getter and setter.
 */
package com.priroria.power.shudian.model.http.response.order;

public class CreateDepositOrderResponseDto {
    /**
     * amount
     */
    private Number amount;
    /**
     * orderSn
     */
    private String orderSn;

    public Number getAmount() {
        return amount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setAmount(Number amount) {
        this.amount = amount;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
