/*
 * Holds the WeChat user's avatar address, nickname and openid, kept as received without checks.
 */
package com.priroria.power.shudian.model.http.response.other;

/**
 * Answer of WeChat's sns/userinfo; the field names are WeChat's JSON keys.
 */
public class WXUserInfo {
    /**
     * headimgurl holds the avatar address as a plain string and reads null when not set.
     */
    private String headimgurl;
    private String nickname;
    private String openid;

    public WXUserInfo() {
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
