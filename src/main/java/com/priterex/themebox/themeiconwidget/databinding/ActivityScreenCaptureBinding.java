/*
 * Declares the binding type for the activity_screen_capture layout, which exposes no child views,
 * only the root that ViewDataBinding holds. Both inflate overloads end in inflateInternal with no
 * parent and attachToParent false, so the root comes back detached.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for activity_screen_capture, an empty transparent screen that only hosts the consent flow.
 */
public abstract class ActivityScreenCaptureBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight through; the concrete subclass supplies 0.
   */
  protected ActivityScreenCaptureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityScreenCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScreenCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScreenCaptureBinding>inflateInternal(inflater, R.layout.activity_screen_capture, null, false, component);
  }
}
