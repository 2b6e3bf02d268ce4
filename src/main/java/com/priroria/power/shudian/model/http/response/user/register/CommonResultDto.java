package com.priroria.power.shudian.model.http.response.user.register;

/**
 * Result of a call that returns no data: code 0 means success, otherwise msg says why.
 */
public class CommonResultDto {
    private int code;
    private String msg;

    public CommonResultDto() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
