package com.zenrelor.pictureold.lib.d0;

/** isDoubleClick(): true for a tap less than 800 ms after the previous one. */
public final class DoubleClickGuard {
    private static long lastClick;

    public static boolean isDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 800;
        lastClick = now;
        return fast;
    }
}
