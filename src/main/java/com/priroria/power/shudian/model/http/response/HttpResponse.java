package com.priroria.power.shudian.model.http.response;

/**
 * Wrapper of every response that RxUtil.handleHttpResult unpacks: code 0 means success and
 * data holds the result, any other code carries the reason in msg.
 */
public class HttpResponse<T> {
    private int code;
    private String msg;
    private T data;

    public HttpResponse() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
