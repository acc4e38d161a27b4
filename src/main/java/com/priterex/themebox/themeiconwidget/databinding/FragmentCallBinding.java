/*
 * Typed access to the call screen: a category list, a progress bar, an error layout and a reload
 * button. inflate creates it through the library with the default component, and a subclass
 * supplies the four views already cast.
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
 * Binding for fragment_call.
 */
public abstract class FragmentCallBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReload;

  @NonNull
  public final LinearLayout loadErrLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvCategory;

  /**
   * All four fields are final and set only here, so after construction the binding always points
   * at the same views.
   */
  protected FragmentCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReload, LinearLayout loadErrLayout, ProgressBar progressLoading,
      RecyclerView rcvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.loadErrLayout = loadErrLayout;
    this.progressLoading = progressLoading;
    this.rcvCategory = rcvCategory;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the new view is added to root; if false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<FragmentCallBinding>inflateInternal(inflater, R.layout.fragment_call, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
