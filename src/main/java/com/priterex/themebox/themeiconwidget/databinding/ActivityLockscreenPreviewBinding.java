/*
 * Gives typed access to the activity_lockscreen_preview views: back, save and unlock controls, the
 * preview image, date and time text, and a FrameLayout named progressLoading. The protected
 * constructor stores the views it is given, and inflate produces instances.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_lockscreen_preview.xml. */
public abstract class ActivityLockscreenPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final FrameLayout progressLoading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Four TextView parameters appear in this list, so passing them in the wrong order compiles but
   * binds the wrong views. The order is alphabetical by field name.
   */
  protected ActivityLockscreenPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnSave, TextView btnUnlock,
      ImageView imgPreview, FrameLayout progressLoading, TextView tvDate, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.btnUnlock = btnUnlock;
    this.imgPreview = imgPreview;
    this.progressLoading = progressLoading;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityLockscreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return ViewDataBinding.<ActivityLockscreenPreviewBinding>inflateInternal(inflater,
        R.layout.activity_lockscreen_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
