/*
 * Binding type for dialog_rq_permission_fsi with no view fields, so it only ties a root view to
 * this layout. bind passes the view, the default component and the layout id to
 * ViewDataBinding.bind and casts the result.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialog_rq_permission_fsi.xml. */
public abstract class DialogRqPermissionFsiBinding extends ViewDataBinding {
  protected DialogRqPermissionFsiBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogRqPermissionFsiBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (DialogRqPermissionFsiBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_rq_permission_fsi);
  }
}
