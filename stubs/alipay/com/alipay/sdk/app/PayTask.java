/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask, which is not served and whose payment
 * service can't be reached here. Only the call the app makes is kept: payV2 answers the
 * resultStatus the SDK would give. It answers "user cancelled" (6001, unpaid) unless a test has
 * called setAnswerPaid(true), then it answers "paid" (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean answerPaid = false;

    public PayTask(Activity activity) {
    }

    /** Only tests call this: makes the following payments answer paid (true) or cancelled (false). */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerPaid ? "9000" : "6001");
        return result;
    }
}
