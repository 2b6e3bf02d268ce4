/*
 * Maps each payment-model code string to a display label and an icon resource. PayItem and
 * PayFragment match DTO codes against code, and an iconRes of 0 marks a type that has no drawable.
 */
package com.priroria.power.shudian.ui.wallet.fragments.pay;

import com.priroria.power.shudian.R;

public enum PayType {
    AMOUNT("AMOUNT", "余额支付", R.drawable.ic_pay_amount),
    MPAY("MPAY", "MPAY支付", 0),
    IPAY88("IPAY88", "IPAY88支付", 0),
    LINE_PAY("LINE_PAY", "line支付", R.drawable.ic_line_pay),
    APPLE_PAY("APPLE_PAY", "苹果支付", R.drawable.ic_apple_pay),
    ALIPAY_APP("ALIPAY_APP", "支付宝支付", R.drawable.ic_alipay_pay),
    WXPAY_APP("WXPAY_APP", "微信支付", R.drawable.ic_wechat_pay),
    MASTERCARD("MASTERCARD", "MASTERCARD支付", 0),
    VISA("VISA", "VISA支付", R.drawable.ic_visa_pay);
    public final String code;
    public final String label;
    public final int iconRes;

    PayType(String code, String label, int iconRes) {
        this.code = code;
        this.label = label;
        this.iconRes = iconRes;
    }
}
