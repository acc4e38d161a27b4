/*
 * Holds one theme's id, privacy flag, thumbnails, contents and categories, filled by
 * deserialization or by the setters. getContentByType scans contents in order, and getLogCateName
 * reads only the first category. The setters copy the given list into a new ArrayList, so later
 * changes to the caller's list do not reach this object. Passing null to a setter throws
 * NullPointerException.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A home-screen theme or a call theme: a set of contents, one per type. JSON:
 * {"id","private","thumbnail":[Media],"contents":[ContentModel],"categories":[Category]}.
 */
public class ThemeModel {
    private long id;
    @SerializedName("private")
    private int isPrivate;
    @SerializedName("thumbnail")
    private List<Media> thumbnails = new ArrayList<>();
    private List<ContentModel> contents = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public List<Media> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<Media> thumbnails) {
        this.thumbnails = new ArrayList<>(thumbnails);
    }

    /** Entries may be null (a custom theme without a wallpaper or icons). */
    public void setContents(List<ContentModel> contents) {
        this.contents = new ArrayList<>(contents);
    }

    /** First content of that type, skipping null entries, or null. */
    public ContentModel getContentByType(int type) {
        for (ContentModel content : contents) {
            // For contents [null, type 3, type 5, another type 5], asking for type 5 returns the
            // first type-5 entry.
            if (content != null && content.getType() == type) return content;
        }
        return null;
    }

    /** Name of the first category, for logging; "none" without one. */
    public String getLogCateName() {
        // Covers a null list, an empty list and a null first entry alike.
        if (categories == null || categories.isEmpty() || categories.get(0) == null) return "none";
        return categories.get(0).getName();
    }
}
