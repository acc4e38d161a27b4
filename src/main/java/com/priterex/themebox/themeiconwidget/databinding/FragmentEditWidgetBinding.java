/*
 * Typed access to the widget edit screen: a layout list and two widget sections, each a container
 * plus its own list. inflate creates it through the library with the default component. The
 * subclass passes all five views in one fixed order.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for fragment_edit_widget: the layout list, then the small and large widget sections.
 */
public abstract class FragmentEditWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLargeWidget;

  @NonNull
  public final LinearLayout layoutSmallWidget;

  @NonNull
  public final RecyclerView rcvLargeWidget;

  @NonNull
  public final RecyclerView rcvLayout;

  @NonNull
  public final RecyclerView rcvSmallWidget;

  /**
   * The fields are final and set only here, in parameter order: large container, small container,
   * large list, layout list, small list.
   */
  protected FragmentEditWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLargeWidget, LinearLayout layoutSmallWidget, RecyclerView rcvLargeWidget, RecyclerView rcvLayout, RecyclerView rcvSmallWidget) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLargeWidget = layoutLargeWidget;
    this.layoutSmallWidget = layoutSmallWidget;
    this.rcvLargeWidget = rcvLargeWidget;
    this.rcvLayout = rcvLayout;
    this.rcvSmallWidget = rcvSmallWidget;
  }

  @NonNull
  public static FragmentEditWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Creates the binding through the library with the default component; root and attachToRoot
    // decide where the new view ends up.
    return ViewDataBinding.<FragmentEditWidgetBinding>inflateInternal(inflater, R.layout.fragment_edit_widget, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
