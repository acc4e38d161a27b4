/*
 * Gives typed access to the close icon and to two rows of dialog_rq_permission_keyboard, each with
 * its own SwitchCompat, in final fields set once by the subclass. bind wraps a view that is
 * already inflated by passing it, the default component and the layout id to ViewDataBinding.bind,
 * then casts the binding it returns to this type.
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
 * Binding for dialog_rq_permission_keyboard: the enable and select rows, each with a switch.
 */
public abstract class DialogRqPermissionKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnKeyEnabled;

  @NonNull
  public final LinearLayout btnKeySelect;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final SwitchCompat swKeyEnabled;

  @NonNull
  public final SwitchCompat swKeySelect;

  /**
   * Each row and its switch arrive as separate arguments, so the row container and the switch stay
   * distinct views.
   */
  protected DialogRqPermissionKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnKeyEnabled, LinearLayout btnKeySelect, ImageView icClose, SwitchCompat swKeyEnabled, SwitchCompat swKeySelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKeyEnabled = btnKeyEnabled;
    this.btnKeySelect = btnKeySelect;
    this.icClose = icClose;
    this.swKeyEnabled = swKeyEnabled;
    this.swKeySelect = swKeySelect;
  }

  @NonNull
  public static DialogRqPermissionKeyboardBinding bind(@NonNull View view) {
    return (DialogRqPermissionKeyboardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rq_permission_keyboard);
  }
}
