/*
 * Holds the allow and cancel text buttons of dialog_rq_accessibility and wraps a view of that
 * layout that is already inflated. bind hands the view, the default component and the layout id to
 * ViewDataBinding.bind and casts the binding it returns.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialog_rq_accessibility.xml. */
public abstract class DialogRqAccessibilityBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final TextView btnCancel;

  /**
   * Both buttons are final and are set once from the views the subclass found.
   */
  protected DialogRqAccessibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAllow, TextView btnCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.btnCancel = btnCancel;
  }

  @NonNull
  public static DialogRqAccessibilityBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (DialogRqAccessibilityBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_rq_accessibility);
  }
}
