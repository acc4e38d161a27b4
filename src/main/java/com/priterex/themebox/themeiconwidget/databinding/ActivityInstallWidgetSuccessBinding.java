/*
 * Exposes the views of activity_install_widget_success as public final fields, including four
 * PreviewCard views, a ConstraintLayout and a Space, and offers inflate() to build the layout with
 * its binding. A concrete subclass finds the views in the inflated tree and passes them to the
 * protected constructor, which assigns each field once; this layout has no imgPreview field.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/** Binding for activity_install_widget_success.xml. */
public abstract class ActivityInstallWidgetSuccessBinding extends ViewDataBinding {
  /**
   * Twenty views, each final and marked never null for callers; each field's type must match its
   * view in the layout, or the subclass's cast fails during construction.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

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
  public final LinearLayout layoutIcon;

  @NonNull
  public final FrameLayout layoutLw;

  @NonNull
  public final LinearLayout layoutMoreIcon;

  @NonNull
  public final LinearLayout layoutMoreWidget;

  @NonNull
  public final ConstraintLayout layoutPreview;

  @NonNull
  public final FrameLayout layoutSw1;

  @NonNull
  public final FrameLayout layoutSw2;

  @NonNull
  public final FrameLayout nativeAdView;

  /**
   * The four PreviewCard fields are declared in alphabetical order, pcLw, pcSw1, pcSw2, pcWidget,
   * which is also their order in the constructor.
   */
  @NonNull
  public final PreviewCard pcLw;

  @NonNull
  public final PreviewCard pcSw1;

  @NonNull
  public final PreviewCard pcSw2;

  @NonNull
  public final PreviewCard pcWidget;

  @NonNull
  public final Space space;

  /**
   * Parameters run in alphabetical field order, not layout order; a subclass must place each view
   * at its matching position, and swapping two views of the same type would still compile.
   */
  protected ActivityInstallWidgetSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, ImageView imgRqIcon1,
      ImageView imgRqIcon2, ImageView imgRqIcon3, ImageView imgRqIcon4, ImageView imgRqIcon5,
      LinearLayout layoutIcon, FrameLayout layoutLw, LinearLayout layoutMoreIcon,
      LinearLayout layoutMoreWidget, ConstraintLayout layoutPreview, FrameLayout layoutSw1,
      FrameLayout layoutSw2, FrameLayout nativeAdView, PreviewCard pcLw, PreviewCard pcSw1,
      PreviewCard pcSw2, PreviewCard pcWidget, Space space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.imgRqIcon1 = imgRqIcon1;
    this.imgRqIcon2 = imgRqIcon2;
    this.imgRqIcon3 = imgRqIcon3;
    this.imgRqIcon4 = imgRqIcon4;
    this.imgRqIcon5 = imgRqIcon5;
    this.layoutIcon = layoutIcon;
    this.layoutLw = layoutLw;
    this.layoutMoreIcon = layoutMoreIcon;
    this.layoutMoreWidget = layoutMoreWidget;
    this.layoutPreview = layoutPreview;
    this.layoutSw1 = layoutSw1;
    this.layoutSw2 = layoutSw2;
    this.nativeAdView = nativeAdView;
    this.pcLw = pcLw;
    this.pcSw1 = pcSw1;
    this.pcSw2 = pcSw2;
    this.pcWidget = pcWidget;
    this.space = space;
  }

  @NonNull
  public static ActivityInstallWidgetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false return the root detached; the caller attaches it, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityInstallWidgetSuccessBinding>inflateInternal(inflater,
        R.layout.activity_install_widget_success, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
