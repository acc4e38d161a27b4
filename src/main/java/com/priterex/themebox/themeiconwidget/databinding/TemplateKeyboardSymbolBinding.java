/*
 * Binds the template_keyboard_symbol layout, whose root LinearLayout is returned by getRoot and
 * also held in the public field root. The inflate overloads end in bind, which performs only a
 * null check and a cast because no child ids are resolved.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priterex.themebox.themeiconwidget.R;

public final class TemplateKeyboardSymbolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView.
   */
  @NonNull
  public final LinearLayout root;

  private TemplateKeyboardSymbolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateKeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateKeyboardSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so inflate returns the root itself; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.template_keyboard_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateKeyboardSymbolBinding bind(@NonNull View rootView) {
    // A null rootView is rejected with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LinearLayout makes this cast throw ClassCastException.
    LinearLayout root = (LinearLayout) rootView;

    return new TemplateKeyboardSymbolBinding((LinearLayout) rootView, root);
  }
}
