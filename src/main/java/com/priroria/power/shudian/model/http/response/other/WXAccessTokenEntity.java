/*
 * Carries the access token and openid that WeChat returns for an authorization code. Both are
 * plain strings, kept without checks.
 */
package com.priroria.power.shudian.model.http.response.other;

/**
 * Answer of WeChat's sns/oauth2/access_token; the field names are WeChat's JSON keys.
 */
public class WXAccessTokenEntity {
    /**
     * The underscore stays in the field name, so the accessors are getAccess_token and
     * setAccess_token.
     */
    private String access_token;
    private String openid;

    public WXAccessTokenEntity() {
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }
}
