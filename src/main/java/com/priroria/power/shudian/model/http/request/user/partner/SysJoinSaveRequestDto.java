/*
 * Holds area code, mobile number, type and user name for the partner join save request, set only
 * in the constructor.
 */
package com.priroria.power.shudian.model.http.request.user.partner;

public class SysJoinSaveRequestDto {

    public SysJoinSaveRequestDto(String areaCode, String mobile, String type, String userName) {
        this.areaCode = areaCode;
        this.mobile = mobile;
        this.type = type;
        this.userName = userName;
    }

    private String areaCode;
    private String mobile;
    private String type;
    private String userName;


}
