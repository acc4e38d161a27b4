/*
 * Holds typed references to the four views of the rcv_edit_large_widget layout and offers static
 * factories that create or attach a binding for that layout. Each inflate overload either takes an
 * explicit binding component or substitutes DataBindingUtil's default one, then passes the layout
 * id to ViewDataBinding.inflateInternal. bind wraps a view that was already inflated from the same
 * layout. The view fields are final and set once by the protected constructor, which a concrete
 * subclass calls with views it has already located.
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

public abstract class RcvEditLargeWidgetBinding extends ViewDataBinding {
  @NonNull
  public final AdvancedCardView cardPreview;

  @NonNull
  public final ImageView icSelect;

  @NonNull
  public final PreviewCard previewCard;

  @NonNull
  public final ConstraintLayout root;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the views passed here
   * must already be resolved, because each field is assigned exactly once.
   */
  protected RcvEditLargeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdvancedCardView cardPreview, ImageView icSelect, PreviewCard previewCard,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPreview = cardPreview;
    this.icSelect = icSelect;
    this.previewCard = previewCard;
    this.root = root;
  }

  /**
   * When attachToRoot is true and root is non-null, the inflated tree is added to root; otherwise
   * root only supplies layout parameters, if given.
   */
  @NonNull
  public static RcvEditLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this factory to rcv_edit_large_widget, so the returned object is the
    // binding registered for that layout.
    return ViewDataBinding.<RcvEditLargeWidgetBinding>inflateInternal(inflater, R.layout.rcv_edit_large_widget, root, attachToRoot, component);
  }

  @NonNull
  public static RcvEditLargeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout's root-level layout_ attributes are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvEditLargeWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RcvEditLargeWidgetBinding>inflateInternal(inflater, R.layout.rcv_edit_large_widget, null, false, component);
  }

  /**
   * The view must be the root of an rcv_edit_large_widget hierarchy for the lookup to match this
   * layout.
   */
  public static RcvEditLargeWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvEditLargeWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding looked up for this layout id being of this type.
    return (RcvEditLargeWidgetBinding)bind(component, view, R.layout.rcv_edit_large_widget);
  }
}
