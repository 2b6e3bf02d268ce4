package com.priroria.power.shudian.base;

/**
 * What every screen offers its presenter: a toast, and the way to the login or main screen.
 */
public interface BaseView {

    void showToast(String msg);

    void navigateToLogin();

    void navigateToMain();
}
