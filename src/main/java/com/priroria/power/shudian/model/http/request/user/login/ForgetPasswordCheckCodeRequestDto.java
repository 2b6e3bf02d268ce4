/*
 * Holds the area code, client type, verification code and mobile number for checking a
 * password-reset code, all set only by the constructor.
 */
package com.priroria.power.shudian.model.http.request.user.login;

public class ForgetPasswordCheckCodeRequestDto {
        /**
         * Here authCode is the third argument, while ForgetPasswordRequestDto takes it second.
         */
        public ForgetPasswordCheckCodeRequestDto(String areaCode, String clientType, String authCode, String mobile) {
            this.areaCode = areaCode;
            this.clientType = clientType;
            this.authCode = authCode;
            this.mobile = mobile;
        }

    private String areaCode;
    private String clientType;
    private String authCode;
    private String mobile;



}
