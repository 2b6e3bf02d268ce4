/*
 * Holds the same three string fields as the query-code request, set once by the constructor; all
 * arguments are strings, so a swapped order still compiles.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class UpdateMobileRequestDto {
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

    public UpdateMobileRequestDto(String areaCode, String authCode, String mobile) {
        this.areaCode = areaCode;
        this.authCode = authCode;
        this.mobile = mobile;
    }
}
