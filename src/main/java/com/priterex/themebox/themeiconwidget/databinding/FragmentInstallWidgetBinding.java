/*
 * Holds typed references to six views of fragment_install_widget: two LinearLayouts and four
 * PreviewCards, assigned once in the constructor and never rebound. Only the three-argument
 * inflate exists, so callers always choose the parent and the attach behaviour. The default
 * component from DataBindingUtil is passed through to inflateInternal.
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
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/**
 * Binding for fragment_install_widget.
 */
public abstract class FragmentInstallWidgetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLw;

  @NonNull
  public final LinearLayout layoutSw;

  @NonNull
  public final PreviewCard pcLw1;

  @NonNull
  public final PreviewCard pcLw2;

  @NonNull
  public final PreviewCard pcSw1;

  @NonNull
  public final PreviewCard pcSw2;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked for this
   * layout.
   */
  protected FragmentInstallWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLw, LinearLayout layoutSw, PreviewCard pcLw1, PreviewCard pcLw2,
      PreviewCard pcSw1, PreviewCard pcSw2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLw = layoutLw;
    this.layoutSw = layoutSw;
    this.pcLw1 = pcLw1;
    this.pcLw2 = pcLw2;
    this.pcSw1 = pcSw1;
    this.pcSw2 = pcSw2;
  }

  /**
   * root may be null; then there is no parent to attach to or to take layout params from.
   */
  @NonNull
  public static FragmentInstallWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentInstallWidgetBinding>inflateInternal(inflater, R.layout.fragment_install_widget, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
