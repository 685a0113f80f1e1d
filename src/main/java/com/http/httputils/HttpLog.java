/*
 * Formats HTTP request and response details into framed multi-line text and writes it to Logcat
 * under one tag, behind a single global switch. logRequest and logResponse build the message in a
 * StringBuilder, shortening long parameter values and bodies, then pass it to printChunked.
 * printChunked splits anything longer than CHUNK_MAX into numbered pieces. logDebug and logError
 * go straight to printChunked at their own priority. The only shared state is the volatile enabled
 * flag, which every public output method reads first, so a setEnabled call from any thread takes
 * effect on the next call.
 */
package com.http.httputils;

import android.util.Log;

import java.util.Map;

/**
 * Http 日志输出工具类
 * <p>
 * 默认控制台可见 HTTP 请求/响应详情（类似 Postman），
 * 上线前调用 {@link #setEnabled(boolean)} 关闭即可屏蔽所有输出。
 * <p>
 * 查看方式：
 * 1. IDE Logcat：Filter 输入 TAG "HttpApi"，Level 选 Debug / Info
 * 2. adb logcat -s HttpApi:D
 **/
public final class HttpLog {

    /** 日志 TAG — Logcat Filter 搜这个就能看到所有 Http 日志 */
    public static final String TAG = "HttpApi";

    /** 总开关：上线前一个 setEnabled(false) 全部关掉 */
    private static volatile boolean enabled = true;

    /**
     * Private constructor: the class has only static members and is not meant to be instantiated.
     */
    private HttpLog() {}

    // ====================== 开关 ======================

    /** 开关总日志 */
    public static void setEnabled(boolean on) {
        // The field is volatile, so other threads see this write on their next check without
        // locking; a message that has already passed the check still prints.
        enabled = on;
    }

    /** 当前开关状态 */
    public static boolean isEnabled() {
        return enabled;
    }

    // ====================== 通用输出 ======================

    /** Debug 级别日志 */
    public static void logDebug(String msg) {
        // A null message is dropped quietly instead of reaching printChunked, which calls
        // msg.length() and would throw on null.
        if (!enabled || msg == null) return;
        printChunked(Log.DEBUG, msg);
    }

    /** Error 级别日志 */
    public static void logError(String msg) {
        if (!enabled || msg == null) return;
        printChunked(Log.ERROR, msg);
    }

    // ====================== 分段打印（避免单条 Logcat 截断） ======================

    private static final int CHUNK_MAX = 3500;

    /**
     * Writes msg at the given Log priority, cutting it into slices of at most 3500 characters,
     * each prefixed with a 1-based index. For example, an 8000-character message prints as [1]
     * characters 0–3499, [2] 3500–6999 and [3] 7000–7999. The caller must pass a non-null msg.
     */
    private static void printChunked(int level, String msg) {
        // A message of up to CHUNK_MAX characters goes out in one unnumbered call, so short logs
        // carry no [n] prefix.
        if (msg.length() <= CHUNK_MAX) {
            Log.println(level, TAG, msg);
            return;
        }
        int index = 0;
        int start = 0;
        while (start < msg.length()) {
            // Math.min clamps the last slice to the end of the string, so the final piece may be
            // shorter than CHUNK_MAX.
            int end = Math.min(start + CHUNK_MAX, msg.length());
            index++;
            Log.println(level, TAG, "[" + index + "] " + msg.substring(start, end));
            // Moving start to the previous end makes the slices neither overlap nor skip
            // characters; the loop stops once start reaches the length.
            start = end;
        }
    }

    // ====================== 请求/响应 格式化输出 ======================

    /**
     * 打印请求完整信息（URL + Headers + Params + Body），
     * 参数过长时自动截断到 500 字符。
     */
    public static void logRequest(String method, String url,
                                  KeyValueMap<String, String> headers,
                                  Map<String, Object> params,
                                  String bodyReq) {
        // All string building happens after this check, so disabled logging does no formatting
        // work.
        if (!enabled) return;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 HTTP REQUEST \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");
        // Method and url are appended as given; a null value appears as the text null.
        stringBuilder.append("│ ").append(method).append("  ").append(url).append("\n");

        // Headers
        stringBuilder.append("│ ---------- Headers ----------\n");
        // A null headers object prints (none), but an empty one prints only the section title with
        // no lines beneath it.
        if (headers != null) {
            for (String key : headers.keySet()) {
                stringBuilder.append("│ ").append(key).append(": ").append(headers.get(key)).append("\n");
            }
        } else {
            stringBuilder.append("│ (none)\n");
        }

        // Params
        stringBuilder.append("│ ---------- Params ----------\n");
        if (params != null && !params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Null values become the literal null, so the length check below never runs on a
                // null string.
                String valueStr = entry.getValue() == null ? "null" : String.valueOf(entry.getValue());
                // A value longer than 500 characters keeps its first 500 and gains a ...(len=N)
                // suffix giving the full length; a 1200-character value shows 500 characters and
                // then ...(len=1200).
                if (valueStr.length() > 500) {
                    valueStr = valueStr.substring(0, 500) + "...(len=" + String.valueOf(entry.getValue()).length() + ")";
                }
                stringBuilder.append("│ ").append(entry.getKey()).append("=").append(valueStr).append("\n");
            }
        } else {
            stringBuilder.append("│ (none)\n");
        }

        // Body（长文本截断）
        if (bodyReq != null && !bodyReq.isEmpty()) {
            // The Body section appears only for a non-empty body; unlike Headers and Params, it
            // prints no (none) placeholder when absent.
            stringBuilder.append("│ ---------- Body ----------\n");
            // A body over 3000 characters is cut to 3000 plus a length suffix; the whole block can
            // still exceed CHUNK_MAX and then be split by printChunked.
            if (bodyReq.length() > 3000) {
                stringBuilder.append("│ ").append(bodyReq.substring(0, 3000))
                        .append("...(len=").append(bodyReq.length()).append(")\n");
            } else {
                stringBuilder.append("│ ").append(bodyReq).append("\n");
            }
        }

        stringBuilder.append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        // Sent at DEBUG priority, so a Logcat filter set above Debug hides request logs.
        printChunked(Log.DEBUG, stringBuilder.toString());
    }

    /**
     * 打印响应完整信息（HTTP Code + Body），
     * Body 超过 5000 字符自动截断。
     */
    public static void logResponse(String method, String url, int httpCode, String resBody) {
        if (!enabled) return;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n\u250c\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500 HTTP RESPONSE \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\n");
        stringBuilder.append("│ ").append(method).append("  ").append(url).append("\n");
        // httpCode is printed as the raw number, with no check of its range.
        stringBuilder.append("│ httpCode=").append(httpCode).append("\n");

        stringBuilder.append("│ ---------- Body ----------\n");
        // A null body prints (null) instead of leaving the section out, so every response entry
        // has a Body section.
        if (resBody == null) {
            stringBuilder.append("│ (null)\n");
        } else if (resBody.length() > 5000) {
            // Response bodies may reach 5000 characters before being cut, more than the 3000
            // allowed for request bodies; a 6000-character body shows 5000 characters and then
            // ...(len=6000).
            stringBuilder.append("│ ").append(resBody.substring(0, 5000))
                    .append("...(len=").append(resBody.length()).append(")\n");
        } else {
            stringBuilder.append("│ ").append(resBody).append("\n");
        }

        stringBuilder.append("\u2514\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500");
        // A truncated response block is longer than CHUNK_MAX once the 5000-character body and the
        // frame lines are added, so it is always split into at least two numbered pieces.
        printChunked(Log.DEBUG, stringBuilder.toString());
    }
}
