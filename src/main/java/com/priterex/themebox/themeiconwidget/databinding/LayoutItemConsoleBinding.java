/*
 * Gives typed, non-null access to a console item layout: a FrameLayout root holding a lock icon, a
 * background image and an icon image. Inflation always funnels into bind, which checks the three
 * children in a fixed order before the private constructor runs. A holder therefore exists only
 * when all of them were found; otherwise bind throws, naming the first absent id.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priterex.themebox.themeiconwidget.R;

public final class LayoutItemConsoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icLock;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgIc;

  private LayoutItemConsoleBinding(@NonNull FrameLayout rootView, @NonNull ImageView icLock,
      @NonNull ImageView imgBg, @NonNull ImageView imgIc) {
    this.rootView = rootView;
    this.icLock = icLock;
    this.imgBg = imgBg;
    this.imgIc = imgIc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemConsoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemConsoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the container's layout params without
    // attaching it. addView then attaches only on request, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_console, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemConsoleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ic_lock, img_bg, img_ic in that order. If, say, img_bg is absent, id still
    // equals R.id.img_bg when the break lands on the throw, and img_ic is never queried.
    missingId: {
      id = R.id.ic_lock;
      ImageView icLock = ViewBindings.findChildViewById(rootView, id);
      if (icLock == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_ic;
      ImageView imgIc = ViewBindings.findChildViewById(rootView, id);
      if (imgIc == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout's top view is
      // of another type.
      return new LayoutItemConsoleBinding((FrameLayout) rootView, icLock, imgBg, imgIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
