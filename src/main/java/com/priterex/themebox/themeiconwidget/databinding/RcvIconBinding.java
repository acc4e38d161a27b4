/*
 * Holds typed references to the two ImageViews, icPrivate and thumbnail, of the rcv_icon layout.
 * The root is not stored here and comes from the ViewDataBinding base. The static inflate
 * overloads substitute DataBindingUtil's default component when none is given and pass
 * R.layout.rcv_icon to inflateInternal, while bind wraps a view that is already inflated.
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

public abstract class RcvIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Both views are found by the concrete subclass before this call and are assigned once to their
   * final fields.
   */
  protected RcvIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPrivate, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPrivate = icPrivate;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static RcvIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root is used as the parent only when attachToRoot is true; otherwise it at most shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RcvIconBinding>inflateInternal(inflater, R.layout.rcv_icon, root, attachToRoot, component);
  }

  @NonNull
  public static RcvIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attachment returns a detached tree whose root layout_ attributes are
    // not resolved.
    return ViewDataBinding.<RcvIconBinding>inflateInternal(inflater, R.layout.rcv_icon, null, false, component);
  }

  /**
   * The view must be the root of an inflated rcv_icon tree.
   */
  public static RcvIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvIconBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast assumes the binding looked up for rcv_icon is an RcvIconBinding.
    return (RcvIconBinding)bind(component, view, R.layout.rcv_icon);
  }
}
