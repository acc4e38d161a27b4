/*
 * Exposes final, non-null references to six views of activity_widget_preview, among them a
 * PreviewCard custom view, set once from a subclass that found them. The static inflate method is
 * the entry point: it creates the layout with the default component and returns the typed binding.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/**
 * Binding for activity_widget_preview.
 */
public abstract class ActivityWidgetPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final ConstraintLayout layoutPreview;

  /**
   * The view at this id must be a PreviewCard or a subclass of it; otherwise the cast in the
   * subclass throws when binding.
   */
  @NonNull
  public final PreviewCard previewCard;

  @NonNull
  public final ProgressBar progressLoading;

  protected ActivityWidgetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, ImageView btnBack, ImageView icPrivate, ConstraintLayout layoutPreview,
      PreviewCard previewCard, ProgressBar progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnBack = btnBack;
    this.icPrivate = icPrivate;
    this.layoutPreview = layoutPreview;
    this.previewCard = previewCard;
    this.progressLoading = progressLoading;
  }

  @NonNull
  public static ActivityWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so the root comes back unattached and the
    // caller must place it.
    return ViewDataBinding.<ActivityWidgetPreviewBinding>inflateInternal(inflater, R.layout.activity_widget_preview, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
