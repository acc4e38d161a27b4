/*
 * Gives typed references to the seven views of the rcv_icon_install layout: two LinearLayout
 * buttons, two ShapeableImageView icons, an ImageView and two TextViews. The binding is built
 * either by inflating that layout or by wrapping a view tree that is already inflated. Each
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * it to its deprecated twin. That twin hands the layout id to ViewDataBinding, which builds the
 * object.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract, so callers obtain instances only through the static inflate and bind methods below.
 */
public abstract class RcvIconInstallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnApply;

  @NonNull
  public final LinearLayout btnUnlock;

  @NonNull
  public final ShapeableImageView iconDefault;

  @NonNull
  public final ShapeableImageView iconPreview;

  @NonNull
  public final ImageView iconSwap;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvKeyType;

  /**
   * Receives child views that are already resolved and stores each in a final field, so every
   * field points at the same view for the binding's whole life.
   */
  protected RcvIconInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnApply, LinearLayout btnUnlock, ShapeableImageView iconDefault,
      ShapeableImageView iconPreview, ImageView iconSwap, TextView tvAppName, TextView tvKeyType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.btnUnlock = btnUnlock;
    this.iconDefault = iconDefault;
    this.iconPreview = iconPreview;
    this.iconSwap = iconSwap;
    this.tvAppName = tvAppName;
    this.tvKeyType = tvKeyType;
  }

  @NonNull
  public static RcvIconInstallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing the default component makes this call equivalent to the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvIconInstallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RcvIconInstallBinding>inflateInternal(inflater, R.layout.rcv_icon_install, parent, attachToParent, component);
  }

  @NonNull
  public static RcvIconInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvIconInstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false means the new root gets no layout params from a container
    // and is not attached; the caller must add it to a hierarchy.
    return ViewDataBinding.<RcvIconInstallBinding>inflateInternal(inflater, R.layout.rcv_icon_install, null, false, component);
  }

  public static RcvIconInstallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvIconInstallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated rcv_icon_install layout, since
    // ViewDataBinding picks the binding class from that layout id.
    return (RcvIconInstallBinding)bind(component, view, R.layout.rcv_icon_install);
  }
}
