/*
 * Holds one configuration row from a response: a string key and value with a long id and an int
 * status, set and read only through plain accessors with no checks.
 */
package com.priroria.power.shudian.model.http.response.user.banner;

public class GlobalConfigResponseDto {

    private String paramKey;

    /**
     * A primitive, so an unset id reads as 0, not null.
     */
    private long id;

    private String paramValue;

    private int status;

    public long getId() {
        return id;
    }

    public String getParamKey() {
        return paramKey;
    }

    public String getParamValue() {
        return paramValue;
    }

    public int getStatus() {
        return status;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setParamKey(String paramKey) {
        this.paramKey = paramKey;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
