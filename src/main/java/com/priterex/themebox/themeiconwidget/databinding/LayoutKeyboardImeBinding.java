/*
 * Abstract data-binding holder for the keyboard IME layout, exposing its KeyboardView and a
 * ConstraintLayout as fields. Instances come only from the static inflate and bind methods. These
 * pass layout_keyboard_ime to ViewDataBinding so the library builds the concrete binding and fills
 * the fields through the protected constructor. Overloads without a component argument use
 * DataBindingUtil's default component and delegate to the deprecated variants.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyboardView;

public abstract class LayoutKeyboardImeBinding extends ViewDataBinding {
  @NonNull
  public final KeyboardView keyboard;

  /**
   * Named root, so inside subclasses this.root means this ConstraintLayout field, not a
   * constructor parameter of the same name.
   */
  @NonNull
  public final ConstraintLayout root;

  protected LayoutKeyboardImeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardView keyboard, ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboard = keyboard;
    this.root = root;
  }

  @NonNull
  public static LayoutKeyboardImeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeyboardImeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKeyboardImeBinding>inflateInternal(inflater, R.layout.layout_keyboard_ime, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKeyboardImeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeyboardImeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the returned binding's root stands alone until the caller
    // adds it to a container.
    return ViewDataBinding.<LayoutKeyboardImeBinding>inflateInternal(inflater, R.layout.layout_keyboard_ime, null, false, component);
  }

  @NonNull
  public static LayoutKeyboardImeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKeyboardImeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds view against the layout_keyboard_ime id and narrows the result to this type.
    return (LayoutKeyboardImeBinding)bind(component, view, R.layout.layout_keyboard_ime);
  }
}
