/*
 * Exposes the views of activity_install_wallpaper_success as public final fields and offers
 * inflate() to build the layout with its binding. A concrete subclass finds the views in the
 * inflated tree and hands them to the protected constructor, which assigns each field once so
 * callers can use them without id lookups.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_install_wallpaper_success.xml. */
public abstract class ActivityInstallWallpaperSuccessBinding extends ViewDataBinding {
  /**
   * Eighteen views, each final and marked never null for callers; the type of each field must
   * agree with the view in the layout, or the subclass's cast fails at construction.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRqIcon1;

  @NonNull
  public final ImageView imgRqIcon2;

  @NonNull
  public final ImageView imgRqIcon3;

  @NonNull
  public final ImageView imgRqIcon4;

  @NonNull
  public final ImageView imgRqIcon5;

  @NonNull
  public final ImageView imgRqLw;

  @NonNull
  public final ImageView imgRqSw1;

  @NonNull
  public final ImageView imgRqSw2;

  @NonNull
  public final LinearLayout layoutIcon;

  @NonNull
  public final FrameLayout layoutLw;

  @NonNull
  public final LinearLayout layoutMoreIcon;

  @NonNull
  public final LinearLayout layoutMoreWidget;

  @NonNull
  public final FrameLayout layoutSw1;

  @NonNull
  public final FrameLayout layoutSw2;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Parameters follow alphabetical field order rather than layout order; the subclass must pass
   * each view at the matching position, and a swap between two ImageViews would still compile.
   */
  protected ActivityInstallWallpaperSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, ImageView imgPreview,
      ImageView imgRqIcon1, ImageView imgRqIcon2, ImageView imgRqIcon3, ImageView imgRqIcon4,
      ImageView imgRqIcon5, ImageView imgRqLw, ImageView imgRqSw1, ImageView imgRqSw2,
      LinearLayout layoutIcon, FrameLayout layoutLw, LinearLayout layoutMoreIcon,
      LinearLayout layoutMoreWidget, FrameLayout layoutSw1, FrameLayout layoutSw2,
      FrameLayout nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.imgPreview = imgPreview;
    this.imgRqIcon1 = imgRqIcon1;
    this.imgRqIcon2 = imgRqIcon2;
    this.imgRqIcon3 = imgRqIcon3;
    this.imgRqIcon4 = imgRqIcon4;
    this.imgRqIcon5 = imgRqIcon5;
    this.imgRqLw = imgRqLw;
    this.imgRqSw1 = imgRqSw1;
    this.imgRqSw2 = imgRqSw2;
    this.layoutIcon = layoutIcon;
    this.layoutLw = layoutLw;
    this.layoutMoreIcon = layoutMoreIcon;
    this.layoutMoreWidget = layoutMoreWidget;
    this.layoutSw1 = layoutSw1;
    this.layoutSw2 = layoutSw2;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public static ActivityInstallWallpaperSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false the root comes back detached, and the caller
    // attaches it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityInstallWallpaperSuccessBinding>inflateInternal(inflater,
        R.layout.activity_install_wallpaper_success, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
