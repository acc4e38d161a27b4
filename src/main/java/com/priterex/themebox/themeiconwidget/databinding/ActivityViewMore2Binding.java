/*
 * Holds typed, non-null references to the ten views of the activity_view_more2 layout and gives
 * one way to inflate it. A subclass finds the views and passes them to the constructor, which
 * stores each in a final field. Callers then read these fields instead of searching by id. inflate
 * builds a detached tree using the default binding component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_view_more2.xml. */
public abstract class ActivityViewMore2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView largeWidget;

  @NonNull
  public final LinearLayout loadErrLayout;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final TextView smallWidget;

  @NonNull
  public final SwipeRefreshLayout swRefresh;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityViewMore2BindingImpl passes 0.
   */
  protected ActivityViewMore2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView btnReload, TextView largeWidget, LinearLayout loadErrLayout,
      FrameLayout nativeAdView, ProgressBar progressLoading, RecyclerView rcvContent,
      TextView smallWidget, SwipeRefreshLayout swRefresh, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnReload = btnReload;
    this.largeWidget = largeWidget;
    this.loadErrLayout = loadErrLayout;
    this.nativeAdView = nativeAdView;
    this.progressLoading = progressLoading;
    this.rcvContent = rcvContent;
    this.smallWidget = smallWidget;
    this.swRefresh = swRefresh;
    this.title = title;
  }

  @NonNull
  public static ActivityViewMore2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false for attachToRoot leaves the returned root unattached, so the
    // caller must place binding.getRoot() into a window or container itself.
    return ViewDataBinding.<ActivityViewMore2Binding>inflateInternal(inflater,
        R.layout.activity_view_more2, null, false, DataBindingUtil.getDefaultComponent());
  }
}
