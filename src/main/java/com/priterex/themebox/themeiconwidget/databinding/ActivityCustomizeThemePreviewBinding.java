/*
 * Holds the two views of the customize theme preview screen, a back ImageView and a PreviewView,
 * assigned once by the subclass constructor. inflate builds the layout detached from any parent
 * and returns the implementation.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewView;

/**
 * Binding for activity_customize_theme_preview.
 */
public abstract class ActivityCustomizeThemePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final PreviewView previewView;

  protected ActivityCustomizeThemePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, PreviewView previewView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.previewView = previewView;
  }

  @NonNull
  public static ActivityCustomizeThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default DataBindingComponent through, although the implementation evaluates no
    // binding expressions.
    return ViewDataBinding.<ActivityCustomizeThemePreviewBinding>inflateInternal(inflater, R.layout.activity_customize_theme_preview, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
