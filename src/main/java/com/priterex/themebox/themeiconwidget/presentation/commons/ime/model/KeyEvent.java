/*
 * Immutable value passed from the keys and the emoji grid to the host's KeyOnListener.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons.ime.model;

/**
 * One key press on the themed keyboard: what kind of key it was and the text it carries (the
 * label shown on the key at that moment, or the emoji picked).
 */
public final class KeyEvent {
    /** Letters page (the "ABC" key on the symbols page). */
    public static final int TYPE_ABC = 0;
    /** Leaves the emoji page (the "ABC" key on the emoji page). */
    public static final int TYPE_EMOJI_ABC = 1;
    /** A character key or an emoji: commit {@link #text()}. */
    public static final int TYPE_TEXT = 2;
    /**
     * For this and the other non-character types, the text is simply the key's label, which is
     * empty when the key has none.
     */
    public static final int TYPE_DELETE = 3;
    /** Opens the emoji page. */
    public static final int TYPE_EMOJI = 4;
    public static final int TYPE_ENTER = 5;
    public static final int TYPE_SPACE = 6;
    /** Symbols page (the "?123" key). */
    public static final int TYPE_SYMBOL = 8;
    /** Shift on the letters page. */
    public static final int TYPE_SHIFT = 9;
    /** Second symbols page toggle (the "#+=" key), handled as a shift. */
    public static final int TYPE_SYMBOL_SHIFT = 11;

    /**
     * Taken from a key's android:tag, or set to TYPE_TEXT by the emoji grid.
     */
    private final int type;
    private final String text;

    public KeyEvent(int type, String text) {
        this.type = type;
        // From the shown callers, text is never null: KeyView passes its label text and
        // EmojiPicker passes an emoji.
        this.text = text;
    }

    public int type() {
        return type;
    }

    public String text() {
        return text;
    }
}
