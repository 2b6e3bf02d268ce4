/*
 * Carries an area code, an auth code and a mobile number; with no getters or setters, the
 * constructor alone sets these private fields.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class QueryCodeRequestDto {
    /**
     * areaCode
     */
    private String areaCode;
    /**
     * authCode
     */
    private String authCode;
    /**
     * mobile
     */
    private String mobile;

    public QueryCodeRequestDto(String areaCode, String authCode, String mobile) {
        this.areaCode = areaCode;
        this.authCode = authCode;
        this.mobile = mobile;
    }
}
