/*
 * Carries ten login or authentication fields, all strings, set through the constructor; the class
 * has no getters or setters, so its own methods can't read or change the values afterwards.
 */
package com.priroria.power.shudian.model.http.request.user.login;

public class AuthRequestDto {

    private String areaCode;
    private String authCode;
    private String clientType;
    private String mobile;
    private String password;
    private String thirdPartyPlatform;
    private String userCode;
    private String userName;
    private String nickName;
    private String url;

    /**
     * Every argument is a String, so passing two of them in swapped order still compiles; match
     * the parameter order exactly.
     */
    public AuthRequestDto(String areaCode, String authCode, String clientType, String mobile, String password, String thirdPartyPlatform, String userCode, String userName, String nickName, String url) {
        this.areaCode = areaCode;
        this.authCode = authCode;
        this.clientType = clientType;
        this.mobile = mobile;
        this.password = password;
        this.thirdPartyPlatform = thirdPartyPlatform;
        this.userCode = userCode;
        this.userName = userName;
        this.nickName = nickName;
        this.url = url;
    }
}
