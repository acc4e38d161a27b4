/*
 * Exposes the four id-bearing views of fragment_install_wallpaper as public final fields and
 * offers two ways to inflate it. Both inflate overloads call the library's inflateInternal with
 * this layout's id and the default binding component, so a component registered through
 * DataBindingUtil applies here too. The fields are filled once by the concrete subclass from its
 * mapped view array and never change afterwards.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for fragment_install_wallpaper.xml. */
public abstract class FragmentInstallWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final FrameLayout progressLoading;

  protected FragmentInstallWallpaperBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSave, TextView btnUnlock, ImageView imgPreview,
      FrameLayout progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.btnUnlock = btnUnlock;
    this.imgPreview = imgPreview;
    this.progressLoading = progressLoading;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root gets no layout params from a
   * container; use the three-argument overload when those params matter.
   */
  @NonNull
  public static FragmentInstallWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentInstallWallpaperBinding>inflateInternal(inflater,
        R.layout.fragment_install_wallpaper, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInstallWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentInstallWallpaperBinding>inflateInternal(inflater,
        R.layout.fragment_install_wallpaper, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
