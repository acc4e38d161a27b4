/*
 * Gives typed access to the close icon and the ad container of dialog_native_full_screen, reached
 * either by inflating the layout or by wrapping a view that is already inflated. Both inflate
 * paths end in inflateInternal with the layout id. Both bind paths hand the view and the layout id
 * to ViewDataBinding.bind, which builds the concrete subclass. The overloads without a component
 * pass DataBindingUtil's default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for dialog_native_full_screen. The ad views inside nativeAds are looked up by
 * NativeFullScreen itself.
 */
public abstract class DialogNativeFullScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icClose;

  @NonNull
  public final FrameLayout nativeAds;

  /**
   * Subclasses pass the views they found in the mapped tree, and these fields are final, so they
   * stay fixed for the life of the binding.
   */
  protected DialogNativeFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icClose, FrameLayout nativeAds) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icClose = icClose;
    this.nativeAds = nativeAds;
  }

  @NonNull
  public static DialogNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNativeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNativeFullScreenBinding>inflateInternal(inflater, R.layout.dialog_native_full_screen, root, attachToRoot, component);
  }

  public static DialogNativeFullScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNativeFullScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the lookup builds for the view, which is what
    // makes this cast line up.
    return (DialogNativeFullScreenBinding)bind(component, view, R.layout.dialog_native_full_screen);
  }
}
