/*
 * Typed access to the icon edit screen, which exposes one RecyclerView. inflate creates it through
 * the library with the default component, and the subclass hands over the list already cast from
 * its slot array.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for fragment_edit_icon: the grid of icon packs.
 */
public abstract class FragmentEditIconBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvIcon;

  protected FragmentEditIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once in the constructor; the field is final, so callers always get the view found at
    // inflation.
    this.rcvIcon = rcvIcon;
  }

  @NonNull
  public static FragmentEditIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot straight through, so the caller chooses whether the view is
    // added to root now.
    return ViewDataBinding.<FragmentEditIconBinding>inflateInternal(inflater, R.layout.fragment_edit_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
