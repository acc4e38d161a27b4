package com.priterex.themebox.themeiconwidget.presentation.service;

import android.inputmethodservice.InputMethodService;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.priterex.themebox.themeiconwidget.databinding.LayoutKeyboardImeBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyboardView;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.listener.KeyOnListener;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.model.KeyEvent;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.key.KeyboardUtil;

/**
 * This app's input method: shows the themed keyboard (layout_keyboard_ime) with the theme saved by
 * KeyboardUtil and commits its keys to the focused editor. A newly saved theme is picked up the
 * next time an editor starts input.
 */
public class KeyboardService extends InputMethodService implements KeyOnListener {
    private LayoutKeyboardImeBinding binding;
    private ContentModel theme;

    @Override
    public View onCreateInputView() {
        binding = LayoutKeyboardImeBinding.inflate(getLayoutInflater());
        theme = KeyboardUtil.getTheme();
        binding.keyboard.setThemeKeyboard(theme);
        binding.keyboard.setKeyOnListener(this);
        return binding.getRoot();
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        // With a hardware keyboard the system starts input without creating the input view.
        if (binding == null) return;
        ContentModel saved = KeyboardUtil.getTheme();
        if (Helper.checkChangerThemeKeyboard(theme, saved)) {
            theme = saved;
            binding.keyboard.setThemeKeyboard(theme);
        }
        binding.keyboard.showEmoji(false);
        binding.keyboard.setKeyboard(KeyboardView.KEYBOARD_LETTERS);
    }

    @Override
    public void onClick(KeyEvent keyEvent) {
        InputConnection ic = getCurrentInputConnection();
        switch (keyEvent.type()) {
            case KeyEvent.TYPE_TEXT:
                if (ic != null) ic.commitText(keyEvent.text(), 1);
                break;
            case KeyEvent.TYPE_SPACE:
                if (ic != null) ic.commitText(" ", 1);
                break;
            case KeyEvent.TYPE_DELETE:
                delete();
                break;
            case KeyEvent.TYPE_ENTER:
                // Runs the editor's action (search, send, ...) when it has one, else a new line.
                sendKeyChar('\n');
                break;
            case KeyEvent.TYPE_SYMBOL:
                binding.keyboard.setKeyboard(KeyboardView.KEYBOARD_SYMBOLS);
                break;
            case KeyEvent.TYPE_ABC:
                binding.keyboard.setKeyboard(KeyboardView.KEYBOARD_LETTERS);
                break;
            case KeyEvent.TYPE_SHIFT:
            case KeyEvent.TYPE_SYMBOL_SHIFT:
                binding.keyboard.onShift();
                break;
            case KeyEvent.TYPE_EMOJI:
                binding.keyboard.showEmoji(true);
                break;
            case KeyEvent.TYPE_EMOJI_ABC:
                binding.keyboard.showEmoji(false);
                break;
        }
    }

    /** Holding delete keeps deleting. */
    @Override
    public void onHold(KeyEvent keyEvent) {
        if (keyEvent.type() == KeyEvent.TYPE_DELETE) {
            delete();
        }
    }

    @Override
    public void onLongClick(KeyEvent keyEvent) {
    }

    /** Removes the selection, or else the code point before the cursor (a whole emoji). */
    private void delete() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        if (TextUtils.isEmpty(ic.getSelectedText(0))) {
            ic.deleteSurroundingTextInCodePoints(1, 0);
        } else {
            ic.commitText("", 1);
        }
    }
}
