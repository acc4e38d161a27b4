/*
 * Binds the template_call_preview layout, whose root is a ConstraintLayout, to fields for its call
 * action, caller card, avatar, background image, player view and two text views. Both inflate
 * overloads funnel into bind. bind looks up each child by id in a fixed order and builds the
 * object only if all seven are found. Otherwise it throws with the resource name of the first
 * missing id.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.CallAction;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Unlike the abstract bindings, this final class does its own lookups and runs no data binding
 * expressions.
 */
public final class TemplateCallPreviewBinding implements ViewBinding {
  /**
   * The root given to bind, exposed through getRoot and never through a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CallAction callAction;

  @NonNull
  public final MaterialCardView callerInfo;

  @NonNull
  public final ShapeableImageView imgAvatar;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final PlayerView playerBg;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvNumber;

  private TemplateCallPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CallAction callAction, @NonNull MaterialCardView callerInfo,
      @NonNull ShapeableImageView imgAvatar, @NonNull ImageView imgBg,
      @NonNull PlayerView playerBg, @NonNull TextView tvNameLabel, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callerInfo = callerInfo;
    this.imgAvatar = imgAvatar;
    this.imgBg = imgBg;
    this.playerBg = playerBg;
    this.tvNameLabel = tvNameLabel;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which callers add to a hierarchy when
    // they inflate without attaching.
    return rootView;
  }

  @NonNull
  public static TemplateCallPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCallPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent, so bind receives the
    // view that holds the children.
    View root = inflater.inflate(R.layout.template_call_preview, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout containing every listed id as a descendant; the
   * cast at the end throws ClassCastException for any other root type.
   */
  @NonNull
  public static TemplateCallPreviewBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id for the error message.
    int id;
    // id always holds the id being searched, so after a break it names the view that was not
    // found; for example, a missing img_bg leaves id at R.id.img_bg.
    missingId: {
      id = R.id.call_action;
      CallAction callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      id = R.id.caller_info;
      MaterialCardView callerInfo = ViewBindings.findChildViewById(rootView, id);
      if (callerInfo == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      ShapeableImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.player_bg;
      PlayerView playerBg = ViewBindings.findChildViewById(rootView, id);
      if (playerBg == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded, so every field of the result is non-null.
      return new TemplateCallPreviewBinding((ConstraintLayout) rootView, callAction, callerInfo,
          imgAvatar, imgBg, playerBg, tvNameLabel, tvNumber);
    }
    // getResourceName turns the int id into a readable name such as a package, then id/ and then
    // img_bg, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
