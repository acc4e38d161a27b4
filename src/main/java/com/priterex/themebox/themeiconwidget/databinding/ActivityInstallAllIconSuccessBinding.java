/*
 * Exposes the views of activity_install_all_icon_success as public final fields and offers
 * inflate() to build the layout together with its binding. A concrete subclass finds the views in
 * the inflated tree and hands them to the protected constructor, so every field is set once,
 * before any caller can read it.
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

/** Binding for activity_install_all_icon_success.xml. */
public abstract class ActivityInstallAllIconSuccessBinding extends ViewDataBinding {
  /**
   * Each field below holds one view of the layout and is never reassigned after construction; the
   * annotation marks it as never null for callers.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRqLw;

  @NonNull
  public final ImageView imgRqSw1;

  @NonNull
  public final ImageView imgRqSw2;

  @NonNull
  public final FrameLayout layoutLw;

  @NonNull
  public final LinearLayout layoutMoreWidget;

  @NonNull
  public final FrameLayout layoutSw1;

  @NonNull
  public final FrameLayout layoutSw2;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * Views arrive in alphabetical order of field name rather than layout order, so a subclass must
   * match each argument to its parameter by position.
   */
  protected ActivityInstallAllIconSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, ImageView imgPreview,
      ImageView imgRqLw, ImageView imgRqSw1, ImageView imgRqSw2, FrameLayout layoutLw,
      LinearLayout layoutMoreWidget, FrameLayout layoutSw1, FrameLayout layoutSw2,
      FrameLayout nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.imgPreview = imgPreview;
    this.imgRqLw = imgRqLw;
    this.imgRqSw1 = imgRqSw1;
    this.imgRqSw2 = imgRqSw2;
    this.layoutLw = layoutLw;
    this.layoutMoreWidget = layoutMoreWidget;
    this.layoutSw1 = layoutSw1;
    this.layoutSw2 = layoutSw2;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public static ActivityInstallAllIconSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the root detached, so the caller must attach
    // it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityInstallAllIconSuccessBinding>inflateInternal(inflater,
        R.layout.activity_install_all_icon_success, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
