/*
 * Declares the typed views of the lockscreen success screen: back and home buttons, a preview
 * image, three icon thumbnails with a more-icons button, small and large widget cards with their
 * images, a Space, and an ad container. The subclass resolves every view from the inflated tree
 * and passes them to the protected constructor, which fixes them in public final fields. inflate
 * produces the detached layout through inflateInternal with the default component.
 */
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

/** Binding for activity_set_lockscreen_success.xml. */
public abstract class ActivitySetLockscreenSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView btnMoreIcon;

  @NonNull
  public final TextView btnMoreWidget;

  /**
   * The cards come from the androidx CardView library, so the layout must use that class for this
   * id or the subclass cast fails.
   */
  @NonNull
  public final CardView cvLw;

  @NonNull
  public final CardView cvSw;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ImageView imgRqIcon1;

  @NonNull
  public final ImageView imgRqIcon2;

  @NonNull
  public final ImageView imgRqIcon3;

  @NonNull
  public final ImageView imgRqLw;

  @NonNull
  public final ImageView imgRqSw;

  @NonNull
  public final LinearLayout layoutMoreIcon;

  @NonNull
  public final LinearLayout layoutMoreWidget;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * android.widget.Space draws nothing, so only its size and visibility matter.
   */
  @NonNull
  public final Space spSw;

  /**
   * Parameters are ordered by field name; the subclass must match this order when it casts its
   * slots.
   */
  protected ActivitySetLockscreenSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, TextView btnMoreIcon,
      TextView btnMoreWidget, CardView cvLw, CardView cvSw, ImageView imgPreview,
      ImageView imgRqIcon1, ImageView imgRqIcon2, ImageView imgRqIcon3, ImageView imgRqLw,
      ImageView imgRqSw, LinearLayout layoutMoreIcon, LinearLayout layoutMoreWidget,
      FrameLayout nativeAdView, Space spSw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.btnMoreIcon = btnMoreIcon;
    this.btnMoreWidget = btnMoreWidget;
    this.cvLw = cvLw;
    this.cvSw = cvSw;
    this.imgPreview = imgPreview;
    this.imgRqIcon1 = imgRqIcon1;
    this.imgRqIcon2 = imgRqIcon2;
    this.imgRqIcon3 = imgRqIcon3;
    this.imgRqLw = imgRqLw;
    this.imgRqSw = imgRqSw;
    this.layoutMoreIcon = layoutMoreIcon;
    this.layoutMoreWidget = layoutMoreWidget;
    this.nativeAdView = nativeAdView;
    this.spSw = spSw;
  }

  @NonNull
  public static ActivitySetLockscreenSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySetLockscreenSuccessBinding>inflateInternal(inflater,
        R.layout.activity_set_lockscreen_success, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
