/*
 * Holds typed references to the rcv_edit_layout views: a card, a select icon, a preview ImageView
 * and the ConstraintLayout root. It creates bindings through inflate overloads, which fall back to
 * DataBindingUtil's default component when none is given, or through bind for a view that is
 * already inflated. Each path passes R.layout.rcv_edit_layout to the ViewDataBinding helpers,
 * which choose the concrete subclass that fills these final fields.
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

public abstract class RcvEditLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedCardView cardPreview;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout root;

  /**
   * Every view argument is stored once in a final field; a subclass locates them before this call.
   */
  protected RcvEditLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedCardView cardPreview, ImageView icSelect, ImageView imgPreview,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreview = cardPreview;
    this.icSelect = icSelect;
    this.imgPreview = imgPreview;
    this.root = root;
  }

  @NonNull
  public static RcvEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is nullable; it is used for attachment only when attachToRoot is true, and otherwise
    // just for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and builds the binding for it in one step.
    return ViewDataBinding.<RcvEditLayoutBinding>inflateInternal(inflater, R.layout.rcv_edit_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RcvEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the layout's root layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcvEditLayoutBinding>inflateInternal(inflater, R.layout.rcv_edit_layout, null, false, component);
  }

  /**
   * The view should be the root of an inflated rcv_edit_layout tree.
   */
  public static RcvEditLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvEditLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding looked up for rcv_edit_layout is an RcvEditLayoutBinding.
    return (RcvEditLayoutBinding)bind(component, view, R.layout.rcv_edit_layout);
  }
}
