/*
 * Holds the premium button, reward button and close icon of the unlock-detail dialog. bind
 * attaches these to a view that is already inflated, so callers reach them without findViewById.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for dialog_unlock_detail: the reward and premium buttons.
 */
public abstract class DialogUnlockDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPremium;

  @NonNull
  public final TextView btnReward;

  @NonNull
  public final ImageView icClose;

  /**
   * The fields are final and set only here, so each keeps the view the subclass passed from its
   * slot array.
   */
  protected DialogUnlockDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnPremium, TextView btnReward, ImageView icClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremium = btnPremium;
    this.btnReward = btnReward;
    this.icClose = icClose;
  }

  @NonNull
  public static DialogUnlockDetailBinding bind(@NonNull View view) {
    // Looks the binding up by the dialog_unlock_detail layout id, using the default component,
    // then narrows it to this type.
    return (DialogUnlockDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_unlock_detail);
  }
}
