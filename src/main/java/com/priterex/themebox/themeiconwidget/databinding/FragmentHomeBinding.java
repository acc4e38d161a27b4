/*
 * Typed access to the home screen's eight views: five buttons, an error layout, a progress bar and
 * a category list. inflate creates it through the library with the default component. The subclass
 * passes the views already cast and in parameter order, and the constructor stores each in a final
 * field.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnControlPanel;

  @NonNull
  public final TextView btnCustomize;

  @NonNull
  public final TextView btnIconPack;

  @NonNull
  public final TextView btnReload;

  @NonNull
  public final TextView btnWidget;

  @NonNull
  public final LinearLayout loadErrLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvCategory;

  /**
   * The parameters follow the field names, which is the order the subclass must cast its slots in.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnControlPanel, TextView btnCustomize, TextView btnIconPack, TextView btnReload,
      TextView btnWidget, LinearLayout loadErrLayout, ProgressBar progressLoading,
      RecyclerView rcvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnControlPanel = btnControlPanel;
    this.btnCustomize = btnCustomize;
    this.btnIconPack = btnIconPack;
    this.btnReload = btnReload;
    this.btnWidget = btnWidget;
    this.loadErrLayout = loadErrLayout;
    this.progressLoading = progressLoading;
    this.rcvCategory = rcvCategory;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot pass straight through: true adds the view to root, false uses root
    // only for layout parameters.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
