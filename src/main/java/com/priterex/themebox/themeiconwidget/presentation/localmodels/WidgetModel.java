/*
 * Describes either a widget or an empty widget slot; the constructor used decides which, and
 * isAvailable tells them apart by parentId and mediaList. Lists given to the full constructor are
 * copied, but the getters return the internal lists.
 */
package com.priterex.themebox.themeiconwidget.presentation.localmodels;

import com.priterex.themebox.themeiconwidget.domain.model.Media;

import java.util.ArrayList;
import java.util.List;

/**
 * One widget: sizeType 1 small / 2 large; type 1 a static image (mediaList[0]), otherwise an
 * animation (thumbnail[0].url.full) over frames (mediaList). parentId -1 marks an empty slot.
 */
public class WidgetModel {
    /**
     * Stays -1 for the default and empty-slot constructors, so both build models that isAvailable
     * rejects.
     */
    private long parentId = -1;
    private int sizeType;
    private int type;
    private int isPrivate;
    private String categoryLog;
    private List<Media> thumbnail = new ArrayList<>();
    private List<Media> mediaList = new ArrayList<>();

    public WidgetModel() {
    }

    /** An empty slot, holding one media with no file so the slot survives flattening. */
    public WidgetModel(int sizeType, int type, String categoryLog) {
        this.sizeType = sizeType;
        this.type = type;
        this.categoryLog = categoryLog;
        // The placeholder media is named by size: widget_small for sizeType 1, widget_large for
        // any other value.
        mediaList.add(new Media(sizeType == 1 ? "widget_small" : "widget_large"));
    }

    public WidgetModel(long parentId, int sizeType, int type, int isPrivate, String categoryLog,
                       List<Media> thumbnail, List<Media> mediaList) {
        this.parentId = parentId;
        this.sizeType = sizeType;
        this.type = type;
        this.isPrivate = isPrivate;
        this.categoryLog = categoryLog;
        // Copies the lists so later changes to the caller's lists do not reach this model; a null
        // list throws.
        this.thumbnail = new ArrayList<>(thumbnail);
        this.mediaList = new ArrayList<>(mediaList);
    }

    public long getParentId() {
        return parentId;
    }

    public int getSizeType() {
        return sizeType;
    }

    public int getType() {
        return type;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public String getCategoryLog() {
        return categoryLog;
    }

    public List<Media> getThumbnail() {
        return thumbnail;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }

    /** A real widget with something to show (not an empty slot). */
    public boolean isAvailable() {
        // An empty slot fails on parentId even though its mediaList holds one media, and a real
        // widget with no frames fails too.
        return parentId != -1 && !mediaList.isEmpty();
    }
}
