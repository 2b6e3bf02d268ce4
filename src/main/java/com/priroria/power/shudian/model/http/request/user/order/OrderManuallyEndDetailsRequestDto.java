/*
 * Holds the details of a manually ended order: order, bank and device serials, device type, return
 * time, status, end type and signature type.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class OrderManuallyEndDetailsRequestDto {

    /**
     * deviceType is a primitive int, so it can't be null and must always be given; the bankSn
     * argument is stored in the field spelled BankSn.
     */
    public OrderManuallyEndDetailsRequestDto(String orderSn, String bankSn, String deviceSn, int deviceType, String returnTime, String status, String manuallyEndType ,String signatureType) {
        this.orderSn = orderSn;
        this.BankSn = bankSn;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.returnTime = returnTime;
        this.status = status;
        this.manuallyEndType = manuallyEndType;
        this.signatureType = signatureType;
    }

    private String orderSn;
    private String BankSn;
    private String deviceSn;
    private int deviceType;
    private String returnTime;
    private String status;
    private String manuallyEndType;
    private String signatureType;
}
