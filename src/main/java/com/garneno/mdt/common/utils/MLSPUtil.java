/*
 * Stores and reads settings in one private SharedPreferences file opened by init. Each call picks
 * the typed editor method or getter from the runtime type of the value or default. put writes with
 * apply, so later reads see the value at once while the disk write happens in the background.
 */
package com.garneno.mdt.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储（SharedPreferences）。init 在 Application.onCreate 中调用一次。
 * get 按默认值的类型读取：默认值为 String、Integer、Boolean、Float、Long 时读出同类型的值。
 */
public class MLSPUtil {

    private static final String FILE_NAME = "mdt_sp";

    /**
     * Null until init runs; every other method dereferences it.
     */
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Other types are stored as their toString text, so put(k, 1.5) reads back as the
            // String 1.5. A null value stores null, which SharedPreferences treats as removing the
            // key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A default of any other type, including null, is ignored here, and the stored String or
        // null is returned. Reading a key as a different type than it was written makes
        // SharedPreferences throw ClassCastException.
        return sp.getString(key, null);
    }

    public static void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
