/*
 * Carries a created recharge order's amount, a primitive double that reads 0.0 until set, and its
 * order serial string, which is null until set.
 */
package com.priroria.power.shudian.model.http.response.user.wallet;

public class CreateRechargeOrderResponseDto {
    private double amount;
    private String orderSn;

    public CreateRechargeOrderResponseDto() {
    }

    public double getAmount() {
        return amount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }
}
