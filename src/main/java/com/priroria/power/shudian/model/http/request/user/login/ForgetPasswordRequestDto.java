/*
 * Carries the fields for resetting a password (area code, verification code, client type, mobile
 * number and password), set only through the constructor.
 */
package com.priroria.power.shudian.model.http.request.user.login;

public class ForgetPasswordRequestDto {

    public ForgetPasswordRequestDto(String areaCode, String authCode, String clientType, String mobile, String password) {
        this.areaCode = areaCode;
        this.authCode = authCode;
        this.clientType = clientType;
        this.mobile = mobile;
        this.password = password;
    }

    private String areaCode;
    private String authCode;
    private String clientType;
    private String mobile;
    private String password;


}
