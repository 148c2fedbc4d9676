package com.hengtian.common.utils;

/**
 * Tells a second tap that comes too soon after the last accepted one.
 */
public class ClickOnUtil {
    private static final long INTERVAL = 500;
    private static long sLastClickTime;

    public static boolean isDoubleClickQuickly() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
