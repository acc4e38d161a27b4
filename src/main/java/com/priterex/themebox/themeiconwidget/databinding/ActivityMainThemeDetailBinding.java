/*
 * Exposes the theme detail screen's views: a back button, download and preview TextViews, an
 * ImageView and a PreviewCard for previews, and a FrameLayout called nativeAdView. The protected
 * constructor only assigns them, and inflate builds the binding for activity_main_theme_detail.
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

/** Binding for activity_main_theme_detail.xml. */
public abstract class ActivityMainThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ImageView imgPreview1;

  @NonNull
  public final PreviewCard imgPreview2;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * btnDownload and btnPreview are adjacent TextViews, so a subclass that swaps them still
   * compiles. The order follows the field names alphabetically.
   */
  protected ActivityMainThemeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnDownload, TextView btnPreview,
      ImageView imgPreview1, PreviewCard imgPreview2, FrameLayout nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnPreview = btnPreview;
    this.imgPreview1 = imgPreview1;
    this.imgPreview2 = imgPreview2;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public static ActivityMainThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is detached.
    return ViewDataBinding.<ActivityMainThemeDetailBinding>inflateInternal(inflater,
        R.layout.activity_main_theme_detail, null, false, DataBindingUtil.getDefaultComponent());
  }
}
