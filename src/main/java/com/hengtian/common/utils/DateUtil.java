package com.hengtian.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Formats a time stamp in epoch milliseconds, given as text, as "yyyy-MM-dd HH:mm:ss"; "" when there is none. */
    public static String format(String millis) {
        if (millis == null || millis.isEmpty()) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(Long.parseLong(millis)));
    }
}
