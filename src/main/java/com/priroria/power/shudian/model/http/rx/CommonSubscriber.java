/*
 * Base subscriber that turns stream errors into user feedback. With a view it shows the message
 * through the view or, for session errors, sends the user to login; without a view it shows a
 * short toast through ToastHelper. Subclasses supply onNext, and onComplete does nothing.
 */
package com.priroria.power.shudian.model.http.rx;

import com.google.gson.JsonParseException;
import com.priroria.power.shudian.base.BaseView;
import com.priroria.power.shudian.model.http.exception.ApiException;
import com.priroria.power.shudian.util.ToastHelper;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private String SOCKET_TIMEOUT_EXCEPTION = "网络连接超时，请检查您的网络状态，稍后重试";
    private String CONNECT_EXCEPTION = "网络连接异常，请检查您的网络状态";
    private String UNKNOWN_HOST_EXCEPTION = "网络异常，请检查您的网络状态";

    private BaseView mView;

    /**
     * Private so that subclasses must go through the constructor that takes a view. A null view is
     * still allowed and selects the toast branch.
     */
    private CommonSubscriber() {
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            if (e instanceof HttpException) {
                mView.showToast("网络异常");
            } else if (e instanceof SocketTimeoutException) {
                mView.showToast(SOCKET_TIMEOUT_EXCEPTION);

            } else if (e instanceof ConnectException) {
                mView.showToast(CONNECT_EXCEPTION);

            } else if (e instanceof UnknownHostException) {
                mView.showToast(UNKNOWN_HOST_EXCEPTION);
            } else if (e instanceof ApiException) {
                // A message containing the 100020, prefix added by RxUtil, or containing the
                // user-info error text, sends the user to login instead of showing a toast.
                if (e.getMessage().contains("100020,")) {
                    mView.navigateToLogin();
                } else if (e.getMessage().contains("用户信息异常")) {
                    mView.navigateToLogin();
                } else {
                    mView.showToast(e.getMessage());
                }
            } else if (e instanceof JsonParseException) {
                mView.showToast("服务器数据解析异常");
            } else if (e instanceof IOException) {
                // An IOException whose message is exactly Canceled ends here with no toast at all.
                if ("Canceled".equals(e.getMessage())) {
                    return;
                }
                mView.showToast(CONNECT_EXCEPTION);
            } else {
                mView.showToast("未知错误：" + e.getMessage());
            }
        } else {

            if (e instanceof HttpException) {
                ToastHelper.showShortToast("网络异常");
            } else if (e instanceof SocketTimeoutException) {
                ToastHelper.showShortToast(SOCKET_TIMEOUT_EXCEPTION);

            } else if (e instanceof ConnectException) {
                ToastHelper.showShortToast(CONNECT_EXCEPTION);

            } else if (e instanceof UnknownHostException) {
                ToastHelper.showShortToast(UNKNOWN_HOST_EXCEPTION);
            } else if (e instanceof ApiException) {
                // Without a view there is no login navigation, so a 100020 error shows its
                // prefixed message as a toast.
                ToastHelper.showShortToast(e.getMessage());
            } else if (e instanceof JsonParseException) {
                ToastHelper.showShortToast("服务器数据解析异常");
            } else if (e instanceof IOException) {
                if ("Canceled".equals(e.getMessage())) {
                    return;
                }
                ToastHelper.showShortToast(CONNECT_EXCEPTION);
            } else {
                ToastHelper.showShortToast("未知错误：" + e.getMessage());
            }

        }

    }

    @Override
    public void onComplete() {

    }

    public CommonSubscriber(BaseView view) {
        this.mView = view;
    }
}
