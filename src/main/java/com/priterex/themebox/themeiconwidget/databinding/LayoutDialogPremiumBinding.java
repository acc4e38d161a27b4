/*
 * Exposes three TextViews of layout_dialog_premium and binds an already inflated view rather than
 * inflating one. No inflate overloads exist, so a caller inflates the layout itself and passes the
 * resulting root to bind.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for layout_dialog_premium.xml. */
public abstract class LayoutDialogPremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPriceWeek;

  protected LayoutDialogPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView privacy, TextView tvPriceMonth, TextView tvPriceWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacy = privacy;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPriceWeek = tvPriceWeek;
  }

  /**
   * Passes the default component and this layout's id to the library's bind, then casts the result
   * to this type.
   */
  @NonNull
  public static LayoutDialogPremiumBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (LayoutDialogPremiumBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.layout_dialog_premium);
  }
}
