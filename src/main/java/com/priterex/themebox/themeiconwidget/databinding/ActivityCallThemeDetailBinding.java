/*
 * Declares the view fields of the call-theme-detail screen, including a media3 PlayerView and the
 * project's CallAction view, along with a static inflate. A subclass fills every field through the
 * protected constructor, and inflate returns that subclass for the layout.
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
import androidx.media3.ui.PlayerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.CallAction;

/** Binding for activity_call_theme_detail.xml. */
public abstract class ActivityCallThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPreview;

  /**
   * This is a project view type; the subclass casts the view under call_action to it.
   */
  @NonNull
  public final CallAction callAction;

  @NonNull
  public final ImageView imgPreview1;

  @NonNull
  public final ImageView imgPreview2;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * This is a FrameLayout, while progressLoading in the preview binding is a ProgressBar; views
   * from the two screens are not interchangeable.
   */
  @NonNull
  public final FrameLayout progressLoading;

  /**
   * The view is a media3 PlayerView; callers attach a player to it to show the preview.
   */
  @NonNull
  public final PlayerView pvPreview;

  /**
   * Parameters are in alphabetical field order, so subclasses must match it rather than the order
   * of the views in the layout.
   */
  protected ActivityCallThemeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnDownload, TextView btnPreview,
      CallAction callAction, ImageView imgPreview1, ImageView imgPreview2,
      FrameLayout nativeAdView, FrameLayout progressLoading, PlayerView pvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnPreview = btnPreview;
    this.callAction = callAction;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.nativeAdView = nativeAdView;
    this.progressLoading = progressLoading;
    this.pvPreview = pvPreview;
  }

  /**
   * Inflates without a parent or attachment and uses the default binding component.
   */
  @NonNull
  public static ActivityCallThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityCallThemeDetailBinding>inflateInternal(inflater,
        R.layout.activity_call_theme_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
