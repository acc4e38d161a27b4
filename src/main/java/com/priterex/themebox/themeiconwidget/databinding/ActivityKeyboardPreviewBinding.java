/*
 * Exposes the five views of activity_keyboard_preview, among them a KeyboardView and a
 * PreviewCard, as public final fields, and offers inflate() to build the layout with its binding;
 * a concrete subclass finds the views and passes them to the protected constructor.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyboardView;

/** Binding for activity_keyboard_preview.xml. */
public abstract class ActivityKeyboardPreviewBinding extends ViewDataBinding {
  /**
   * Each field is final, set once in the constructor and marked never null for callers.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSetKeyboard;

  @NonNull
  public final KeyboardView keyboard;

  @NonNull
  public final PreviewCard keyboardPreview;

  @NonNull
  public final FrameLayout progressLoading;

  /**
   * Parameters follow alphabetical field order; the subclass must pass each view at its matching
   * position.
   */
  protected ActivityKeyboardPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnSetKeyboard, KeyboardView keyboard,
      PreviewCard keyboardPreview, FrameLayout progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSetKeyboard = btnSetKeyboard;
    this.keyboard = keyboard;
    this.keyboardPreview = keyboardPreview;
    this.progressLoading = progressLoading;
  }

  @NonNull
  public static ActivityKeyboardPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, since the parent is null and attachToParent is false; the caller
    // must attach it.
    return ViewDataBinding.<ActivityKeyboardPreviewBinding>inflateInternal(inflater,
        R.layout.activity_keyboard_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
