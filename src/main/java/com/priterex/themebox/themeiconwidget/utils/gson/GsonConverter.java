/*
 * Holds one shared Gson built with snake_case field naming. A field named previewUrl reads and
 * writes the key preview_url, so callers must go through gson() for the keys to match.
 */
package com.priterex.themebox.themeiconwidget.utils.gson;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson used for server replies and for models passed between screens: Java fields map to
 * snake_case keys.
 */
public class GsonConverter {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();

    public static Gson gson() {
        return GSON;
    }
}
