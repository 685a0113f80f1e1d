package com.zenrelor.pictureold.lib.d0;

/** a(): true for a tap less than 800 ms after the previous one. */
public final class e_2 {
    private static long lastClick;

    public static boolean a() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClick < 800;
        lastClick = now;
        return fast;
    }
}
