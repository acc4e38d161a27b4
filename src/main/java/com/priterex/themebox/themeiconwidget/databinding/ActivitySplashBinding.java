/*
 * Declares the splash screen binding, which exposes one custom LoadingView handle that the
 * protected constructor sets once; inflate creates the detached layout with the default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.LoadingView;

/** Binding for activity_splash.xml. */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * A project view type; the subclass casts its slot to it, so the layout must use LoadingView for
   * this id.
   */
  @NonNull
  public final LoadingView progressLoading;

  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingView progressLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressLoading = progressLoading;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater,
        R.layout.activity_splash, null, false, DataBindingUtil.getDefaultComponent());
  }
}
