/*
 * Gives typed access to the views of the template_preview6 layout: sixteen ic cards, two lw cards
 * and six rows under one background image. Either inflate overload ends in bind, which resolves
 * each child by id in a fixed sequence and calls the private constructor only if every lookup
 * succeeds. Otherwise it stops at the first absent id and throws a NullPointerException carrying
 * that id's resource name, so no partially filled binding can exist.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.google.android.material.imageview.ShapeableImageView;

public final class TemplatePreview6Binding implements ViewBinding {
  /**
   * Kept private, with getRoot exposing it; its ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Background image under R.id.bg, the first id bind checks.
   */
  @NonNull
  public final ShapeableImageView bg;

  /**
   * ic1 through ic16 and both lw cards are PreviewCard instances; the fields follow id text order,
   * so ic10 to ic16 come before ic2.
   */
  @NonNull
  public final PreviewCard ic1;

  @NonNull
  public final PreviewCard ic10;

  @NonNull
  public final PreviewCard ic11;

  @NonNull
  public final PreviewCard ic12;

  @NonNull
  public final PreviewCard ic13;

  @NonNull
  public final PreviewCard ic14;

  @NonNull
  public final PreviewCard ic15;

  @NonNull
  public final PreviewCard ic16;

  @NonNull
  public final PreviewCard ic2;

  @NonNull
  public final PreviewCard ic3;

  @NonNull
  public final PreviewCard ic4;

  @NonNull
  public final PreviewCard ic5;

  @NonNull
  public final PreviewCard ic6;

  @NonNull
  public final PreviewCard ic7;

  @NonNull
  public final PreviewCard ic8;

  @NonNull
  public final PreviewCard ic9;

  /**
   * lw1 and lw2 are checked after all sixteen ic cards and before any row.
   */
  @NonNull
  public final PreviewCard lw1;

  @NonNull
  public final PreviewCard lw2;

  /**
   * Six LinearLayout rows, which are the final six lookups in bind.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final LinearLayout row5;

  @NonNull
  public final LinearLayout row6;

  /**
   * Called only from bind, with twenty-five resolved children and the cast root. Because most
   * parameters share the PreviewCard type, a reordering here would compile and silently swap
   * cards.
   */
  private TemplatePreview6Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bg,
      @NonNull PreviewCard ic1, @NonNull PreviewCard ic10, @NonNull PreviewCard ic11,
      @NonNull PreviewCard ic12, @NonNull PreviewCard ic13, @NonNull PreviewCard ic14,
      @NonNull PreviewCard ic15, @NonNull PreviewCard ic16, @NonNull PreviewCard ic2,
      @NonNull PreviewCard ic3, @NonNull PreviewCard ic4, @NonNull PreviewCard ic5,
      @NonNull PreviewCard ic6, @NonNull PreviewCard ic7, @NonNull PreviewCard ic8,
      @NonNull PreviewCard ic9, @NonNull PreviewCard lw1, @NonNull PreviewCard lw2,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
      @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull LinearLayout row6) {
    this.rootView = rootView;
    this.bg = bg;
    this.ic1 = ic1;
    this.ic10 = ic10;
    this.ic11 = ic11;
    this.ic12 = ic12;
    this.ic13 = ic13;
    this.ic14 = ic14;
    this.ic15 = ic15;
    this.ic16 = ic16;
    this.ic2 = ic2;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.ic6 = ic6;
    this.ic7 = ic7;
    this.ic8 = ic8;
    this.ic9 = ic9;
    this.lw1 = lw1;
    this.lw2 = lw2;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
  }

  /**
   * Returns the view given to bind, held as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attachment, so the root carries no
   * container LayoutParams.
   */
  @NonNull
  public static TemplatePreview6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePreview6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout root; here the parent
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.template_preview6, parent, false);
    // A true flag with a null parent makes addView run on null and throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind then throws, a root already added to parent stays attached.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold the twenty-five required ids; the view itself must be
   * a ConstraintLayout.
   */
  @NonNull
  public static TemplatePreview6Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.bg;
      ShapeableImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ic1;
      PreviewCard ic1 = ViewBindings.findChildViewById(rootView, id);
      if (ic1 == null) {
        break missingId;
      }

      // ic10 is checked right after ic1 because lookups follow text order; with ic5 and ic12 both
      // missing, the exception reports ic12.
      id = R.id.ic10;
      PreviewCard ic10 = ViewBindings.findChildViewById(rootView, id);
      if (ic10 == null) {
        break missingId;
      }

      id = R.id.ic11;
      PreviewCard ic11 = ViewBindings.findChildViewById(rootView, id);
      if (ic11 == null) {
        break missingId;
      }

      id = R.id.ic12;
      PreviewCard ic12 = ViewBindings.findChildViewById(rootView, id);
      if (ic12 == null) {
        break missingId;
      }

      id = R.id.ic13;
      PreviewCard ic13 = ViewBindings.findChildViewById(rootView, id);
      if (ic13 == null) {
        break missingId;
      }

      id = R.id.ic14;
      PreviewCard ic14 = ViewBindings.findChildViewById(rootView, id);
      if (ic14 == null) {
        break missingId;
      }

      id = R.id.ic15;
      PreviewCard ic15 = ViewBindings.findChildViewById(rootView, id);
      if (ic15 == null) {
        break missingId;
      }

      id = R.id.ic16;
      PreviewCard ic16 = ViewBindings.findChildViewById(rootView, id);
      if (ic16 == null) {
        break missingId;
      }

      id = R.id.ic2;
      PreviewCard ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic3;
      PreviewCard ic3 = ViewBindings.findChildViewById(rootView, id);
      if (ic3 == null) {
        break missingId;
      }

      id = R.id.ic4;
      PreviewCard ic4 = ViewBindings.findChildViewById(rootView, id);
      if (ic4 == null) {
        break missingId;
      }

      id = R.id.ic5;
      PreviewCard ic5 = ViewBindings.findChildViewById(rootView, id);
      if (ic5 == null) {
        break missingId;
      }

      id = R.id.ic6;
      PreviewCard ic6 = ViewBindings.findChildViewById(rootView, id);
      if (ic6 == null) {
        break missingId;
      }

      id = R.id.ic7;
      PreviewCard ic7 = ViewBindings.findChildViewById(rootView, id);
      if (ic7 == null) {
        break missingId;
      }

      id = R.id.ic8;
      PreviewCard ic8 = ViewBindings.findChildViewById(rootView, id);
      if (ic8 == null) {
        break missingId;
      }

      id = R.id.ic9;
      PreviewCard ic9 = ViewBindings.findChildViewById(rootView, id);
      if (ic9 == null) {
        break missingId;
      }

      id = R.id.lw1;
      PreviewCard lw1 = ViewBindings.findChildViewById(rootView, id);
      if (lw1 == null) {
        break missingId;
      }

      // lw2 follows lw1, and the absence of either stops binding before any row is checked.
      id = R.id.lw2;
      PreviewCard lw2 = ViewBindings.findChildViewById(rootView, id);
      if (lw2 == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast can still fail with a
      // ClassCastException for a root of another class.
      return new TemplatePreview6Binding((ConstraintLayout) rootView, bg, ic1, ic10, ic11, ic12,
          ic13, ic14, ic15, ic16, ic2, ic3, ic4, ic5, ic6, ic7, ic8, ic9, lw1, lw2, row1, row2, row3,
          row4, row5, row6);
    }
    // The name comes back in package:type/entry form, so a missing row3 yields a message ending in
    // id/row3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
