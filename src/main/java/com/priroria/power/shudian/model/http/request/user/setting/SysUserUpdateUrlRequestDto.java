/*
 * Wraps one url string, set only through the constructor.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class SysUserUpdateUrlRequestDto {
    /**
     * url
     */
    private String url;

    public SysUserUpdateUrlRequestDto(String url) {
        this.url = url;
    }
}
