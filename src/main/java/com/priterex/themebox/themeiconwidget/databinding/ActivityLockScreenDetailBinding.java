/*
 * Exposes the views of activity_lock_screen_detail as final fields. These are a back button, a
 * download TextView, two previews (one of them a PreviewCard), date and time text, and a
 * FrameLayout named nativeAdView. The protected constructor only assigns the views a subclass
 * found, and inflate is the public entry point.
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

/** Binding for activity_lock_screen_detail.xml. */
public abstract class ActivityLockScreenDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ImageView imgPreview1;

  @NonNull
  public final PreviewCard imgPreview2;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters run in alphabetical order of the field names. Three TextViews and two ImageViews
   * appear among them, so a misordered super call can still compile while binding the wrong views.
   */
  protected ActivityLockScreenDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnDownload, ImageView imgPreview1,
      PreviewCard imgPreview2, FrameLayout nativeAdView, TextView tvDate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.nativeAdView = nativeAdView;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLockScreenDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached root; the default component may
    // be null.
    return ViewDataBinding.<ActivityLockScreenDetailBinding>inflateInternal(inflater,
        R.layout.activity_lock_screen_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
