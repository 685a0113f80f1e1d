/*
 * Declares the three location callbacks; coordinates arrive as strings, not numbers.
 */
package com.quadalin.wannengcamera.bridge;

public interface LocationListener {
    void onLocationResolved(String address, String lo, String la, boolean isLock, boolean isShootLaLo);
    void onCoordinates(String lo, String la, boolean isLock);
    void onPathChanged(String path);
}
