/*
 * Holds the close icon, the RecyclerView list and the reward and premium text buttons of
 * dialog_unlock_control in final fields set once by the subclass constructor. bind wraps a view
 * that is already inflated: it passes the view, DataBindingUtil's default component and the layout
 * id to ViewDataBinding.bind. That call builds the concrete binding, which is cast to this type.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for dialog_unlock_control: the list of locked pieces and the reward and premium buttons.
 */
public abstract class DialogUnlockControlBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final RecyclerView rcvLock;

  protected DialogUnlockControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPremium, TextView btnReward, ImageView icClose, RecyclerView rcvLock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremium = btnPremium;
    this.btnReward = btnReward;
    this.icClose = icClose;
    this.rcvLock = rcvLock;
  }

  @NonNull
  public static DialogUnlockControlBinding bind(@NonNull View view) {
    return (DialogUnlockControlBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_unlock_control);
  }
}
