/*
 * Declares the install screen binding: a back button, three TextView tabs for icons, wallpapers
 * and widgets, and a ViewPager. The protected constructor stores each once in a public final
 * field. inflate builds the layout detached with the default component, and the concrete subclass
 * supplies the views.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for activity_theme_install.
 */
public abstract class ActivityThemeInstallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * The tabs are plain TextViews, and the binding holds no tab logic, so selection state belongs
   * to whatever code uses it.
   */
  @NonNull
  public final TextView tabIcon;

  @NonNull
  public final TextView tabWallpaper;

  @NonNull
  public final TextView tabWidget;

  @NonNull
  public final ViewPager vpInstall;

  protected ActivityThemeInstallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TextView tabIcon, TextView tabWallpaper, TextView tabWidget,
      ViewPager vpInstall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tabIcon = tabIcon;
    this.tabWallpaper = tabWallpaper;
    this.tabWidget = tabWidget;
    this.vpInstall = vpInstall;
  }

  @NonNull
  public static ActivityThemeInstallBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityThemeInstallBinding>inflateInternal(inflater, R.layout.activity_theme_install, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
