/*
 * Checked exception for API failures, built either from a given message or from a numeric code
 * that is turned into a fixed message.
 */
package com.priroria.power.shudian.model.http.exception;

public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }

    public ApiException(int code) {
        this(getApiExceptionMessage(code));
    }

    private static String getApiExceptionMessage(int code) {
        String message = "";
        // Code -1 yields an empty message, 100020 the not-logged-in prompt, and any other code the
        // unknown-error text.
        switch (code) {
            case -1:
                break;
            case 100020:
                message = "您还未登录,请先登录!";
                break;

            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
