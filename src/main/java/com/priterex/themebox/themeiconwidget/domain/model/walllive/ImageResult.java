/*
 * Deserialized result of an image search: a total count plus items, each with an id, a privacy
 * flag and URL variants that reuse Media.Url.
 */
package com.priterex.themebox.themeiconwidget.domain.model.walllive;

import com.google.gson.annotations.SerializedName;
import com.priterex.themebox.themeiconwidget.domain.model.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of the image (lock-screen wallpaper) search. JSON:
 * {"count":N,"items":[{"id","private","urls":{"full","preview","small","extra_small"}}]}.
 */
public class ImageResult {
    private int count;
    /**
     * Starts as an empty list, so a reply that omits items still gives a non-null list.
     */
    private List<Item> items = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private long id;
        /**
         * Read from the JSON key private.
         */
        @SerializedName("private")
        private int isPrivate;
        private Media.Url urls = new Media.Url();

        public long getId() {
            return id;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public Media.Url getUrls() {
            return urls;
        }
    }
}
