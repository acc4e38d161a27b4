/*
 * Holds typed references to the views of the template_preview3 layout so callers can reach them
 * without their own lookups. Either inflate method inflates the layout and hands its root to bind.
 * Bind looks up each required child by id in a fixed order and only then calls the private
 * constructor. A missing child ends in a NullPointerException that names it. Every field is final
 * and set once, so a binding keeps describing the one view tree it was built from.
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

public final class TemplatePreview3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bg;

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
  public final PreviewCard ic17;

  @NonNull
  public final PreviewCard ic18;

  @NonNull
  public final PreviewCard ic19;

  @NonNull
  public final PreviewCard ic2;

  @NonNull
  public final PreviewCard ic20;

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

  @NonNull
  public final LinearLayout row7;

  @NonNull
  public final PreviewCard sw1;

  @NonNull
  public final PreviewCard sw2;

  /**
   * Private, so the only way to get an instance is through bind or inflate, which have already
   * stopped at any null child. The constructor itself just stores the references.
   */
  private TemplatePreview3Binding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView bg,
      @NonNull PreviewCard ic1, @NonNull PreviewCard ic10, @NonNull PreviewCard ic11,
      @NonNull PreviewCard ic12, @NonNull PreviewCard ic13, @NonNull PreviewCard ic14,
      @NonNull PreviewCard ic15, @NonNull PreviewCard ic16, @NonNull PreviewCard ic17,
      @NonNull PreviewCard ic18, @NonNull PreviewCard ic19, @NonNull PreviewCard ic2,
      @NonNull PreviewCard ic20, @NonNull PreviewCard ic3, @NonNull PreviewCard ic4,
      @NonNull PreviewCard ic5, @NonNull PreviewCard ic6, @NonNull PreviewCard ic7,
      @NonNull PreviewCard ic8, @NonNull PreviewCard ic9, @NonNull LinearLayout row1,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull PreviewCard sw1, @NonNull PreviewCard sw2) {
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
    this.ic17 = ic17;
    this.ic18 = ic18;
    this.ic19 = ic19;
    this.ic2 = ic2;
    this.ic20 = ic20;
    this.ic3 = ic3;
    this.ic4 = ic4;
    this.ic5 = ic5;
    this.ic6 = ic6;
    this.ic7 = ic7;
    this.ic8 = ic8;
    this.ic9 = ic9;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.sw1 = sw1;
    this.sw2 = sw2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePreview3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePreview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params suited to the parent's
    // type without attaching. The inflater then returns the layout's own root, and attaching
    // happens separately through addView. With attachToParent true, parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.template_preview3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePreview3Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Lookups run in the text order of the names (ic1, ic10 … ic19, ic2, ic20, ic3 …), and only
      // the first absent view is reported. With both ic2 and ic10 missing, ic10 is reported and
      // ic2 is never checked.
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

      id = R.id.ic17;
      PreviewCard ic17 = ViewBindings.findChildViewById(rootView, id);
      if (ic17 == null) {
        break missingId;
      }

      id = R.id.ic18;
      PreviewCard ic18 = ViewBindings.findChildViewById(rootView, id);
      if (ic18 == null) {
        break missingId;
      }

      id = R.id.ic19;
      PreviewCard ic19 = ViewBindings.findChildViewById(rootView, id);
      if (ic19 == null) {
        break missingId;
      }

      id = R.id.ic2;
      PreviewCard ic2 = ViewBindings.findChildViewById(rootView, id);
      if (ic2 == null) {
        break missingId;
      }

      id = R.id.ic20;
      PreviewCard ic20 = ViewBindings.findChildViewById(rootView, id);
      if (ic20 == null) {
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

      // The rows come after every card, so a missing row is reported only once all twenty cards
      // were found.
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

      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.sw1;
      PreviewCard sw1 = ViewBindings.findChildViewById(rootView, id);
      if (sw1 == null) {
        break missingId;
      }

      id = R.id.sw2;
      PreviewCard sw2 = ViewBindings.findChildViewById(rootView, id);
      if (sw2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still throws ClassCastException if the
      // root is not a ConstraintLayout. The arguments must follow the constructor's parameter
      // order, and since most share the PreviewCard type, a swap would compile and silently mix up
      // fields.
      return new TemplatePreview3Binding((ConstraintLayout) rootView, bg, ic1, ic10, ic11, ic12,
          ic13, ic14, ic15, ic16, ic17, ic18, ic19, ic2, ic20, ic3, ic4, ic5, ic6, ic7, ic8, ic9,
          row1, row2, row3, row4, row5, row6, row7, sw1, sw2);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.priterex.themebox.themeiconwidget:id/ic7", so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than null being returned, which keeps the @NonNull return type
    // true; the message carries the resource name built just above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
