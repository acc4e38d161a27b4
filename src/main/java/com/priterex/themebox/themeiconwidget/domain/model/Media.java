/*
 * Describes one media file by name, key type, file kind, owning widget and a set of URL variants.
 * The constructors cover a server reply, a local file, an explicit name and Url, and a key-only
 * placeholder. The nested Url holds four size variants of one address. Only preview can change
 * after construction, so a local path written there leaves full, small and extraSmall at their
 * earlier values.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

import java.io.File;

/**
 * One image, animation, video or font file of a content. JSON:
 * {"file_name","key_type","type_file","parent_id","url":{"full","preview","small","extra_small"}}.
 * After a download, url.preview holds the local path.
 */
public class Media {
    /**
     * Stays null after the no-arg or key-only constructors unless deserialization fills it.
     */
    private String fileName;
    /** App key for icons (see Helper.getPackageName), widget_small[_gif] / widget_large[_gif] for widgets. */
    private String keyType = "";
    /** Contains "file" for animated (Lottie) media. */
    private String typeFile = "image";
    /** Widget this media belongs to; -1 for none (an empty widget slot). */
    private long parentId = -1;
    /**
     * Every constructor keeps a non-null Url except Media(String, Url), which stores whatever it
     * is given.
     */
    private Url url = new Url();

    public Media() {
    }

    /** A local file: every url variant is its absolute path. */
    public Media(File file) {
        fileName = file.getName();
        // For a file a.png in /x, fileName is "a.png" and all four variants are "/x/a.png".
        url = new Url(file.getAbsolutePath());
    }

    public Media(String fileName, Url url) {
        this.fileName = fileName;
        this.url = url;
    }

    /** A media with no file, only a key type (empty widget slots). */
    public Media(String keyType) {
        // fileName stays null and url stays an empty Url, so all of its variants are null.
        this.keyType = keyType;
    }

    public Url getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getKeyType() {
        return keyType;
    }

    public String getTypeFile() {
        return typeFile;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public static class Url {
        private String full;
        private String preview;
        private String small;
        private String extraSmall;

        public Url() {
        }

        public Url(String all) {
            // Chained assignment, so all four fields refer to the same string.
            full = preview = small = extraSmall = all;
        }

        public Url(Url other) {
            // Copies field by field, so a later setPreview on either object leaves the other
            // unchanged.
            full = other.full;
            preview = other.preview;
            small = other.small;
            extraSmall = other.extraSmall;
        }

        public String getFull() {
            return full;
        }

        public String getPreview() {
            return preview;
        }

        public void setPreview(String preview) {
            this.preview = preview;
        }

        public String getSmall() {
            return small;
        }

        public String getExtraSmall() {
            return extraSmall;
        }
    }
}
