/*
 * Exposes the keyboard view layout's parts: a ConstraintLayout root containing an EmojiPicker, a
 * key background image and a LinearLayout. Whether the caller inflates or passes an existing view,
 * bind resolves emoji_picker, key_bg and layout_keyboard in that order. It builds the holder only
 * when all three exist, so each public field is non-null. Any gap ends in a NullPointerException
 * that names the missing id.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.emoji.EmojiPicker;

public final class LayoutKeyboardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiPicker emojiPicker;

  @NonNull
  public final ImageView keyBg;

  @NonNull
  public final LinearLayout layoutKeyboard;

  private LayoutKeyboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiPicker emojiPicker, @NonNull ImageView keyBg,
      @NonNull LinearLayout layoutKeyboard) {
    this.rootView = rootView;
    this.emojiPicker = emojiPicker;
    this.keyBg = keyBg;
    this.layoutKeyboard = layoutKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so root is always the layout's own ConstraintLayout
    // rather than the parent. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_keyboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw with id left at that lookup. With emoji_picker
    // absent, for example, key_bg and layout_keyboard are never queried and the message names
    // emoji_picker.
    missingId: {
      id = R.id.emoji_picker;
      EmojiPicker emojiPicker = ViewBindings.findChildViewById(rootView, id);
      if (emojiPicker == null) {
        break missingId;
      }

      id = R.id.key_bg;
      ImageView keyBg = ViewBindings.findChildViewById(rootView, id);
      if (keyBg == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      LinearLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the top view is another type.
      return new LayoutKeyboardViewBinding((ConstraintLayout) rootView, emojiPicker, keyBg,
          layoutKeyboard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
