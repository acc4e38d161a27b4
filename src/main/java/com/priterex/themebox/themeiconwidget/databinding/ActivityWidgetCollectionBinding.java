/*
 * Holds final, non-null references to five views of activity_widget_collection, set once by the
 * constructor from whichever subclass located them. inflate builds the layout with the default
 * component and returns its binding; it is the only entry point shown.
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

/**
 * Binding for activity_widget_collection.
 */
public abstract class ActivityWidgetCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final LinearLayout loadErrLayout;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * Nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView rcvCategory;

  protected ActivityWidgetCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static ActivityWidgetCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the returned root is in no hierarchy, so the caller
    // attaches binding.getRoot() itself.
    return ViewDataBinding.<ActivityWidgetCollectionBinding>inflateInternal(inflater, R.layout.activity_widget_collection, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
