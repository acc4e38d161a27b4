/*
 * Holds the five views of the icon preview screen, each set once by the subclass constructor: two
 * text buttons, a back button, a FrameLayout named loading and the content RecyclerView. inflate
 * produces the tree and its implementation. No variables are bound, so callers set view content
 * directly.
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
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_icon_preview.xml. */
public abstract class ActivityIconPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyAll;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnUnlockAll;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rcvContent;

  /**
   * Parameters are in alphabetical order, so btnApplyAll comes first although its slot is 4.
   */
  protected ActivityIconPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyAll, ImageView btnBack, TextView btnUnlockAll, FrameLayout loading,
      RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyAll = btnApplyAll;
    this.btnBack = btnBack;
    this.btnUnlockAll = btnUnlockAll;
    this.loading = loading;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityIconPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and the caller must attach it.
    return ViewDataBinding.<ActivityIconPreviewBinding>inflateInternal(inflater,
        R.layout.activity_icon_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
