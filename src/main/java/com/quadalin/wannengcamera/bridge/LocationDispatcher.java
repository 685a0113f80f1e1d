/*
 * Passes location results, coordinate updates and path changes to one static listener. It calls
 * the listener synchronously and ignores events while none is set.
 */
package com.quadalin.wannengcamera.bridge;

public class LocationDispatcher {
    private static LocationListener listener;

    public static void setListener(LocationListener listener) {
        LocationDispatcher.listener = listener;
    }

    public static void notifyLocation(String address, String lo, String la, boolean isLock, boolean isShootLaLo) {
        if (listener != null) {
            listener.onLocationResolved(address, lo, la, isLock, isShootLaLo);
        }
    }

    /**
     * isLock is a boxed Boolean that is unboxed for the listener, so passing null throws
     * NullPointerException whenever a listener is set.
     */
    public static void notifyCoordinates(String lo, String la, Boolean isLock) {
        if (listener != null) {
            listener.onCoordinates(lo, la, isLock);
        }
    }

    public static void notifyPath(String path) {
        if (listener != null) {
            listener.onPathChanged(path);
        }
    }
}
