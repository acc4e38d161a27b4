/*
 * Models one downloadable content from the server and answers lookups over its media. Key-type
 * lookups (getMedia, getMedias, haveMedia) scan the contents list in order, matching without
 * regard to case. getAllMedia flattens every media group for download. getWidgetModels splits
 * widget media into WidgetModel entries by parent id, with help from addWidget and containsFile.
 * Every list field starts empty and every color starts as #FFFFFF, so absent JSON keys leave
 * usable defaults.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

import com.google.gson.annotations.SerializedName;
import com.priterex.themebox.themeiconwidget.domain.model.walllive.ImageResult;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One content: an icon pack (type 9), widget set (10), wallpaper (11), keyboard (12), control
 * panel (13), or a call-theme part (1 background, 2 avatar, 3 actions). JSON:
 * {"id","type","private","content":[Media],"thumbnail":[Media],"categories":[Category],
 * "normal_portraits","backgrounds","specials","normal_landscapes":[Media] (control panels),
 * "color","color2","color3","color4":"#RRGGBB"}.
 */
public class ContentModel {
    private long id;
    private int type;
    @SerializedName("private")
    private int isPrivate;
    @SerializedName("content")
    private List<Media> contents = new ArrayList<>();
    @SerializedName("thumbnail")
    private List<Media> thumbnails = new ArrayList<>();
    private List<Category> categories = new ArrayList<>();
    private List<Media> normalPortraits = new ArrayList<>();
    private List<Media> backgrounds = new ArrayList<>();
    private List<Media> specials = new ArrayList<>();
    private List<Media> normalLandscapes = new ArrayList<>();
    private String color = "#FFFFFF";
    private String color2 = "#FFFFFF";
    private String color3 = "#FFFFFF";
    private String color4 = "#FFFFFF";

    public ContentModel() {
    }

    /** A wallpaper (type 11) from an image-search item; its one media is saved as wallpaper_<id>.jpg. */
    public ContentModel(ImageResult.Item item) {
        id = item.getId();
        type = 11;
        isPrivate = item.getIsPrivate();
        // For example, item id 42 gives wallpaper_42.jpg for both the content and the thumbnail.
        // Each is a separate Media over a Url built from the same item URLs.
        String fileName = "wallpaper_" + item.getId() + ".jpg";
        contents.add(new Media(fileName, new Media.Url(item.getUrls())));
        thumbnails.add(new Media(fileName, new Media.Url(item.getUrls())));
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsPrivate() {
        return isPrivate;
    }

    public List<Media> getContents() {
        return contents;
    }

    public void setContents(List<Media> contents) {
        // The argument is copied into a new ArrayList, so later changes to the caller's list do
        // not reach this model. A null argument throws NullPointerException.
        this.contents = new ArrayList<>(contents);
    }

    public List<Media> getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(List<Media> thumbnails) {
        this.thumbnails = new ArrayList<>(thumbnails);
    }

    public void setCategories(List<Category> categories) {
        this.categories = new ArrayList<>(categories);
    }

    /** Name of the first category, for logging; "none" without one. */
    public String getLogCateName() {
        // The checks cover a null list, an empty list and a null first element. A first category
        // whose name is null still returns null here.
        if (categories == null || categories.isEmpty() || categories.get(0) == null) return "none";
        return categories.get(0).getName();
    }

    public List<Media> getNormalPortraits() {
        return normalPortraits;
    }

    public List<Media> getBackgrounds() {
        return backgrounds;
    }

    public List<Media> getSpecials() {
        return specials;
    }

    public List<Media> getNormalLandscapes() {
        return normalLandscapes;
    }

    public String getColor() {
        return color;
    }

    public String getColor2() {
        return color2;
    }

    public String getColor3() {
        return color3;
    }

    public String getColor4() {
        return color4;
    }

    /** First media of that key type (ignoring case), or null. */
    public Media getMedia(String keyType) {
        for (Media media : contents) {
            // keyType must not be null, since it is the receiver of equalsIgnoreCase. A media with
            // a null key type never matches.
            if (keyType.equalsIgnoreCase(media.getKeyType())) return media;
        }
        return null;
    }

    /** Every media of that key type (ignoring case); never null. */
    public List<Media> getMedias(String keyType) {
        List<Media> result = new ArrayList<>();
        for (Media media : contents) {
            if (keyType.equalsIgnoreCase(media.getKeyType())) result.add(media);
        }
        return result;
    }

    public boolean haveMedia(String keyType) {
        return getMedia(keyType) != null;
    }

    /**
     * Every file to download, as the same instances the other getters return: contents first
     * (a keyboard's font is contents[0]), then the control-panel groups.
     */
    public List<Media> getAllMedia() {
        // There is no de-duplication: a Media listed in two groups appears twice. The order is
        // contents, portraits, backgrounds, specials, then landscapes.
        List<Media> all = new ArrayList<>(contents);
        all.addAll(normalPortraits);
        all.addAll(backgrounds);
        all.addAll(specials);
        all.addAll(normalLandscapes);
        return all;
    }

    /**
     * The widgets of one size, in source order: group 2 takes the media whose key type starts with
     * widget_small, group 3 those starting with widget_large. Each run of media with one parent id
     * is a widget (a run also ends when a file name repeats, so a widget picked for two slots stays
     * two widgets); its thumbnails are the thumbnails with that parent id. Media with parent id -1
     * are empty slots, kept as placeholders only when withEmpty is true.
     */
    public List<WidgetModel> getWidgetModels(int group, boolean withEmpty) {
        // Any group other than 2 is treated as large, using the prefix widget_large and size type
        // 2.
        String prefix = group == 2 ? "widget_small" : "widget_large";
        int sizeType = group == 2 ? 1 : 2;
        List<WidgetModel> result = new ArrayList<>();
        List<Media> run = new ArrayList<>();
        for (Media media : contents) {
            // Keys are lowercased for the prefix test, so WIDGET_SMALL_X matches. A null key
            // becomes empty and is skipped.
            String key = media.getKeyType() == null ? "" : media.getKeyType().toLowerCase();
            if (!key.startsWith(prefix)) continue;
            if (media.getParentId() == -1) {
                // A placeholder first closes the pending run, so widgets before and after an empty
                // slot never merge.
                addWidget(result, run, sizeType);
                if (withEmpty) result.add(new WidgetModel(sizeType, 1, getLogCateName()));
                continue;
            }
            // Worked example for group 2 with withEmpty true, entries written as parent id/file:
            // 5/a, 5/b, -1, 7/c, 7/c. 5/a and 5/b share a run, and -1 flushes it as widget 5 and
            // adds a placeholder. 7/c starts a new run. The second 7/c repeats a file, so it
            // flushes the first as its own widget, and the end flushes the last. Result: widget 5,
            // placeholder, widget 7, widget 7.
            if (!run.isEmpty() && (run.get(0).getParentId() != media.getParentId() || containsFile(run, media))) {
                addWidget(result, run, sizeType);
            }
            run.add(media);
        }
        addWidget(result, run, sizeType);
        return result;
    }

    private static boolean containsFile(List<Media> run, Media media) {
        for (Media m : run) {
            // Objects.equals treats two null file names as equal, so they count as a repeat.
            if (Objects.equals(m.getFileName(), media.getFileName())) return true;
        }
        return false;
    }

    /** Turns the pending run into a widget (type 1 static image, 2 animated frames) and empties it. */
    private void addWidget(List<WidgetModel> result, List<Media> run, int sizeType) {
        if (run.isEmpty()) return;
        Media first = run.get(0);
        String key = first.getKeyType();
        // Only a key exactly equal to widget_small or widget_large, ignoring case, gives type 1; a
        // longer key such as widget_small_2 gives 2. The first media of the run decides the type
        // for the whole run.
        int widgetType = "widget_small".equalsIgnoreCase(key) || "widget_large".equalsIgnoreCase(key) ? 1 : 2;
        List<Media> thumbs = new ArrayList<>();
        for (Media thumb : thumbnails) {
            // Thumbnails are matched by the first media's parent id, so every widget with that
            // parent id gets the same thumbnails. For example, both widget-7 entries in the
            // example above get the same set.
            if (thumb.getParentId() == first.getParentId()) thumbs.add(thumb);
        }
        result.add(new WidgetModel(first.getParentId(), sizeType, widgetType, isPrivate, getLogCateName(), thumbs, run));
        run.clear();
    }
}
