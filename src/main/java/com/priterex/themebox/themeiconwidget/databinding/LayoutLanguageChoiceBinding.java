/*
 * Gives typed access to a language choice item: a FrameLayout root holding an AdvancedCardView
 * background, an icon image and a title text. Inflate and bind both end in bind, which searches
 * for the three children in order and constructs the holder only after all were found, so its
 * fields are never null. The first missing child ends binding with a NullPointerException that
 * carries the child's resource name.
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

import com.priterex.themebox.themeiconwidget.R;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

public final class LayoutLanguageChoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdvancedCardView choiceBg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private LayoutLanguageChoiceBinding(@NonNull FrameLayout rootView,
      @NonNull AdvancedCardView choiceBg, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.choiceBg = choiceBg;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanguageChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is a separate step so bind always sees
    // the layout's own root, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_language_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanguageChoiceBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the failed lookup. A missing title, for example, is reported as
    // title even though choice_bg and icon resolved.
    missingId: {
      id = R.id.choice_bg;
      AdvancedCardView choiceBg = ViewBindings.findChildViewById(rootView, id);
      if (choiceBg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout, otherwise ClassCastException.
      return new LayoutLanguageChoiceBinding((FrameLayout) rootView, choiceBg, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
