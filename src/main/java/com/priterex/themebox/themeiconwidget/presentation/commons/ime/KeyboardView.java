/*
 * Hosts the keyboard pages and passes theme, listener and shift changes to every KeyView inside
 * them. Both key pages are inflated once into the same container and switched by visibility, so
 * their keys keep their state and listeners across switches. forEachKey walks the view tree
 * recursively. Theme and listener calls start at the root and so also reach the emoji page's keys,
 * while shift changes start at the key container and leave the emoji page alone. The effect loads
 * asynchronously and is applied only if it still belongs to the current theme.
 */
package com.priterex.themebox.themeiconwidget.presentation.commons.ime;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieTask;
import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.databinding.LayoutKeyboardViewBinding;
import com.priterex.themebox.themeiconwidget.databinding.TemplateKeyboardQwertyBinding;
import com.priterex.themebox.themeiconwidget.databinding.TemplateKeyboardSymbolBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.listener.KeyOnListener;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

/**
 * The themed keyboard (layout_keyboard_view): the letters page (template_keyboard_qwerty), the
 * symbols page (template_keyboard_symbol) and the emoji page, over the theme's background.
 * It only reports keys; the host decides what they do (page switches included).
 * <p>
 * Keyboard theme contents: [0] the font (see Helper.getFontByContent), [1] the keyboard
 * background, [2] the key image, [3] the key-press Lottie effect; getColor() is the label colour.
 * Missing entries, or a null theme, keep the plain default look.
 */
public class KeyboardView extends FrameLayout {
    public static final int KEYBOARD_LETTERS = 0;
    /**
     * setKeyboard tests only for this value; every other int, KEYBOARD_LETTERS included, shows the
     * letters page.
     */
    public static final int KEYBOARD_SYMBOLS = 2;

    private final LayoutKeyboardViewBinding binding;
    private final TemplateKeyboardQwertyBinding qwerty;
    private final TemplateKeyboardSymbolBinding symbol;
    /**
     * Shared by both key pages; setKeyboard clears it, so a page switch always starts unshifted.
     */
    private boolean isShift;
    /**
     * Path of the most recently requested effect, compared when a load finishes so that stale
     * results are dropped.
     */
    private String effectPath;

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = LayoutKeyboardViewBinding.inflate(inflater, this, true);
        qwerty = TemplateKeyboardQwertyBinding.inflate(inflater, binding.layoutKeyboard, true);
        symbol = TemplateKeyboardSymbolBinding.inflate(inflater, binding.layoutKeyboard, true);
        // Starts on the unshifted letters page with the keys visible.
        setKeyboard(KEYBOARD_LETTERS);
        showEmoji(false);
    }

    public void setThemeKeyboard(ContentModel content) {
        List<Media> contents = content == null ? null : content.getContents();
        Typeface typeface = content == null ? null : Helper.getFontByContent(content);
        // getColor() must be a string that Color.parseColor accepts, such as "#FF0000".
        int textColor = content == null ? Color.WHITE : Color.parseColor(content.getColor());
        String keyBg = pathAt(contents, 2);

        Glide.with(this).load(pathAt(contents, 1)).into(binding.keyBg);
        forEachKey(this, key -> key.setTheme(keyBg, typeface, textColor));
        loadEffect(pathAt(contents, 3));
    }

    public void setKeyOnListener(KeyOnListener keyOnListener) {
        forEachKey(this, key -> key.setKeyOnListener(keyOnListener));
        binding.emojiPicker.setKeyOnListener(keyOnListener);
    }

    /** {@link #KEYBOARD_SYMBOLS} shows the symbols page, anything else the letters; shift is reset. */
    public void setKeyboard(int keyboard) {
        boolean symbols = keyboard == KEYBOARD_SYMBOLS;
        qwerty.getRoot().setVisibility(symbols ? GONE : VISIBLE);
        symbol.getRoot().setVisibility(symbols ? VISIBLE : GONE);
        isShift = false;
        forEachKey(binding.layoutKeyboard, key -> key.setShift(false));
    }

    /** Toggles shift: upper-case letters, or the second symbols page. */
    public void onShift() {
        isShift = !isShift;
        forEachKey(binding.layoutKeyboard, key -> key.setShift(isShift));
    }

    /** The emoji page takes the place of the keys, keeping the keyboard's height. */
    public void showEmoji(boolean show) {
        binding.emojiPicker.setVisibility(show ? VISIBLE : GONE);
        // The keys are made INVISIBLE rather than GONE, which is how the height is kept: they
        // still take up layout space.
        binding.layoutKeyboard.setVisibility(show ? INVISIBLE : VISIBLE);
    }

    private void loadEffect(String path) {
        effectPath = path;
        if (path == null) {
            forEachKey(this, key -> key.setEffect(null));
            return;
        }
        LottieTask<LottieComposition> task;
        File file = new File(path);
        if (file.exists()) {
            try {
                task = LottieCompositionFactory.fromJsonInputStream(new FileInputStream(file), path);
            } catch (FileNotFoundException e) {
                // An unreadable effect file leaves the keys' current effect in place.
                return;
            }
        } else {
            // A path that is not an existing file is treated as a URL and fetched by Lottie.
            task = LottieCompositionFactory.fromUrl(getContext(), path);
        }
        task.addListener(composition -> {
            // A later theme may have replaced this one while it loaded.
            if (Objects.equals(effectPath, path)) {
                forEachKey(this, key -> key.setEffect(composition));
            }
        });
    }

    private static String pathAt(List<Media> contents, int index) {
        // With only two contents, indexes 2 and 3 give null, so the keys stay plain and the effect
        // is off, while index 1 still loads the background.
        return contents != null && contents.size() > index ? Helper.getPathMedia(contents.get(index)) : null;
    }

    private static void forEachKey(ViewGroup group, Consumer<KeyView> action) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof KeyView) {
                action.accept((KeyView) child);
            } else if (child instanceof ViewGroup) {
                forEachKey((ViewGroup) child, action);
            }
        }
    }
}
