/*
 * Persists control-panel state in Prefs as JSON through the shared Gson. It holds one saved theme,
 * plus one lock-state entry per theme id, stored under the key prefix followed by the id. The
 * theme is saved in two steps: setEditingTheme keeps it in a static field, and save() serializes
 * whatever is held at that moment. Reads always parse a new object from the stored string.
 */
package com.priterex.themebox.themeiconwidget.utils.control;

import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ControlLockModel;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

/**
 * Stores the control-panel theme and, per theme id, its lock state. Both are kept as JSON in Prefs.
 */
public final class ControlUtil {
    private static final String KEY_CONTROL_THEME = "CONTROL_THEME";
    /**
     * Key prefix; id 42 gives the key CONTROL_LOCK_42.
     */
    private static final String KEY_CONTROL_LOCK = "CONTROL_LOCK_";

    private static ContentModel editingTheme;

    private ControlUtil() {
    }

    /**
     * The stored lock state of a theme, or a fresh default when none is stored yet.
     */
    public static ControlLockModel getLockModel(long id) {
        ControlLockModel lockModel = GsonConverter.gson()
                .fromJson(Prefs.getString(KEY_CONTROL_LOCK + id, null), ControlLockModel.class);
        // fromJson on a null string gives null, so an id with nothing stored falls back to a
        // default model.
        return lockModel != null ? lockModel : new ControlLockModel();
    }

    /**
     * Written at once: callers do not call save() after an unlock.
     */
    public static void updateLockModel(long id, ControlLockModel lockModel) {
        Prefs.putString(KEY_CONTROL_LOCK + id, GsonConverter.gson().toJson(lockModel));
    }

    /**
     * Held in memory until save().
     */
    public static void setEditingTheme(ContentModel contentModel) {
        editingTheme = contentModel;
    }

    public static void save() {
        // Serializes whatever was last set; with nothing set, Gson writes the JSON null, which
        // later parses back to null.
        Prefs.putString(KEY_CONTROL_THEME, GsonConverter.gson().toJson(editingTheme));
    }

    /**
     * A new copy of the saved theme on every call, or null when none was saved.
     */
    public static ContentModel getControlThemeClone() {
        return GsonConverter.gson().fromJson(Prefs.getString(KEY_CONTROL_THEME, null), ContentModel.class);
    }
}
