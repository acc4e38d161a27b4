/*
 * Lets callers turn an already inflated dialog_add_widget root into a typed binding through bind.
 * bind uses the default component and casts the result.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for dialog_add_widget. The layout has no bound views; only its root is bound.
 */
public abstract class DialogAddWidgetBinding extends ViewDataBinding {
  /**
   * Passes the field count straight to ViewDataBinding; DialogAddWidgetBindingImpl supplies 0.
   */
  protected DialogAddWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAddWidgetBinding bind(@NonNull View view) {
    // The view must be the root of a dialog_add_widget inflation, still carrying its layout tag.
    return (DialogAddWidgetBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_add_widget);
  }
}
