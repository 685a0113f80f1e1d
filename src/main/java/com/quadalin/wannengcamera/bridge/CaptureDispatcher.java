/*
 * Relays capture events from any caller to one listener held in a static field; each setListener
 * call replaces the previous listener. File-saved and finished events are posted to the main
 * thread, while captured events are delivered on the caller's thread. Each posted lambda keeps the
 * listener that was current at notify time.
 */
package com.quadalin.wannengcamera.bridge;

import android.os.Handler;
import android.os.Looper;

public class CaptureDispatcher {
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static CaptureListener listener;

    public static void setListener(CaptureListener listener) {
        CaptureDispatcher.listener = listener;
    }

    // 在主线程回调
    public static void notifyFileSaved(String path, int status) {
        CaptureListener current = listener;
        if (current != null) {
            handler.post(() -> current.onFileSaved(path, status));
        }
    }

    public static void notifyCaptured(Object any, int layoutId, int source, String tid) {
        CaptureListener current = listener;
        if (current != null) {
            current.onCaptured(any, layoutId, source, tid);
        }
    }

    public static void notifyFinished() {
        CaptureListener current = listener;
        if (current != null) {
            handler.post(() -> current.onFinished());
        }
    }
}
