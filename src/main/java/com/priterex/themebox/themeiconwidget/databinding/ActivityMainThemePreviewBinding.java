/*
 * Holds the two views of the theme preview screen, a back ImageView and a PreviewCard. The
 * protected constructor stores them, and inflate creates the binding from
 * activity_main_theme_preview.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/**
 * Binding for activity_main_theme_preview.
 */
public abstract class ActivityMainThemePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PreviewCard previewCard;

  /**
   * A subclass passes btnBack and then previewCard; because their types differ, swapping them is a
   * compile error.
   */
  protected ActivityMainThemePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, PreviewCard previewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.previewCard = previewCard;
  }

  @NonNull
  public static ActivityMainThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller must place the returned root.
    return ViewDataBinding.<ActivityMainThemePreviewBinding>inflateInternal(inflater, R.layout.activity_main_theme_preview, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
