/*
 * Declares the typed view handles for the rcv_category layout: a title, a view-more button and a
 * nested RecyclerView. It also inflates that layout into a binding. Callers use inflate, and the
 * binding library returns the concrete subclass registered for the layout, which fills these final
 * fields from the inflated views.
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
import androidx.recyclerview.widget.RecyclerView;
import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for rcv_category.
 */
public abstract class RcvCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnViewMore;

  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final TextView title;

  /**
   * The fields are final and set only here, so the subclass must hand over views it has already
   * found in the inflated hierarchy.
   */
  protected RcvCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnViewMore, RecyclerView rcvItem, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewMore = btnViewMore;
    this.rcvItem = rcvItem;
    this.title = title;
  }

  @NonNull
  public static RcvCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<RcvCategoryBinding>inflateInternal(inflater, R.layout.rcv_category, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
