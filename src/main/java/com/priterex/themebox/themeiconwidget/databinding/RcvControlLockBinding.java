/*
 * Inflates rcv_control_lock through the default binding component and exposes its three views as
 * final fields. The concrete subclass chosen for the layout supplies those views in its super
 * call.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for rcv_control_lock: one locked control piece with its image, name and selection mark.
 */
public abstract class RcvControlLockBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final TextView nameLock;

  /**
   * The parameter order is icSelect, imgPreview, nameLock. This differs from the order in which
   * the subclass's id table numbers them, so a subclass must match views by name, not by slot.
   */
  protected RcvControlLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSelect, ImageView imgPreview, TextView nameLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSelect = icSelect;
    this.imgPreview = imgPreview;
    this.nameLock = nameLock;
  }

  /**
   * When attachToRoot is true, the inflated view is added to root. With a null root, no parent
   * layout params are applied to the inflated view.
   */
  @NonNull
  public static RcvControlLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RcvControlLockBinding>inflateInternal(inflater, R.layout.rcv_control_lock, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
