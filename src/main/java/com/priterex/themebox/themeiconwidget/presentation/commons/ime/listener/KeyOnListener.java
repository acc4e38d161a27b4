/*
 * Callback contract that both KeyViews and the emoji grid use to report presses to the keyboard's
 * host.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons.ime.listener;

import com.priterex.themebox.themeiconwidget.presentation.commons.ime.model.KeyEvent;

/**
 * Key callbacks of the themed keyboard. onLongClick comes once when a press turns long, then
 * onHold repeats while the key stays pressed.
 */
public interface KeyOnListener {
    /**
     * Also receives emoji taps.
     */
    void onClick(KeyEvent keyEvent);

    void onHold(KeyEvent keyEvent);

    void onLongClick(KeyEvent keyEvent);
}
