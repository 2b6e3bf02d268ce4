package com.priroria.power.shudian.model.http.response.order;

/**
 * The created rent order. slot is the cabinet slot that ejects the power bank and reads 0 when
 * none was given.
 */
public class CreateRentOrderResponseDto {
    private String orderSn;
    private int slot;

    public CreateRentOrderResponseDto() {
    }

    public String getOrderSn() {
        return orderSn;
    }

    public int getSlot() {
        return slot;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setSlot(int slot) {
        this.slot = slot;
    }
}
