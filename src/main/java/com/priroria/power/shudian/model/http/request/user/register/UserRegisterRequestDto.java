/*
 * Mutable bean carrying registration data: area code, verification code, the checkAuthCode flag,
 * client type, mobile, password, URL and user code. The constructor sets all eight fields, and
 * each field has a getter and a setter for later changes.
 */
package com.priroria.power.shudian.model.http.request.user.register;

public class UserRegisterRequestDto {

    /**
     * Every parameter except checkAuthCode is a String, so swapped arguments still compile; keep
     * this order at call sites.
     */
    public UserRegisterRequestDto(String areaCode, String authCode, boolean checkAuthCode, String clientType, String mobile, String password, String url, String userCode) {
        this.areaCode = areaCode;
        this.authCode = authCode;
        this.checkAuthCode = checkAuthCode;
        this.clientType = clientType;
        this.mobile = mobile;
        this.password = password;
        this.url = url;
        this.userCode = userCode;
    }

    private String areaCode;//用户区域码
    private String authCode;
    /**
     * Primitive boolean, so it never holds null; its getter is isCheckAuthCode, following the
     * is-prefix bean convention rather than get.
     */
    private boolean checkAuthCode;
    private String clientType;//客户端类型
    private String mobile;//用户手机号
    private String password;//用户密码
    private String url;//地址
    private String userCode;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getClientType() {
        return clientType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public String getUrl() {
        return url;
    }

    public String getUserCode() {
        return userCode;
    }

    public boolean isCheckAuthCode() {
        return checkAuthCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setCheckAuthCode(boolean checkAuthCode) {
        this.checkAuthCode = checkAuthCode;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
