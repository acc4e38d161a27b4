/*
 * Holds the main screen's views: a language button, four TextView tabs and a ViewPager. The
 * protected constructor stores the views a subclass found, and inflate creates a binding for
 * activity_main with no parent attached.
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
 * Binding for activity_main.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnLanguage;

  @NonNull
  public final TextView tabCall;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabKeyboard;

  @NonNull
  public final TextView tabLock;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Four TextView parameters in a row mean a misordered call still compiles. The order is
   * alphabetical by field name.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnLanguage, TextView tabCall, TextView tabHome, TextView tabKeyboard,
      TextView tabLock, ViewPager vpMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLanguage = btnLanguage;
    this.tabCall = tabCall;
    this.tabHome = tabHome;
    this.tabKeyboard = tabKeyboard;
    this.tabLock = tabLock;
    this.vpMain = vpMain;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
