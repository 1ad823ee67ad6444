/*
 * Reads and writes single values in the private "teacher_config" preferences of the application
 * object. Writes use apply, so they reach memory at once and the file later, in the background.
 */
package com.renvirix.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvirix.teacher.app.SysApp;

/**
 * The app's key-value settings, in one SharedPreferences file of the application.
 */
public class SPUtils {
    private static final String FILE_NAME = "teacher_config";

    /**
     * Fetched on each call; the framework returns the same instance for the same name.
     */
    private static SharedPreferences sp() {
        return SysApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }
}
