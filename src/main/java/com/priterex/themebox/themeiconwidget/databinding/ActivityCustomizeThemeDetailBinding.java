/*
 * Holds typed references to the six views of the customize theme detail screen: two image views,
 * two text-view buttons, a FrameLayout and a PreviewView, each assigned once in the constructor.
 * inflate builds the tree and returns the implementation. Nothing is bound through variables, so
 * callers set each view's content directly.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewView;

/** Binding for activity_customize_theme_detail.xml. */
public abstract class ActivityCustomizeThemeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ImageView imgPreview1;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final PreviewView previewView;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order the subclass
   * casts from.
   */
  protected ActivityCustomizeThemeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnDownload, TextView btnPreview,
      ImageView imgPreview1, FrameLayout nativeAdView, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.btnPreview = btnPreview;
    this.imgPreview1 = imgPreview1;
    this.nativeAdView = nativeAdView;
    this.previewView = previewView;
  }

  @NonNull
  public static ActivityCustomizeThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached with a null parent, and the caller is responsible for attaching
    // getRoot().
    return ViewDataBinding.<ActivityCustomizeThemeDetailBinding>inflateInternal(inflater,
        R.layout.activity_customize_theme_detail, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
