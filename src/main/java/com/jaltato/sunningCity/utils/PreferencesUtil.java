/*
 * Keeps the app's settings in one private SharedPreferences file named "sunningCity". init must
 * run before any other call, because every method reads the static handle it sets. Strings and
 * booleans pass straight through. setObject and getObject convert objects to and from Java
 * serialization. When getObject cannot produce an object, it returns the caller's default instead.
 */
package com.jaltato.sunningCity.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's stored settings; Serializable beans are kept as Base64 of their serialized form.
 */
public class PreferencesUtil {
    /**
     * Null until init runs; any call made before then fails on this field.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences("sunningCity", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply queues the write and returns at once; a read right after already sees the new
        // value through this same object.
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void setObject(String key, Serializable object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            // NO_WRAP keeps the text on one line, and the decode step below must use the same
            // flag.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            // A failed write is only logged, so any earlier value under the key stays in place.
            LogUtils.e("PreferencesUtil", "setObject " + key + ": " + e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getObject(String key, T defValue) {
        String value = getString(key, "");
        // An empty stored string is treated the same as a missing key.
        if (value.isEmpty()) {
            return defValue;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            // The cast is unchecked, so a stored object of another type fails only at the caller's
            // assignment, outside this try.
            return (T) in.readObject();
        } catch (Exception e) {
            LogUtils.e("PreferencesUtil", "getObject " + key + ": " + e);
            return defValue;
        }
    }
}
