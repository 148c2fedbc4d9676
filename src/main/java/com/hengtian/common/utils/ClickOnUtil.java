package com.hengtian.common.utils;

import android.os.SystemClock;

/**
 * Tells a second tap that comes too soon after the last accepted one.
 */
public class ClickOnUtil {
    private static final long INTERVAL = 500;
    private static long sLastClickTime = -INTERVAL;

    public static boolean isDoubleClickQuickly() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < INTERVAL) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
