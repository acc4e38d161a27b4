/*
 * Abstract data-binding holder for an application info row, exposing a ShapeableImageView icon and
 * a TextView name. The static methods pass the rcv_application_info layout id to ViewDataBinding,
 * which returns the binding for that layout with these views handed into the protected
 * constructor. Overloads that omit a component fill in DataBindingUtil's default one and forward
 * to the deprecated variants taking it explicitly.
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
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RcvApplicationInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final TextView tvAppName;

  protected RcvApplicationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imgIcon, TextView tvAppName) {
    // The superclass keeps the root view and sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgIcon = imgIcon;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static RcvApplicationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvApplicationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is handed to the library, which performs any
    // attaching.
    return ViewDataBinding.<RcvApplicationInfoBinding>inflateInternal(inflater, R.layout.rcv_application_info, root, attachToRoot, component);
  }

  @NonNull
  public static RcvApplicationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvApplicationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach yield a detached row; the caller adds getRoot() itself,
    // typically when a list adapter places it.
    return ViewDataBinding.<RcvApplicationInfoBinding>inflateInternal(inflater, R.layout.rcv_application_info, null, false, component);
  }

  @NonNull
  public static RcvApplicationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvApplicationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the rcv_application_info id and narrows the returned ViewDataBinding to
    // this type.
    return (RcvApplicationInfoBinding)bind(component, view, R.layout.rcv_application_info);
  }
}
