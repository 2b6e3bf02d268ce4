// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android can't run here: it pays in the Alipay app or on
// Alipay's own web pages). Alipay is a billing service, so payV2 answers as Alipay does when the user leaves the
// payment unpaid: resultStatus "6001" (user cancelled). Only test code sets `paid`, to follow the paid branch.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Set by tests only: Alipay answers "9000" (paid). */
    public static volatile boolean paid;

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户中途取消");
        return result;
    }
}
