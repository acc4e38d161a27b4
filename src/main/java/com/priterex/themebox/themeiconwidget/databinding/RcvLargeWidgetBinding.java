/*
 * Holds references to the ImageView and PreviewCard inside the rcv_large_widget layout. The
 * binding is created by inflating that layout or by wrapping a root that already exists. Overloads
 * lacking a component fetch DataBindingUtil's default one and delegate to the deprecated forms,
 * which pass R.layout.rcv_large_widget to ViewDataBinding.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/**
 * Abstract; instances are obtained through the static inflate and bind methods.
 */
public abstract class RcvLargeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final PreviewCard previewCard;

  /**
   * Each reference is final and set once, so it stays bound to the same view afterwards.
   */
  protected RcvLargeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPrivate, PreviewCard previewCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPrivate = icPrivate;
    this.previewCard = previewCard;
  }

  @NonNull
  public static RcvLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Even with attachToParent false, parent provides the layout params for the new root.
    return ViewDataBinding.<RcvLargeWidgetBinding>inflateInternal(inflater, R.layout.rcv_large_widget, parent, attachToParent, component);
  }

  @NonNull
  public static RcvLargeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, nothing is attached and no container layout params are applied.
    return ViewDataBinding.<RcvLargeWidgetBinding>inflateInternal(inflater, R.layout.rcv_large_widget, null, false, component);
  }

  public static RcvLargeWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvLargeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an rcv_large_widget layout for the cast to this type to succeed.
    return (RcvLargeWidgetBinding)bind(component, view, R.layout.rcv_large_widget);
  }
}
