/*
 * Wraps one password string, assigned only by the constructor and exposed by no accessor.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class UpdatePasswordRequestDto {
    /**
     * password
     */
    private String password;

    public UpdatePasswordRequestDto(String password) {
        this.password = password;
    }
}
