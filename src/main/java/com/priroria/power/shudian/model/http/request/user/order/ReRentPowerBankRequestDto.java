/*
 * Identifies the power bank, device and slot for a re-rent; slot is an Integer, so unlike a
 * primitive it may be null.
 */
package com.priroria.power.shudian.model.http.request.user.order;

public class ReRentPowerBankRequestDto {

    public ReRentPowerBankRequestDto(String bankSn, String deviceSn, Integer slot) {
        this.bankSn = bankSn;
        this.deviceSn = deviceSn;
        this.slot = slot;
    }

    private String bankSn;
    private String deviceSn;
    private Integer slot;
}
