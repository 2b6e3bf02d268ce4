/*
 * Shows centred toasts with a custom layout. The static methods lazily create one shared helper
 * bound to the application context, store the message on it, then build a fresh Toast from that
 * message and show it. Because the message is a field, setMessage must precede createShortToast or
 * createLongToast.
 */
package com.priroria.power.shudian.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.priroria.power.shudian.R;
import com.priroria.power.shudian.app.App;

public class ToastHelper {
    String message;
    Context context;
    /**
     * Shared by the static show methods; created on first use and never replaced.
     */
    static ToastHelper instance;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public static void showShortToast(String msg) {
        if (instance == null) {
            instance = new ToastHelper(App.getInstance());
        }
        instance.setMessage(msg);
        instance.createShortToast().show();
    }

    public static void showLongToastById(int msgId) {
        showLongToast(App.getInstance().getString(msgId));
    }

    public static void showLongToast(String msg) {
        if (instance == null) {
            instance = new ToastHelper(App.getInstance());
        }
        instance.setMessage(msg);
        instance.createLongToast().show();
    }

    /**
     * The toast built most recently; showToast replays it and does nothing before any has been
     * built.
     */
    Toast toast;

    public Toast createLongToast() {
        // Each call inflates a new view and Toast, replacing the previous one in the toast field.
        View toastRoot = View.inflate(context, R.layout.dialog_toast, null);
        TextView tv_toast_msg = toastRoot.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        tv_toast_msg.setText(message);
        return toast;
    }

    public Toast createShortToast() {
        View toastRoot = View.inflate(context, R.layout.dialog_toast, null);
        TextView tv_toast_msg = toastRoot.findViewById(R.id.tv_toast_msg);
        toast = new Toast(context);
        toast.setView(toastRoot);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        tv_toast_msg.setText(message);
        return toast;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void showToast() {
        if (toast != null) {
            toast.show();
        }
    }
}
