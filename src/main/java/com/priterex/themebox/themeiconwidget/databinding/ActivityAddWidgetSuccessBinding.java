/*
 * Declares the typed view fields of the add-widget-success screen and a static inflate entry
 * point. Subclasses fill the fields through the protected constructor. inflate creates the layout
 * through inflateInternal with the default binding component and returns the concrete binding for
 * it.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/** Binding for activity_add_widget_success.xml. */
public abstract class ActivityAddWidgetSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView btnMoreIcon;

  @NonNull
  public final TextView btnMoreWallpaper;

  @NonNull
  public final ImageView imgRqIcon1;

  @NonNull
  public final ImageView imgRqIcon2;

  @NonNull
  public final ImageView imgRqIcon3;

  @NonNull
  public final ImageView imgRqWallpaper1;

  @NonNull
  public final ImageView imgRqWallpaper2;

  @NonNull
  public final ImageView imgRqWallpaper3;

  @NonNull
  public final ImageView imgRqWallpaper4;

  @NonNull
  public final LinearLayout layoutMoreIcon;

  @NonNull
  public final LinearLayout layoutMoreWallpaper;

  /**
   * The preview container is a ConstraintLayout, unlike the LinearLayout sections below it.
   */
  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * This is the project's own PreviewCard type; the subclass casts the view under preview_card to
   * it.
   */
  @NonNull
  public final PreviewCard previewCard;

  /**
   * Parameters are in alphabetical field order; a subclass must pass its views in this order,
   * whatever their slots are.
   */
  protected ActivityAddWidgetSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, TextView btnMoreIcon,
      TextView btnMoreWallpaper, ImageView imgRqIcon1, ImageView imgRqIcon2, ImageView imgRqIcon3,
      ImageView imgRqWallpaper1, ImageView imgRqWallpaper2, ImageView imgRqWallpaper3,
      ImageView imgRqWallpaper4, LinearLayout layoutMoreIcon, LinearLayout layoutMoreWallpaper,
      ConstraintLayout layoutPreview, FrameLayout nativeAdView, PreviewCard previewCard) {
    // The local field count is the number of observable fields the superclass tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnMoreIcon = btnMoreIcon;
    this.btnMoreWallpaper = btnMoreWallpaper;
    this.imgRqIcon1 = imgRqIcon1;
    this.imgRqIcon2 = imgRqIcon2;
    this.imgRqIcon3 = imgRqIcon3;
    this.imgRqWallpaper1 = imgRqWallpaper1;
    this.imgRqWallpaper2 = imgRqWallpaper2;
    this.imgRqWallpaper3 = imgRqWallpaper3;
    this.imgRqWallpaper4 = imgRqWallpaper4;
    this.layoutMoreIcon = layoutMoreIcon;
    this.layoutMoreWallpaper = layoutMoreWallpaper;
    this.layoutPreview = layoutPreview;
    this.nativeAdView = nativeAdView;
    this.previewCard = previewCard;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * window or container itself.
   */
  @NonNull
  public static ActivityAddWidgetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAddWidgetSuccessBinding>inflateInternal(inflater,
        R.layout.activity_add_widget_success, null, false, DataBindingUtil.getDefaultComponent());
  }
}
