/*
 * Keeps the keyboard theme in Prefs as JSON through the shared Gson. The theme is staged in a
 * static field until save() writes it, and getTheme parses a fresh object on each call.
 */
package com.priterex.themebox.themeiconwidget.utils.key;

import android.text.TextUtils;

import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

/**
 * The keyboard theme: set the one being applied with setEditingTheme, persist it with save(), and
 * the input method reads it back with getTheme().
 */
public class KeyboardUtil {
    private static final String KEY_KEYBOARD_THEME = "KEYBOARD_THEME";
    private static ContentModel editingTheme;

    public static void setEditingTheme(ContentModel theme) {
        editingTheme = theme;
    }

    public static void save() {
        Prefs.putString(KEY_KEYBOARD_THEME, GsonConverter.gson().toJson(editingTheme));
    }

    /** The saved theme, or null when none was saved. */
    public static ContentModel getTheme() {
        String json = Prefs.getString(KEY_KEYBOARD_THEME, null);
        // An empty or missing value gives null. A stored JSON null, written when save() ran with
        // nothing staged, also parses to null.
        return TextUtils.isEmpty(json) ? null : GsonConverter.gson().fromJson(json, ContentModel.class);
    }
}
