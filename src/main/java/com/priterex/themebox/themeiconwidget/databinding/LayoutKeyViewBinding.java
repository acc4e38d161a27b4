/*
 * Wraps one keyboard key's views: a FrameLayout root with a background image, a Lottie effect view
 * and a text label. Callers either inflate a new view or bind an existing one, and both paths
 * reach bind. bind must find all three children before the private constructor stores them, so no
 * field is null on a built instance. The first child that cannot be found aborts binding with a
 * NullPointerException carrying its resource name.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.priterex.themebox.themeiconwidget.R;

public final class LayoutKeyViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView keyBg;

  @NonNull
  public final LottieAnimationView keyEff;

  @NonNull
  public final TextView keyLabel;

  private LayoutKeyViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView keyBg,
      @NonNull LottieAnimationView keyEff, @NonNull TextView keyLabel) {
    this.rootView = rootView;
    this.keyBg = keyBg;
    this.keyEff = keyEff;
    this.keyLabel = keyLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens separately so bind
    // always receives the layout's own root, not the parent. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.layout_key_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id set to the lookup that failed. For example, a missing
    // key_eff reports key_eff even though key_bg was found, and key_label is never looked up.
    missingId: {
      id = R.id.key_bg;
      ImageView keyBg = ViewBindings.findChildViewById(rootView, id);
      if (keyBg == null) {
        break missingId;
      }

      id = R.id.key_eff;
      LottieAnimationView keyEff = ViewBindings.findChildViewById(rootView, id);
      if (keyEff == null) {
        break missingId;
      }

      id = R.id.key_label;
      TextView keyLabel = ViewBindings.findChildViewById(rootView, id);
      if (keyLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different top-level view type throws
      // ClassCastException.
      return new LayoutKeyViewBinding((FrameLayout) rootView, keyBg, keyEff, keyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
