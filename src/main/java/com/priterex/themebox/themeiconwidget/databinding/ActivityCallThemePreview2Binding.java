/*
 * Declares the second call-theme preview screen: a back button and a nested binding for the
 * included call preview template. It also offers a static inflate that returns the concrete
 * binding for the layout.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for activity_call_theme_preview2.
 */
public abstract class ActivityCallThemePreview2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  /**
   * This field is a nested binding rather than a view; its views are reached through it.
   */
  @NonNull
  public final TemplateCallPreviewBinding layoutPreview;

  /**
   * The nested binding is built by the subclass from the included root view and passed in here.
   */
  protected ActivityCallThemePreview2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, TemplateCallPreviewBinding layoutPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutPreview = layoutPreview;
  }

  @NonNull
  public static ActivityCallThemePreview2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default binding component.
    return ViewDataBinding.<ActivityCallThemePreview2Binding>inflateInternal(inflater, R.layout.activity_call_theme_preview2, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
