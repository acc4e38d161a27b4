/*
 * Typed access to the wallpaper edit screen, which exposes one RecyclerView. inflate creates it
 * through the library with the default component. The constructor simply stores the list that the
 * subclass passes in.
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
 * Binding for fragment_edit_wallpaper: the grid of wallpapers.
 */
public abstract class FragmentEditWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvWallpaper;

  protected FragmentEditWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvWallpaper) {
    super(_bindingComponent, _root, _localFieldCount);
    // Final and set only here, so this reference never changes after the binding is built.
    this.rcvWallpaper = rcvWallpaper;
  }

  @NonNull
  public static FragmentEditWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_edit_wallpaper; with attachToRoot true the view is also added to root,
    // otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentEditWallpaperBinding>inflateInternal(inflater, R.layout.fragment_edit_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
