package com.priroria.power.shudian.model.http.response.other;

/**
 * The WeChat login response (SendAuth.Resp) read back through Gson; code is the authorization
 * code exchanged for an access token.
 */
public class WXBaseRespEntity {
    private String code;

    public WXBaseRespEntity() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
