/*
 * Wraps the single private SharedPreferences file named by PREFERENCES, which every data source in
 * this package uses, with typed static getters and setters. The getters supply fixed defaults
 * (empty string, empty set, 0, 0f, 0L, false), so callers cannot tell an absent key from a stored
 * default. Each setter opens its own editor and finishes with apply(), which updates memory at
 * once and writes to disk in the background.
 */
package com.valteno.creatuaplicacion.datasource.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PreferenceHelper {

    public static final String PREFERENCES = "cta_preferences";

    private static SharedPreferences getPreferences(Context context) {
        // Looked up on every call; the framework returns the same instance for the same file name,
        // so values written through one call are visible to the next read.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static Set<String> getStringSet(Context context, String key) {
        // A new empty set is the default on each call, so callers can iterate without a null
        // check.
        return getPreferences(context).getStringSet(key, new HashSet<>());
    }

    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static float getFloat(Context context, String key) {
        return getPreferences(context).getFloat(key, 0f);
    }

    public static long getLong(Context context, String key) {
        return getPreferences(context).getLong(key, 0L);
    }

    public static boolean getBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(key, value).apply();
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putStringSet(key, values).apply();
    }

    public static void putBoolean(Context context, String key, boolean boolValue) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putBoolean(key, boolValue).apply();
    }

    public static void putLong(Context context, String key, long longValue) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putLong(key, longValue).apply();
    }

    public static void putInt(Context context, String key, int intValue) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putInt(key, intValue).apply();
    }

    public static void putFloat(Context context, String key, float floatValue) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putFloat(key, floatValue).apply();
    }

    public static void putDouble(Context context, String key, double doubleValue) {
        SharedPreferences preferences = getPreferences(context);
        // The double is kept as its raw long bits, so reading it back needs getLong followed by
        // Double.longBitsToDouble.
        preferences.edit().putLong(key, Double.doubleToRawLongBits(doubleValue)).apply();
    }

    public static void remove(Context context, String key) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().remove(key).apply();
    }

    public static void clear(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Removes every key in the file, including user, company, filter and app id entries.
        preferences.edit().clear().apply();
    }
}
