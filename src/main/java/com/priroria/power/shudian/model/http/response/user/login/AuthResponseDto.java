package com.priroria.power.shudian.model.http.response.user.login;

/**
 * Result of a login: the token that later requests carry.
 */
public class AuthResponseDto {
    private String token;

    public AuthResponseDto() {
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
