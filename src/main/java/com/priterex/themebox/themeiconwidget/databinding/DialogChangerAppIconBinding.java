/*
 * Holds final references to two views of dialog_changer_app_icon. bind turns an inflated root of
 * that layout into this type using the default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for dialog_changer_app_icon: the close icon and the list of launcher apps.
 */
public abstract class DialogChangerAppIconBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView rcvApp;

  /**
   * Parameter order matters: the subclass passes slot 1 as icClose and slot 2 as rcvApp.
   */
  protected DialogChangerAppIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClose, RecyclerView rcvApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.rcvApp = rcvApp;
  }

  @NonNull
  public static DialogChangerAppIconBinding bind(@NonNull View view) {
    // If the root's tag does not name this layout, the library rejects the view.
    return (DialogChangerAppIconBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_changer_app_icon);
  }
}
