/*
 * Immutable value fixed at construction, pairing a lock slot index with its preview media, a lock
 * flag and a display name.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

/**
 * One piece of a control panel as shown in the unlock dialog: its lock slot, preview media, lock
 * state and display name.
 */
public class LockTempModel {
    private final int id;
    private final Media media;
    /**
     * Copied when the object is built, so it does not follow later unlocks in ControlLockModel.
     */
    private final boolean lock;
    private final String nameLock;

    public LockTempModel(int id, Media media, boolean lock, String nameLock) {
        this.id = id;
        this.media = media;
        this.lock = lock;
        this.nameLock = nameLock;
    }

    public int getId() {
        return id;
    }

    public Media getMedia() {
        return media;
    }

    public boolean isLock() {
        return lock;
    }

    public String getNameLock() {
        return nameLock;
    }
}
