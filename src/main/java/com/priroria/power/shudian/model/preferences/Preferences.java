/*
 * Stores the signed-in user's profile, session token, OSS settings, device address and a few app
 * strings as key-value pairs in one private SharedPreferences file. Every save and get opens that
 * file again through getSharedPreferences. The named accessors below each wrap one of the four
 * generic saveX/getX pairs with a fixed key. Each save uses commit, so it blocks the calling
 * thread until the value is written. Nothing is cached here, so every read goes back to the shared
 * preferences object.
 */
package com.priroria.power.shudian.model.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.priroria.power.shudian.app.AppConfig;

/**
 * 配置文件工具类
 */
public class Preferences {
    /**
     * 用户
     */
    public static final String KEY_USER_LOGGED = "isLogged";//是否登录了
    /**
     * All keys share one file and one namespace, so each string must be unique. A key written as
     * one type and read as another makes the platform getter throw ClassCastException.
     */
    public static final String KEY_USER_ID = "userId";//用户Id
    public static final String KEY_USER_DEPOSIT = "deposit";//用户押金
    public static final String KEY_USER_CODE = "userCode";//用户code
    public static final String KEY_USER_NAME = "userName";//用户姓名
    public static final String KEY_USER_AMOUNT = "amount";//用户账户余额
    public static final String KEY_USER_AVATAR = "userUrl";//用户头像
    public static final String KEY_USER_PHONE = "userPhone";//用户手机号码
    public static final String KEY_USER_TOKEN = "userToken";//用户登录Token
    public static final String KEY_USER_TYPE = "userType";//用户类型

    public static final String KEY_DEVICE_ADDRESS = "deviceAddress";//设备地址

    public static final String KEY_LINE_PASS = "linePass";//线路密码

    /**
     * 押金
     */
    public static final String KEY_SYSTEM_DEPOSIT = "sysDeposit";//系统押金


    /**
     * 服务
     */
    public static final String KEY_SERVICE_MOBILE = "serviceMobile";//服务电话
    public static final String KEY_SERVICE_TIME = "serviceTime";//服务时间

    /**
     * 版权
     */
    public static final String KEY_SYSTEM_COPYRIGHT = "copyright";//版权


    /**
     * The file is looked up by name on every call. The platform hands out one instance per name,
     * so all callers see the same data. MODE_PRIVATE limits access to this app.
     */
    public static SharedPreferences getSharedPreferences() {
        return AppConfig.getContext().getSharedPreferences("user_session", Context.MODE_PRIVATE);
    }


    /**
     * commit writes synchronously and returns whether it succeeded, but this method returns
     * nothing, so callers cannot tell a failed write from a good one.
     */
    public static void saveInt(String key, int value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A missing key reads as 0, so a stored 0 and an absent value look the same to callers.
     */
    public static int getInt(String key) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getInt(key, 0);
    }

    public static void saveBoolean(String key, boolean value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A missing flag reads as false, so getLogged reports logged out until saveLogged(true) has
     * run.
     */
    public static boolean getBoolean(String key) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getBoolean(key, false);
    }

    /**
     * On the platform, putString with a null value removes the key. getString then returns null,
     * and the named getters fall back to their defaults.
     */
    public static void saveString(String key, String value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Unlike the numeric getters, this returns null for a missing key. The named string getters
     * below turn that null, or a stored empty string, into a fallback.
     */
    public static String getString(String key) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getString(key, null);
    }

    public static void saveLong(String key, long value) {
        SharedPreferences sp = getSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(String key) {
        SharedPreferences sp = getSharedPreferences();
        return sp.getLong(key, 0);
    }


    /**
     * ---------------------------用户相关信息---------------------------------------
     */

    public static void saveLogged(Boolean logged) {
        // logged is a boxed Boolean. A null argument is unboxed for saveBoolean and throws
        // NullPointerException.
        saveBoolean(KEY_USER_LOGGED, logged);
    }

    public static boolean getLogged() {
        return getBoolean(KEY_USER_LOGGED);
    }


    public static void saveUserId(long userId) {
        saveLong(KEY_USER_ID, userId);
    }

    public static long getUserId() {
        // Both branches yield the stored value, so the result is just the stored id, or 0 when
        // none was saved. The key is read twice.
        return 0 != getLong(KEY_USER_ID) ? getLong(KEY_USER_ID) : 0;
    }

    public static void saveUserName(String userName) {
        saveString(KEY_USER_NAME, userName);
    }

    public static String getUserName() {
        // TextUtils.isEmpty covers both a missing key (null) and a stored empty string and maps
        // either to "", so this getter and the ones like it never return null.
        return TextUtils.isEmpty(getString(KEY_USER_NAME)) ? "" : getString(KEY_USER_NAME);
    }

    public static void saveUserCode(String userCode) {
        saveString(KEY_USER_CODE, userCode);
    }

    public static String getUserCode() {
        return TextUtils.isEmpty(getString(KEY_USER_CODE)) ? "" : getString(KEY_USER_CODE);
    }

    public static void saveUserDeposit(String deposit) {
        saveString(KEY_USER_DEPOSIT, deposit);
    }

    public static String getDeposit() {
        // The fallback here is "0.00", not "", so a user with no saved deposit gets a zero amount
        // in two-decimal form.
        return TextUtils.isEmpty(getString(KEY_USER_DEPOSIT)) ? "0.00" : getString(KEY_USER_DEPOSIT);
    }

    public static void saveUserAmount(String amount) {
        saveString(KEY_USER_AMOUNT, amount);
    }

    public static String getUserAmount() {
        // The balance is kept as text and is neither parsed nor formatted. A missing value gives
        // "", unlike getDeposit's "0.00".
        return TextUtils.isEmpty(getString(KEY_USER_AMOUNT)) ? "" : getString(KEY_USER_AMOUNT);
    }

    public static void saveUserAvatar(String avatar) {
        saveString(KEY_USER_AVATAR, avatar);
    }

    public static String getUserAvatar() {
        return TextUtils.isEmpty(getString(KEY_USER_AVATAR)) ? "" : getString(KEY_USER_AVATAR);
    }


    public static void saveUserPhone(String userPhone) {
        saveString(KEY_USER_PHONE, userPhone);
    }

    public static String getUserPhone() {
        return TextUtils.isEmpty(getString(KEY_USER_PHONE)) ? "" : getString(KEY_USER_PHONE);
    }

    public static void saveUserToken(String token) {
        saveString(KEY_USER_TOKEN, token);
    }

    public static String getUserToken() {
        // A missing or empty token reads as "0", not "", so a caller testing for no token must
        // compare against "0".
        return TextUtils.isEmpty(getString(KEY_USER_TOKEN)) ? "0" : getString(KEY_USER_TOKEN);
    }


    public static void saveUserType(String userType) {
        saveString(KEY_USER_TYPE, userType);
    }

    public static String getUserType() {
        return TextUtils.isEmpty(getString(KEY_USER_TYPE)) ? "" : getString(KEY_USER_TYPE);
    }


    /**
     * ---------------------------OSS配置信息---------------------------------------
     */

    public static final String KEY_OSS_ID = "accessKeyId";//id
    public static final String KEY_OSS_SECRET = "accessKeySecret";//secret
    public static final String KEY_OSS_BUCKET = "bucket";//bucket
    public static final String KEY_OSS_ENDPOINT = "endpoint";//oss地址
    public static final String KEY_OSS_PACKAGE_NAME = "packageName";//包名

    /**
     * Each of the five OSS setters commits on its own. A reader that needs the full set should
     * check every getter for the "" fallback.
     */
    public static void saveOssKeyId(String id) {
        saveString(KEY_OSS_ID, id);
    }

    public static String getOssKeyId() {
        return TextUtils.isEmpty(getString(KEY_OSS_ID)) ? "" : getString(KEY_OSS_ID);
    }

    public static void saveOssKeySecret(String secret) {
        saveString(KEY_OSS_SECRET, secret);
    }

    public static String getOssKeySecret() {
        return TextUtils.isEmpty(getString(KEY_OSS_SECRET)) ? "" : getString(KEY_OSS_SECRET);
    }

    public static void saveOssBucket(String bucket) {
        saveString(KEY_OSS_BUCKET, bucket);
    }

    public static String getOssBucket() {
        return TextUtils.isEmpty(getString(KEY_OSS_BUCKET)) ? "" : getString(KEY_OSS_BUCKET);
    }

    public static void saveOssEndpoint(String endpoint) {
        saveString(KEY_OSS_ENDPOINT, endpoint);
    }

    public static String getOssEndpoint() {
        return TextUtils.isEmpty(getString(KEY_OSS_ENDPOINT)) ? "" : getString(KEY_OSS_ENDPOINT);
    }

    public static void saveOssPackageName(String packageName) {
        saveString(KEY_OSS_PACKAGE_NAME, packageName);
    }

    public static String getOssPackageName() {
        return TextUtils.isEmpty(getString(KEY_OSS_PACKAGE_NAME)) ? "" : getString(KEY_OSS_PACKAGE_NAME);
    }

    /**
     * ---------------------------设备地址---------------------------------------
     */
    public static void saveDeviceAddress(String address) {
        saveString(KEY_DEVICE_ADDRESS, address);
    }

    public static String getDeviceAddress() {
        return TextUtils.isEmpty(getString(KEY_DEVICE_ADDRESS)) ? "" : getString(KEY_DEVICE_ADDRESS);
    }

    //////////////////线路密码/////////////////////
    public static void saveLinePass(String pass) {
        saveString(KEY_LINE_PASS, pass);
    }

    public static String getLinePass() {
        return TextUtils.isEmpty(getString(KEY_LINE_PASS)) ? "" : getString(KEY_LINE_PASS);
    }
    /**
     * ---------------------------服务相关信息---------------------------------------
     */
    public static void saveServiceTime(String serviceTime) {
        saveString(KEY_SERVICE_TIME, serviceTime);
    }

    public static String getServiceTime() {
        return TextUtils.isEmpty(getString(KEY_SERVICE_TIME)) ? "" : getString(KEY_SERVICE_TIME);
    }

    //////////////////版权/////////////////////
    public static void saveCopyright(String copyright) {
        saveString(KEY_SYSTEM_COPYRIGHT, copyright);
    }

    public static String getCopyright() {
        return TextUtils.isEmpty(getString(KEY_SYSTEM_COPYRIGHT)) ? "" : getString(KEY_SYSTEM_COPYRIGHT);
    }

    /**
     * ---------------------------语言相关信息---------------------------------------
     */
    public static final String KEY_SYS_LANGUAGE = "Language";//语言


    public static void saveLanguage(String language) {
        saveString(KEY_SYS_LANGUAGE, language);
    }

    /**
     * An empty result means no language was saved; what that implies is left to the caller.
     */
    public static String getLanguage() {
        return TextUtils.isEmpty(getString(KEY_SYS_LANGUAGE)) ? "" : getString(KEY_SYS_LANGUAGE);
    }

}
