package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_add_all_icon_success.xml. */
public abstract class ActivityAddAllIconSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView btnMoreWallpaper;

  @NonNull
  public final TextView btnMoreWidget;

  @NonNull
  public final CardView cvLw;

  @NonNull
  public final CardView cvSw;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRqLw;

  @NonNull
  public final ImageView imgRqSw;

  @NonNull
  public final ImageView imgRqWallpaper1;

  @NonNull
  public final ImageView imgRqWallpaper2;

  @NonNull
  public final ImageView imgRqWallpaper3;

  @NonNull
  public final ImageView imgRqWallpaper4;

  @NonNull
  public final LinearLayout layoutMoreWallpaper;

  @NonNull
  public final LinearLayout layoutMoreWidget;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final Space spSw;

  protected ActivityAddAllIconSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, TextView btnMoreWallpaper,
      TextView btnMoreWidget, CardView cvLw, CardView cvSw, ImageView imgPreview,
      ImageView imgRqLw, ImageView imgRqSw, ImageView imgRqWallpaper1, ImageView imgRqWallpaper2,
      ImageView imgRqWallpaper3, ImageView imgRqWallpaper4, LinearLayout layoutMoreWallpaper,
      LinearLayout layoutMoreWidget, FrameLayout nativeAdView, Space spSw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnMoreWallpaper = btnMoreWallpaper;
    this.btnMoreWidget = btnMoreWidget;
    this.cvLw = cvLw;
    this.cvSw = cvSw;
    this.imgPreview = imgPreview;
    this.imgRqLw = imgRqLw;
    this.imgRqSw = imgRqSw;
    this.imgRqWallpaper1 = imgRqWallpaper1;
    this.imgRqWallpaper2 = imgRqWallpaper2;
    this.imgRqWallpaper3 = imgRqWallpaper3;
    this.imgRqWallpaper4 = imgRqWallpaper4;
    this.layoutMoreWallpaper = layoutMoreWallpaper;
    this.layoutMoreWidget = layoutMoreWidget;
    this.nativeAdView = nativeAdView;
    this.spSw = spSw;
  }

  @NonNull
  public static ActivityAddAllIconSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAddAllIconSuccessBinding>inflateInternal(inflater,
        R.layout.activity_add_all_icon_success, null, false, DataBindingUtil.getDefaultComponent());
  }
}
