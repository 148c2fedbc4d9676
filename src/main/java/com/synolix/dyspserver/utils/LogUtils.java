/*
 * Forwards messages to android.util.Log only while debug is true; the one-argument forms call the
 * two-argument ones with a fixed tag per level, such as "debug" or "error".
 */
package com.synolix.dyspserver.utils;

import android.util.Log;

public class LogUtils {
    /**
     * Public and not final, so any code can set it to false at runtime and silence every level at
     * once.
     */
    public static boolean debug = true;

    public static void d(String msg) {
        d("debug", msg);
    }

    public static void e(String msg) {
        e("error", msg);
    }

    public static void i(String msg) {
        i("info", msg);
    }

    public static void v(String msg) {
        v("verbose", msg);
    }

    public static void w(String msg) {
        w("warn", msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (debug) {
            Log.e(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (debug) {
            Log.v(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }
}
