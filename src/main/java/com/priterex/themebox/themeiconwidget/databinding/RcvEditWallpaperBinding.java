/*
 * Holds typed references to the rcv_edit_wallpaper views: a card, a select icon, a preview
 * ImageView and the ConstraintLayout root. Its inflate and bind factories all pass
 * R.layout.rcv_edit_wallpaper to the ViewDataBinding helpers, and overloads without a component
 * use DataBindingUtil's default one. The concrete subclass locates the views and passes them to
 * the protected constructor, which sets each final field once.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

public abstract class RcvEditWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedCardView cardPreview;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The views must already be resolved when this runs, because each one is assigned to a final
   * field a single time.
   */
  protected RcvEditWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedCardView cardPreview, ImageView icSelect, ImageView imgPreview,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreview = cardPreview;
    this.icSelect = icSelect;
    this.imgPreview = imgPreview;
    this.root = root;
  }

  @NonNull
  public static RcvEditWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null unless attachToRoot is true, in which case the new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding creation happen together here for the wallpaper row layout.
    return ViewDataBinding.<RcvEditWallpaperBinding>inflateInternal(inflater, R.layout.rcv_edit_wallpaper, root, attachToRoot, component);
  }

  @NonNull
  public static RcvEditWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcvEditWallpaperBinding>inflateInternal(inflater, R.layout.rcv_edit_wallpaper, null, false, component);
  }

  /**
   * The view passed in should be the root of an inflated rcv_edit_wallpaper tree.
   */
  public static RcvEditWallpaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvEditWallpaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding registered for this layout id to be an RcvEditWallpaperBinding.
    return (RcvEditWallpaperBinding)bind(component, view, R.layout.rcv_edit_wallpaper);
  }
}
