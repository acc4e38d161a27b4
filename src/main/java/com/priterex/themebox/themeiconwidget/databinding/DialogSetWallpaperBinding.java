/*
 * Holds the close icon and the home, lock and both-screens text buttons of dialog_set_wallpaper as
 * final fields set once by the subclass. bind wraps a view that is already inflated by passing it,
 * the default component and the layout id to ViewDataBinding.bind, then casts the binding it
 * returns.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialog_set_wallpaper.xml. */
public abstract class DialogSetWallpaperBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSetBothScreen;

  @NonNull
  public final TextView btnSetHomeScreen;

  @NonNull
  public final TextView btnSetLockScreen;

  /**
   * The three screen buttons share a type, so passing them in the wrong order compiles and runs
   * but points each field at a different button.
   */
  protected DialogSetWallpaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView btnSetBothScreen, TextView btnSetHomeScreen,
      TextView btnSetLockScreen) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnSetBothScreen = btnSetBothScreen;
    this.btnSetHomeScreen = btnSetHomeScreen;
    this.btnSetLockScreen = btnSetLockScreen;
  }

  @NonNull
  public static DialogSetWallpaperBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (DialogSetWallpaperBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_set_wallpaper);
  }
}
