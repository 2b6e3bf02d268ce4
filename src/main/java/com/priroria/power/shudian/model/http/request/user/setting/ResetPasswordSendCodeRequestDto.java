/*
 * Holds an area code and a mobile number, both set only by the constructor because the class has
 * no accessors.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class ResetPasswordSendCodeRequestDto {
    /**
     * areaCode
     */
    private String areaCode;
    /**
     * mobile
     */
    private String mobile;

    public ResetPasswordSendCodeRequestDto(String areaCode, String mobile) {
        this.areaCode = areaCode;
        this.mobile = mobile;
    }
}
