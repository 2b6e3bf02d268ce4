/*
 * Holds area code, client type and mobile number for an SMS request; the values are fixed at
 * construction, since the class has no setters.
 */
package com.priroria.power.shudian.model.http.request.user.login;

public class SendSmsCommonRequestDto {

    public SendSmsCommonRequestDto(String areaCode, String clientType, String mobile) {
        this.areaCode = areaCode;
        this.clientType = clientType;
        this.mobile = mobile;
    }

    private String areaCode;
    private String clientType;
    private String mobile;


}
