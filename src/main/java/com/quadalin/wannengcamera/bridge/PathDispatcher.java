/*
 * Forwards a path string synchronously to one static listener and drops it when none is
 * registered.
 */
package com.quadalin.wannengcamera.bridge;

public class PathDispatcher {
    private static PathListener listener;

    public static void setListener(PathListener l) {
        listener = l;
    }

    public static void notifyPath(String path) {
        if (listener != null) {
            listener.onPathChanged(path);
        }
    }

    public interface PathListener {
        void onPathChanged(String path);
    }
}
