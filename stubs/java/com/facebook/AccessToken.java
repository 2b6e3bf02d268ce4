// Stand-in for the Facebook SDK's AccessToken (Facebook sign-in can't be had here): the token of the last
// sign-in result (see login.LoginManager), with the Graph /me answer (JSON) that result carried for it.
package com.facebook;

public final class AccessToken {
    private static AccessToken current;

    final String token;
    final String userId;
    final String me;
    private final long expires;

    public AccessToken(String token, String userId, String me, long expires) {
        this.token = token;
        this.userId = userId;
        this.me = me;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }
}
