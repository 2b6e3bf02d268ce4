/*
 * Pairs an area code with a mobile number; the constructor is the only member that assigns them.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class UpdateMobileSendCodeRequestDto {
    /**
     * areaCode
     */
    private String areaCode;
    /**
     * mobile
     */
    private String mobile;

    public UpdateMobileSendCodeRequestDto(String areaCode, String mobile) {
        this.areaCode = areaCode;
        this.mobile = mobile;
    }
}
