/*
 * Holds the five views of the icon pack screen, each assigned once by the subclass constructor: a
 * back button, a RecyclerView, a ProgressBar, a LinearLayout and a reload TextView. inflate
 * returns a detached instance. Nothing is bound, so callers switch these views' state themselves.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_icon_pack.xml. */
public abstract class ActivityIconPackBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final LinearLayout loadErrLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvCategory;

  /**
   * Arguments follow alphabetical field order, and the subclass takes each one from a different
   * slot index.
   */
  protected ActivityIconPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnReload, LinearLayout loadErrLayout,
      ProgressBar progressLoading, RecyclerView rcvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnReload = btnReload;
    this.loadErrLayout = loadErrLayout;
    this.progressLoading = progressLoading;
    this.rcvCategory = rcvCategory;
  }

  @NonNull
  public static ActivityIconPackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so the caller must attach the root.
    return ViewDataBinding.<ActivityIconPackBinding>inflateInternal(inflater,
        R.layout.activity_icon_pack, null, false, DataBindingUtil.getDefaultComponent());
  }
}
