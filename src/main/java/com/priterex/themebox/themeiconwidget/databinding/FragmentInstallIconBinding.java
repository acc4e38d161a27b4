/*
 * Typed access to the icon install screen: a content list, unlock-all and apply-all buttons, and a
 * loading overlay. Two inflate overloads create it through the library with the default component.
 * The subclass passes the four views in parameter order, and the constructor stores each in a
 * final field.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for fragment_install_icon.xml. */
public abstract class FragmentInstallIconBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnApplyAll;

  @NonNull
  public final TextView btnUnlockAll;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final RecyclerView rcvContent;

  /**
   * The parameters run apply-all, unlock-all, loading, content; the subclass must cast its slots
   * in this order.
   */
  protected FragmentInstallIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnApplyAll, TextView btnUnlockAll, FrameLayout loading, RecyclerView rcvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApplyAll = btnApplyAll;
    this.btnUnlockAll = btnUnlockAll;
    this.loading = loading;
    this.rcvContent = rcvContent;
  }

  @NonNull
  public static FragmentInstallIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the library with a null parent and attachToRoot false, so the view stays detached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentInstallIconBinding>inflateInternal(inflater,
        R.layout.fragment_install_icon, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInstallIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentInstallIconBinding>inflateInternal(inflater,
        R.layout.fragment_install_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
