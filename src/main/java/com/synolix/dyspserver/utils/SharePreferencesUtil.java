/*
 * Reads and writes single values in one private SharedPreferences file named by FILLNAME. get and
 * put choose the typed accessor from the runtime class of the value or default, and only String,
 * Integer, Boolean, Float and Long are handled. put and clear save with commit, which blocks until
 * written, while remove applies asynchronously; getAll exposes the whole file.
 */
package com.synolix.dyspserver.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.SharedPreferencesCompat;

import java.util.Map;

/**
 * 描述： Preference工具类封装
 */

public class SharePreferencesUtil {

    /**
     * Public and not final: changing it makes every method open a different file, and existing
     * entries stay in the old one.
     */
    public static String FILLNAME = "config";

    /**
     * Returns null for a null context, or for a default of any other type such as null or a
     * Double. A key saved as one type and read with another throws ClassCastException in the
     * platform getter, e.g. saving 5 as an Integer and reading it with 5L.
     */
    public static Object get(Context context, String key, Object defaultObject) {
        if (context == null) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences(FILLNAME, Context.MODE_PRIVATE);

        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void put(Context context, String key, Object object) {
        SharedPreferences sp = context.getSharedPreferences(FILLNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Values of other types, including null, write nothing, yet the empty edit is still
        // committed.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILLNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILLNAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.commit();
    }

    public static Map<String, ?> getAll(Context context) {

        SharedPreferences sp = context.getSharedPreferences(FILLNAME, Context.MODE_PRIVATE);

        return sp.getAll();
    }

}
