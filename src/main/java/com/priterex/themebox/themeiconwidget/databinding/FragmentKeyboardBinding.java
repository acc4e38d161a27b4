/*
 * Gives typed access to four views of fragment_keyboard: btnReload as a TextView, loadErrLayout as
 * a LinearLayout, a ProgressBar and the RecyclerView rcvCategory. The names and types match
 * FragmentLockBinding exactly, but the two classes share no type, so code written against one
 * cannot take the other. Inflation always goes through the three-argument overload with the
 * default component.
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
 * Binding for fragment_keyboard.
 */
public abstract class FragmentKeyboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnReload;

  @NonNull
  public final LinearLayout loadErrLayout;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView rcvCategory;

  protected FragmentKeyboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnReload, LinearLayout loadErrLayout, ProgressBar progressLoading,
      RecyclerView rcvCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.loadErrLayout = loadErrLayout;
    this.progressLoading = progressLoading;
    this.rcvCategory = rcvCategory;
  }

  /**
   * With attachToRoot false, root only supplies layout params for the inflated view.
   */
  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentKeyboardBinding>inflateInternal(inflater, R.layout.fragment_keyboard, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
