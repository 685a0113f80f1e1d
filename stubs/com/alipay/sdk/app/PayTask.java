// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which needs the Alipay app and
// its servers. Every payment ends unpaid ("6001", cancelled) unless a test sets the status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus = "6001";

    /** For tests: the resultStatus the next payV2 answers, then back to unpaid. */
    public static void setNextResultStatus(String status) {
        nextStatus = status;
    }

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", nextStatus);
        result.put("memo", "9000".equals(nextStatus) ? "" : "用户取消");
        result.put("result", orderInfo == null ? "" : orderInfo);
        nextStatus = "6001";
        return result;
    }
}
