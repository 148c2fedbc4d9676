package com.synolix.dyspserver.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.widget.EditText;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens: request bodies, input checks, formats and device state.
 */
public class CommonUtils {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The map as a JSON request body. */
    public static RequestBody createRequestBody(Map<String, Object> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    /** True when the text holds an emoji (pictographs, symbols, dingbats, emoji joiners). */
    public static boolean containsEmoji(String text) {
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            if ((cp >= 0x1F000 && cp <= 0x1FAFF) || (cp >= 0x2600 && cp <= 0x27BF)
                    || cp == 0xFE0F || cp == 0x200D) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** Milliseconds since the epoch in the given SimpleDateFormat pattern. */
    public static String getTime(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Lets only the given characters into the field; its other filters stay. */
    public static void setInputRegular(EditText editText, String allowedChars) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                if (allowedChars.indexOf(source.charAt(i)) >= 0) {
                    kept.append(source.charAt(i));
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        InputFilter[] filters = editText.getFilters();
        InputFilter[] all = Arrays.copyOf(filters, filters.length + 1);
        all[filters.length] = filter;
        editText.setFilters(all);
    }

    /** className is the service's full class name. */
    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /** A remaining time, e.g. "1小时5分钟", "12分钟", "40秒". */
    public static String secondFormatString(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return hours + "小时" + minutes + "分钟";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return seconds + "秒";
    }

    /** True when the file cannot be decoded as an image. */
    public static boolean isBadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth <= 0 || options.outHeight <= 0;
    }

    /** The image file, scaled down by powers of two until its longer side is at most 1024 px. */
    public static Bitmap createBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > 1024) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** NB device types, in the order of the type picker (AddNbEquipmentActivity): 1 is 烟感. */
    public static String getDeviceType(int deviceType) {
        switch (deviceType) {
            case 1:
                return "烟感";
            case 2:
                return "温感";
            case 3:
                return "手报";
            case 4:
                return "入侵";
            case 5:
                return "紧急按钮";
            case 6:
                return "水侵";
            case 7:
                return "气感";
            default:
                return "";
        }
    }

    /** The host type of a traditional alarm host; no name for its codes is known, so the code shows. */
    public static String getHostType(int hostType) {
        return String.valueOf(hostType);
    }

    /** Equipment kinds as in the equipment tabs: 0 traditional host, 1 NB, 2 video, 3 lock. */
    public static String getNetworkType(int typeId) {
        switch (typeId) {
            case 0:
                return "传统报警器";
            case 1:
                return "NB设备";
            case 2:
                return "视频监控";
            case 3:
                return "智能锁";
            default:
                return "";
        }
    }

    /** Compares dotted version numbers: 1 when a is newer than b, 0 when equal, -1 when older. */
    public static int versionCompare(String a, String b) {
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int numberA = i < partsA.length ? Integer.parseInt(partsA[i].trim()) : 0;
            int numberB = i < partsB.length ? Integer.parseInt(partsB[i].trim()) : 0;
            if (numberA != numberB) {
                return numberA > numberB ? 1 : -1;
            }
        }
        return 0;
    }

    /** A mainland China mobile number: 11 digits starting with 1. */
    public static boolean isMobile(String number) {
        return number.matches("1\\d{10}");
    }

    /** True when GPS or network location is switched on. */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** A resident ID number: 18 characters with a valid check character, or 15 digits. */
    public static boolean isIDNumber(String number) {
        if (number.matches("\\d{15}")) {
            return true;
        }
        if (!number.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    /** The weekday (周一..周日) of a yyyy-MM-dd date; empty when it does not parse. */
    public static String getWeek(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return "";
        }
        String[] weeks = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        return weeks[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** The IMEI; from Android 10 on, apps get none, so the ANDROID_ID stands for it there. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getDeviceId();
    }
}
