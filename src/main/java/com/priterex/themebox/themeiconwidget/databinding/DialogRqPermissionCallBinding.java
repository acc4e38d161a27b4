/*
 * Gives typed access to the close icon, the two option rows and the switch of
 * dialog_rq_permission_call, each held in a final field set once by the subclass constructor. bind
 * wraps a view that is already inflated: it passes the view, DataBindingUtil's default component
 * and the layout id to ViewDataBinding.bind. That call builds the concrete binding, which is cast
 * back to this type.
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
 * Binding for dialog_rq_permission_call: the default-dialer row with its switch and the system-settings row.
 */
public abstract class DialogRqPermissionCallBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnCallScreen;

  @NonNull
  public final LinearLayout btnWriteSystem;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final SwitchCompat swCallScreen;

  protected DialogRqPermissionCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnCallScreen, LinearLayout btnWriteSystem, ImageView icClose, SwitchCompat swCallScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCallScreen = btnCallScreen;
    this.btnWriteSystem = btnWriteSystem;
    this.icClose = icClose;
    this.swCallScreen = swCallScreen;
  }

  @NonNull
  public static DialogRqPermissionCallBinding bind(@NonNull View view) {
    return (DialogRqPermissionCallBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rq_permission_call);
  }
}
