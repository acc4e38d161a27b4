/*
 * Inflates rcv_edit_icon and exposes three views as final fields: its root ConstraintLayout, the
 * preview image and the selection icon. The concrete subclass supplies the views, and the root
 * field comes from slot 0, which is the layout's own root view.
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

/**
 * Binding for rcv_edit_icon: an icon pack thumbnail with its selection mark.
 */
public abstract class RcvEditIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The parameter named root becomes the ConstraintLayout field. It is distinct from _root, the
   * View that the base class keeps.
   */
  protected RcvEditIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icSelect, ImageView imgPreview, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icSelect = icSelect;
    this.imgPreview = imgPreview;
    this.root = root;
  }

  @NonNull
  public static RcvEditIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<RcvEditIconBinding>inflateInternal(inflater, R.layout.rcv_edit_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
