/*
 * Holds typed references to the fifteen views of the customize theme screen, each assigned once in
 * the constructor and never reassigned. The fields form three parallel tab sets for icon,
 * wallpaper and widget; each set has a LinearLayout container, a GradientTextView label and a
 * plain View line. Alongside them are vpEdit, previewView, two buttons and two FrameLayouts.
 * Callers get an instance from inflate and manage all view state themselves, because no variables
 * are bound.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.CustomViewPager;
import com.priterex.themebox.themeiconwidget.presentation.commons.GradientTextView;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewView;

/** Binding for activity_customize_theme.xml. */
public abstract class ActivityCustomizeThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnPreview;

  /**
   * Declared as a plain View, so only View methods such as setVisibility can be called without a
   * cast.
   */
  @NonNull
  public final View lineTabIcon;

  @NonNull
  public final View lineTabWallpaper;

  @NonNull
  public final View lineTabWidget;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final FrameLayout progressLoading;

  @NonNull
  public final LinearLayout tabIcon;

  @NonNull
  public final LinearLayout tabWallpaper;

  @NonNull
  public final LinearLayout tabWidget;

  /**
   * The field keeps the GradientTextView type, so that class's own methods can be called without a
   * cast.
   */
  @NonNull
  public final GradientTextView tvTabIcon;

  @NonNull
  public final GradientTextView tvTabWallpaper;

  @NonNull
  public final GradientTextView tvTabWidget;

  @NonNull
  public final CustomViewPager vpEdit;

  /**
   * Parameters are in alphabetical field order, which is not the slot order the subclass uses, so
   * match each argument by name.
   */
  protected ActivityCustomizeThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnPreview, View lineTabIcon,
      View lineTabWallpaper, View lineTabWidget, FrameLayout nativeAdView, PreviewView previewView,
      FrameLayout progressLoading, LinearLayout tabIcon, LinearLayout tabWallpaper,
      LinearLayout tabWidget, GradientTextView tvTabIcon, GradientTextView tvTabWallpaper,
      GradientTextView tvTabWidget, CustomViewPager vpEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnPreview = btnPreview;
    this.lineTabIcon = lineTabIcon;
    this.lineTabWallpaper = lineTabWallpaper;
    this.lineTabWidget = lineTabWidget;
    this.nativeAdView = nativeAdView;
    this.previewView = previewView;
    this.progressLoading = progressLoading;
    this.tabIcon = tabIcon;
    this.tabWallpaper = tabWallpaper;
    this.tabWidget = tabWidget;
    this.tvTabIcon = tvTabIcon;
    this.tvTabWallpaper = tvTabWallpaper;
    this.tvTabWidget = tvTabWidget;
    this.vpEdit = vpEdit;
  }

  @NonNull
  public static ActivityCustomizeThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityCustomizeThemeBinding>inflateInternal(inflater,
        R.layout.activity_customize_theme, null, false, DataBindingUtil.getDefaultComponent());
  }
}
