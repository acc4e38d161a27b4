/*
 * Abstract data-binding holder for a card row holding a private-marker ImageView and a PreviewCard
 * thumbnail. The inflate and bind methods send the rcv_card1 layout id to ViewDataBinding, which
 * produces the binding and fills both fields through the protected constructor. Calls without a
 * component argument use DataBindingUtil's default component, then delegate to the deprecated
 * overloads.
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

public abstract class RcvCard1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final PreviewCard thumbnail;

  protected RcvCard1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPrivate, PreviewCard thumbnail) {
    // _localFieldCount sizes the superclass's table of observed fields; the subclass supplies the
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.icPrivate = icPrivate;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static RcvCard1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvCard1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library inflates layout rcv_card1 into root and attaches only when attachToRoot is true.
    return ViewDataBinding.<RcvCard1Binding>inflateInternal(inflater, R.layout.rcv_card1, root, attachToRoot, component);
  }

  @NonNull
  public static RcvCard1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvCard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card root lacks container layout params until it is added somewhere.
    return ViewDataBinding.<RcvCard1Binding>inflateInternal(inflater, R.layout.rcv_card1, null, false, component);
  }

  @NonNull
  public static RcvCard1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvCard1Binding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the rcv_card1 id and narrows the returned ViewDataBinding to this type.
    return (RcvCard1Binding)bind(component, view, R.layout.rcv_card1);
  }
}
