/*
 * Holds typed references to the rcv_edit_small_widget views: a card, a select icon, a PreviewCard
 * and the ConstraintLayout root. It exposes static factories to inflate that layout or bind an
 * existing view. Overloads without a component argument substitute DataBindingUtil's default
 * component and then delegate, so each path ends in ViewDataBinding.inflateInternal or bind with
 * this layout's id. The fields are final and filled once by the protected constructor, which a
 * concrete subclass calls with views it has already found in the inflated tree.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

public abstract class RcvEditSmallWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedCardView cardPreview;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final PreviewCard previewCard;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The subclass passes views it has already looked up, and each one is assigned to its final
   * field once.
   */
  protected RcvEditSmallWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedCardView cardPreview, ImageView icSelect, PreviewCard previewCard,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreview = cardPreview;
    this.icSelect = icSelect;
    this.previewCard = previewCard;
    this.root = root;
  }

  @NonNull
  public static RcvEditSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only helps build layout parameters; when it is true, root
    // must be non-null to receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class inflateInternal creates for the inflated tree.
    return ViewDataBinding.<RcvEditSmallWidgetBinding>inflateInternal(inflater, R.layout.rcv_edit_small_widget, root, attachToRoot, component);
  }

  @NonNull
  public static RcvEditSmallWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root-level layout_ attributes in the layout are not applied against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditSmallWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcvEditSmallWidgetBinding>inflateInternal(inflater, R.layout.rcv_edit_small_widget, null, false, component);
  }

  /**
   * This wraps an already inflated view, which should be the root of rcv_edit_small_widget.
   */
  public static RcvEditSmallWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvEditSmallWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast depends on the binding found for this layout id being of this class.
    return (RcvEditSmallWidgetBinding)bind(component, view, R.layout.rcv_edit_small_widget);
  }
}
