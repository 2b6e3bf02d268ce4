/*
 * A holder for the logged-in user's avatar, nickname, id, mobile number and user type, read and
 * written through plain getters and setters.
 */
package com.priroria.power.shudian.model.http.response.user.user;

/**
 * The logged-in user.
 */
public class UserDto {
    private String img;
    private String nickName;
    /**
     * userId is a primitive long, so it reads 0 rather than null when it has never been set.
     */
    private long userId;
    private String mobile;
    /**
     * userType is a free String and is not checked against any fixed set of values.
     */
    private String userType;

    public UserDto() {
    }

    public String getImg() {
        return img;
    }

    public String getNickName() {
        return nickName;
    }

    public long getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserType() {
        return userType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
