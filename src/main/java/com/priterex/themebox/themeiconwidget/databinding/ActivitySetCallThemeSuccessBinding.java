/*
 * Declares typed view handles for the call-theme success screen: navigation buttons, an image and
 * a PlayerView for the preview, a CallAction view, four wallpaper thumbnails with a more button,
 * and an ad container. The subclass constructor resolves each view from the inflated tree and
 * hands them to the protected constructor. That constructor stores them in public final fields,
 * which stay fixed for the life of the binding. inflate creates the detached layout through
 * inflateInternal with the default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.CallAction;

/** Binding for activity_set_call_theme_success.xml. */
public abstract class ActivitySetCallThemeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView btnMoreWallpaper;

  /**
   * A custom view type from the presentation package; if the layout held a different view under
   * this id, the cast in the subclass would fail.
   */
  @NonNull
  public final CallAction callAction;

  @NonNull
  public final ImageView imgPreview;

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
  public final FrameLayout nativeAdView;

  @NonNull
  public final PlayerView pvPreview;

  /**
   * Parameters follow the field order, not the layout's id order; the subclass reorders its
   * binding slots to match.
   */
  protected ActivitySetCallThemeSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, TextView btnMoreWallpaper,
      CallAction callAction, ImageView imgPreview, ImageView imgRqWallpaper1,
      ImageView imgRqWallpaper2, ImageView imgRqWallpaper3, ImageView imgRqWallpaper4,
      LinearLayout layoutMoreWallpaper, FrameLayout nativeAdView, PlayerView pvPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnMoreWallpaper = btnMoreWallpaper;
    this.callAction = callAction;
    this.imgPreview = imgPreview;
    this.imgRqWallpaper1 = imgRqWallpaper1;
    this.imgRqWallpaper2 = imgRqWallpaper2;
    this.imgRqWallpaper3 = imgRqWallpaper3;
    this.imgRqWallpaper4 = imgRqWallpaper4;
    this.layoutMoreWallpaper = layoutMoreWallpaper;
    this.nativeAdView = nativeAdView;
    this.pvPreview = pvPreview;
  }

  @NonNull
  public static ActivitySetCallThemeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySetCallThemeSuccessBinding>inflateInternal(inflater,
        R.layout.activity_set_call_theme_success, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
