/*
 * Exposes the eight views of the control preview screen, plus the binding of its included control
 * center layout, each assigned once in the constructor. After inflate returns the implementation,
 * callers reach the included layout's own views through layoutControlCenter.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_control_preview.xml. */
public abstract class ActivityControlPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnEnable;

  @NonNull
  public final TextView btnUnlockAll1;

  @NonNull
  public final TextView btnUnlockAll2;

  @NonNull
  public final View centerSpace;

  /**
   * This is a nested binding rather than a view, so its views are reached through its own fields,
   * and this binding drives its pending work.
   */
  @NonNull
  public final LayoutControlCenterBinding layoutControlCenter;

  @NonNull
  public final LinearLayout llUnlock;

  @NonNull
  public final TextView tvEnable;

  protected ActivityControlPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, LinearLayout btnEnable, TextView btnUnlockAll1,
      TextView btnUnlockAll2, View centerSpace, LayoutControlCenterBinding layoutControlCenter,
      LinearLayout llUnlock, TextView tvEnable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnEnable = btnEnable;
    this.btnUnlockAll1 = btnUnlockAll1;
    this.btnUnlockAll2 = btnUnlockAll2;
    this.centerSpace = centerSpace;
    this.layoutControlCenter = layoutControlCenter;
    this.llUnlock = llUnlock;
    this.tvEnable = tvEnable;
  }

  @NonNull
  public static ActivityControlPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false, so the root comes back detached for
    // the caller to attach.
    return ViewDataBinding.<ActivityControlPreviewBinding>inflateInternal(inflater,
        R.layout.activity_control_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
