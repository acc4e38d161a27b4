/*
 * Holds typed references to the emoji picker layout's views: a LinearLayout root, an action row, a
 * KeyView button and a RecyclerView. Both inflate overloads end in bind. bind looks up each
 * required child by id and only then builds the holder through the private constructor, so every
 * field is non-null once an instance exists. A missing child stops construction with an exception
 * that names its id.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyView;

public final class LayoutEmojiPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final KeyView btnAbc;

  @NonNull
  public final RecyclerView rcvEmoji;

  private LayoutEmojiPickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionLayout, @NonNull KeyView btnAbc,
      @NonNull RecyclerView rcvEmoji) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.btnAbc = btnAbc;
    this.rcvEmoji = rcvEmoji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmojiPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmojiPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so bind always receives the layout's own root rather
    // than the parent. The parent only lends layout params here. Attaching by hand below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_emoji_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmojiPickerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw. id still holds the id
    // last tried, so the message names the first missing view in lookup order.
    missingId: {
      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.btn_abc;
      KeyView btnAbc = ViewBindings.findChildViewById(rootView, id);
      if (btnAbc == null) {
        break missingId;
      }

      id = R.id.rcv_emoji;
      RecyclerView rcvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (rcvEmoji == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutEmojiPickerBinding((LinearLayout) rootView, actionLayout, btnAbc, rcvEmoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
