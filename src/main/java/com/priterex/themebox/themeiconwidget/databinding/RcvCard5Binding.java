/*
 * Holds the two view handles of the rcv_card5 layout, an ImageView and a PreviewCard. A subclass
 * supplies both once through the constructor. inflate inflates R.layout.rcv_card5 with the default
 * binding component and returns the binding typed as RcvCard5Binding.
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
 * Binding for rcv_card5.
 */
public abstract class RcvCard5Binding extends ViewDataBinding {
  /**
   * This handle is set once in the constructor and is final afterwards.
   */
  @NonNull
  public final ImageView icPrivate;

  @NonNull
  public final PreviewCard thumbnail;

  protected RcvCard5Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icPrivate, PreviewCard thumbnail) {
    // As Java requires, the base class is set up first with the root and field count, and then the
    // handles are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icPrivate = icPrivate;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static RcvCard5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater. A null root gives no parent layout parameters,
    // and true adds the new view to root.
    return ViewDataBinding.<RcvCard5Binding>inflateInternal(inflater, R.layout.rcv_card5, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
