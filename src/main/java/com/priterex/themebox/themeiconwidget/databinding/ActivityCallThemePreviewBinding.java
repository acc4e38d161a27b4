/*
 * Declares the call-theme preview screen: an apply button, a back button, a progress bar and a
 * nested binding for the included call preview template. It also offers a static inflate that
 * returns the concrete binding for the layout.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for activity_call_theme_preview.
 */
public abstract class ActivityCallThemePreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApply;

  @NonNull
  public final ImageView btnBack;

  /**
   * This is a nested binding built from the included template's root, not a plain view.
   */
  @NonNull
  public final TemplateCallPreviewBinding layoutPreview;

  /**
   * This is a ProgressBar, unlike the FrameLayout of the same name in the detail binding.
   */
  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Parameters are in alphabetical field order; a subclass passes the nested binding in third.
   */
  protected ActivityCallThemePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApply, ImageView btnBack, TemplateCallPreviewBinding layoutPreview,
      ProgressBar progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnBack = btnBack;
    this.layoutPreview = layoutPreview;
    this.progressLoading = progressLoading;
  }

  @NonNull
  public static ActivityCallThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with the default binding component, so the caller places the root
    // itself.
    return ViewDataBinding.<ActivityCallThemePreviewBinding>inflateInternal(inflater, R.layout.activity_call_theme_preview, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
