/*
 * Immutable request body for one traffic record: content id, type code and value. Only the content
 * id has a getter; the other two fields are read only when the object is serialized.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

/**
 * Body of the traffic POST. JSON: {"content_id","type","value"}. Types: 15 icon, 17 wallpaper,
 * 18 theme, 19 keyboard, 20 control panel.
 */
public class LogTraffic {
    private final long contentId;
    private final int type;
    private final int value;

    public LogTraffic(long contentId, int type, int value) {
        this.contentId = contentId;
        this.type = type;
        this.value = value;
    }

    public long getContentId() {
        return contentId;
    }
}
