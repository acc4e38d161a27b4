/*
 * Static helpers that read and write typed values in one private SharedPreferences file owned by
 * App's instance. Every call fetches the preferences again, so nothing is held here. Writes go
 * through an editor and apply(), which updates the in-memory values at once and saves them to disk
 * asynchronously, so a read right after a put already sees the new value.
 */
package com.priterex.themebox.themeiconwidget.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.priterex.themebox.themeiconwidget.App;

/**
 * App-wide key/value settings. The preferences are looked up on each call, so Prefs works as soon
 * as App has been created, including from static initialisers.
 */
public class Prefs {
    /**
     * File name of the preferences; values saved under one name are not visible under another.
     */
    private static final String NAME = "app_prefs";

    private static SharedPreferences prefs() {
        return App.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
