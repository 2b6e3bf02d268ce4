package com.priroria.power.shudian.model.http.response.order;

/**
 * Result wrapper around the order in use. data stays null when the user has no such order.
 */
public class CommonResultDtoOfUserOrderDetailsResponseDto {
    private int code;
    private String msg;
    private UserOrderDetailsResponseDto data;

    public CommonResultDtoOfUserOrderDetailsResponseDto() {
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UserOrderDetailsResponseDto getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(UserOrderDetailsResponseDto data) {
        this.data = data;
    }
}
