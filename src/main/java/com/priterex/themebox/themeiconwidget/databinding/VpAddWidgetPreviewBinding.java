/*
 * Declares typed fields for the two preview cards and the size label of the vp_add_widget_preview
 * layout, and routes every inflate and bind call through the data binding library. The overloads
 * without a component argument fetch DataBindingUtil's default component and forward it to the
 * overloads that take one. Inflation and binding themselves happen in
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

public abstract class VpAddWidgetPreviewBinding extends ViewDataBinding {
  @NonNull
  public final PreviewCard previewCard1;

  @NonNull
  public final PreviewCard previewCard2;

  @NonNull
  public final TextView tvSize;

  /**
   * Forwards the component, root view and local field count to ViewDataBinding before storing the
   * three views.
   */
  protected VpAddWidgetPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewCard previewCard1, PreviewCard previewCard2, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewCard1 = previewCard1;
    this.previewCard2 = previewCard2;
    this.tvSize = tvSize;
  }

  @NonNull
  public static VpAddWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpAddWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, and attachment to root when attachToRoot is true, are left to inflateInternal.
    return ViewDataBinding.<VpAddWidgetPreviewBinding>inflateInternal(inflater, R.layout.vp_add_widget_preview, root, attachToRoot, component);
  }

  @NonNull
  public static VpAddWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VpAddWidgetPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VpAddWidgetPreviewBinding>inflateInternal(inflater, R.layout.vp_add_widget_preview, null, false, component);
  }

  public static VpAddWidgetPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VpAddWidgetPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce; the cast assumes the view was
    // inflated from vp_add_widget_preview.
    return (VpAddWidgetPreviewBinding)bind(component, view, R.layout.vp_add_widget_preview);
  }
}
