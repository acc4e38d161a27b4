/*
 * Declares handles for the keyboard success screen: back and home buttons, an EditText for typing,
 * and an ad container. The protected constructor stores them once, from views the subclass
 * resolves. inflate builds the layout detached from any parent, using the default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_set_keyboard_success.xml. */
public abstract class ActivitySetKeyboardSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  /**
   * The only input view on this screen; the binding itself never reads its content.
   */
  @NonNull
  public final EditText etTryKeyboard;

  @NonNull
  public final FrameLayout nativeAdView;

  protected ActivitySetKeyboardSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnHome, EditText etTryKeyboard,
      FrameLayout nativeAdView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.etTryKeyboard = etTryKeyboard;
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public static ActivitySetKeyboardSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root's layout params come only from the
    // layout file.
    return ViewDataBinding.<ActivitySetKeyboardSuccessBinding>inflateInternal(inflater,
        R.layout.activity_set_keyboard_success, null, false, DataBindingUtil.getDefaultComponent());
  }
}
