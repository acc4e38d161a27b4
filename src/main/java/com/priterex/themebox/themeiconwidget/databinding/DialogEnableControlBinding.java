/*
 * Keeps final references to four views of dialog_enable_control, among them the SwitchCompat. bind
 * wraps an inflated root of that layout using the default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for dialog_enable_control: the enable row with its switch and the permission row.
 */
public abstract class DialogEnableControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnEnable;

  @NonNull
  public final LinearLayout btnPermission;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final SwitchCompat swEnable;

  /**
   * The two LinearLayout parameters share a type, so swapping them in the subclass call would
   * still compile but wire btnEnable to the other row.
   */
  protected DialogEnableControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnEnable, LinearLayout btnPermission, ImageView icClose, SwitchCompat swEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEnable = btnEnable;
    this.btnPermission = btnPermission;
    this.icClose = icClose;
    this.swEnable = swEnable;
  }

  @NonNull
  public static DialogEnableControlBinding bind(@NonNull View view) {
    // Casts the library result; the view must be a root inflated from this layout.
    return (DialogEnableControlBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_enable_control);
  }
}
