/*
 * Drives a TextView from CountDownTimer callbacks: each tick disables it and shows the seconds
 * left, and the finish callback re-enables it and restores the text read at construction.
 */
package com.priroria.commons.helper;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码倒计时: 倒计时期间按钮不可点击并显示剩余秒数, 结束后恢复原文字
 */
public class VerifyCodeTimer extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured once here, so any text set on the view after construction is overwritten by
        // onFinish.
        this.originalText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        // 向上取整, 60000ms 显示 "60s"
        textView.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(originalText);
    }
}
