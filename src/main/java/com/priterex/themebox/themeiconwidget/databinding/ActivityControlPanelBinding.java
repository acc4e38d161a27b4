/*
 * Declares the control-panel screen's views: a back button, a reload button, a native ad
 * container, a progress bar and a RecyclerView for the content. It also offers a static inflate. A
 * subclass fills the fields through the protected constructor, and inflate returns that subclass
 * for the layout.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_control_panel.xml. */
public abstract class ActivityControlPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * The caller must attach an adapter and layout manager before the list shows anything.
   */
  @NonNull
  public final RecyclerView rcvContent;

  /**
   * Parameters are in alphabetical field order, not the order the views appear in the layout.
   */
  protected ActivityControlPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnReload, FrameLayout nativeAdView, ProgressBar progressLoading,
      RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnReload = btnReload;
    this.nativeAdView = nativeAdView;
    this.progressLoading = progressLoading;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static ActivityControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return ViewDataBinding.<ActivityControlPanelBinding>inflateInternal(inflater,
        R.layout.activity_control_panel, null, false, DataBindingUtil.getDefaultComponent());
  }
}
