/*
 * Typed handle for the dialpad layout, with no view fields of its own. inflate creates it through
 * the library's inflation path with the default component.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialpad.xml. */
public abstract class DialpadBinding extends ViewDataBinding {
  protected DialpadBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<DialpadBinding>inflateInternal(inflater, R.layout.dialpad, root,
        attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
