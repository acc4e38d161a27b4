/*
 * Exposes the close icon, the title, the reward count text and the reward and premium buttons of
 * dialog_reward as final typed fields. bind wraps a view that is already inflated by passing it,
 * the default component and the layout id to ViewDataBinding.bind. That call returns the concrete
 * binding, which is then cast to this type.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialog_reward.xml. */
public abstract class DialogRewardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnPremium;

  @NonNull
  public final LinearLayout btnReward;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRewardCount;

  /**
   * _localFieldCount is forwarded unchanged, and the subclass passes 0, so no observable fields
   * are watched.
   */
  protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnPremium, LinearLayout btnReward, ImageView icClose, TextView title,
      TextView tvRewardCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPremium = btnPremium;
    this.btnReward = btnReward;
    this.icClose = icClose;
    this.title = title;
    this.tvRewardCount = tvRewardCount;
  }

  @NonNull
  public static DialogRewardBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (DialogRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_reward);
  }
}
