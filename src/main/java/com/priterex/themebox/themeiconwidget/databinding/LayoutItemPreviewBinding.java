/*
 * Declares the data-binding holder for the preview item layout, exposing a MaterialCardView, an
 * ImageView and a LottieAnimationView as final fields. The class is abstract. The static inflate
 * and bind methods hand the layout id to ViewDataBinding, which returns the binding instance for
 * that layout, with the matching views passed into the protected constructor. Each pair of
 * overloads differs only in whether a binding component is given. The shorter forms fill in
 * DataBindingUtil's default component and forward to the deprecated longer ones.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.priterex.themebox.themeiconwidget.R;
import com.google.android.material.card.MaterialCardView;

public abstract class LayoutItemPreviewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView boxCard;

  @NonNull
  public final ImageView imgPreview;

  @NonNull
  public final LottieAnimationView lottiePreview;

  protected LayoutItemPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView boxCard, ImageView imgPreview, LottieAnimationView lottiePreview) {
    // _localFieldCount sizes the superclass's table of observed fields; the concrete subclass
    // supplies the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.boxCard = boxCard;
    this.imgPreview = imgPreview;
    this.lottiePreview = lottiePreview;
  }

  @NonNull
  public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through to the library here, unlike the view-binding classes that
    // attach by hand.
    return ViewDataBinding.<LayoutItemPreviewBinding>inflateInternal(inflater, R.layout.layout_item_preview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach give a detached view, as with the inflater-only overload.
    return ViewDataBinding.<LayoutItemPreviewBinding>inflateInternal(inflater, R.layout.layout_item_preview, null, false, component);
  }

  @NonNull
  public static LayoutItemPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the layout_item_preview id and narrows the returned ViewDataBinding to
    // this type.
    return (LayoutItemPreviewBinding)bind(component, view, R.layout.layout_item_preview);
  }
}
