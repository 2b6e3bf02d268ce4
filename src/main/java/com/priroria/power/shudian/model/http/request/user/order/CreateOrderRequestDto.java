/*
 * Holds the order-creation type, device serial number and phone model for creating an order, all
 * strings fixed at construction.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class CreateOrderRequestDto {

    public CreateOrderRequestDto(String createOrderType, String deviceSn, String phoneModel) {
        this.createOrderType = createOrderType;
        this.deviceSn = deviceSn;
        this.phoneModel = phoneModel;
    }

    private String createOrderType;
    private String deviceSn;
    private String phoneModel;


}
