package com.priroria.commons.api;

/**
 * 服务器地址配置
 * <p>
 * Each address is read from a system property on every call, so a test or the start command can
 * point the app at another server (e.g. -Dshudian.api.url=http://127.0.0.1:8080/). Without the
 * property the default is used: the local server, and WeChat's own API for WeChat's sign-in.
 */
public final class ApiConfig {

    private static final String API_URL_KEY = "shudian.api.url";
    private static final String SOCKET_URL_KEY = "shudian.socket.url";
    private static final String OSS_URL_KEY = "shudian.oss.url";
    private static final String WX_URL_KEY = "shudian.wx.url";

    private static final String DEFAULT_API_URL = "http://127.0.0.1:8080/";
    private static final String DEFAULT_SOCKET_URL = "ws://127.0.0.1:8080/ws";
    private static final String DEFAULT_OSS_URL = "http://127.0.0.1:8080/";
    private static final String DEFAULT_WX_URL = "https://api.weixin.qq.com/";

    private ApiConfig() {
    }

    /**
     * Retrofit base url (the Apis interfaces' HOST). Ends with "/", as Retrofit requires and the
     * relative endpoint paths expect.
     */
    public static String getApiUrl() {
        return withSlash(System.getProperty(API_URL_KEY, DEFAULT_API_URL));
    }

    /**
     * WebSocket address of the device channel.
     */
    public static String getSocketUrl() {
        return System.getProperty(SOCKET_URL_KEY, DEFAULT_SOCKET_URL);
    }

    /**
     * Public address of uploaded files. It replaces OssUploader.baseUrl ("https://bucket.endpoint/")
     * in front of the object key, so it ends with "/" as well.
     */
    public static String getOssUrl() {
        return withSlash(System.getProperty(OSS_URL_KEY, DEFAULT_OSS_URL));
    }

    /**
     * WeChat's sign-in API (sns/oauth2/access_token, sns/userinfo), called by WXEntryActivity; ends with "/".
     */
    public static String getWxApiUrl() {
        return withSlash(System.getProperty(WX_URL_KEY, DEFAULT_WX_URL));
    }

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
