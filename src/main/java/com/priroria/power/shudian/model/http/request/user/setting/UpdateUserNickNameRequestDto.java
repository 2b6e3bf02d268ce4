/*
 * Holds a single nick name string that only the constructor sets, with no getter.
 */
package com.priroria.power.shudian.model.http.request.user.setting;

public class UpdateUserNickNameRequestDto {
    /**
     * nickName
     */
    private String nickName;

    public UpdateUserNickNameRequestDto(String nickName) {
        this.nickName = nickName;
    }
}
