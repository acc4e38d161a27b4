/*
 * Holds typed references to a back button and five permission rows, each paired with a
 * SwitchCompat, for the activity_list_permision_control layout. A subclass finds the views and
 * hands them to the protected constructor, which only stores them. Callers get an instance through
 * inflate, which builds the binding via ViewDataBinding.inflateInternal.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Binding for activity_list_permision_control: one clickable row and one state switch per permission.
 */
public abstract class ActivityListPermisionControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout layoutAccessibility;

  @NonNull
  public final LinearLayout layoutDnd;

  @NonNull
  public final LinearLayout layoutNotification;

  @NonNull
  public final LinearLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutWriteSetting;

  @NonNull
  public final SwitchCompat swAccessibility;

  @NonNull
  public final SwitchCompat swDnd;

  @NonNull
  public final SwitchCompat swNotification;

  @NonNull
  public final SwitchCompat swOverlay;

  @NonNull
  public final SwitchCompat swWriteSetting;

  /**
   * Each view is stored once in a final field, so the fields keep pointing at this inflation's
   * views for the binding's whole life. The order of the arguments is fixed by this signature, and
   * the subclass's super call must match it.
   */
  protected ActivityListPermisionControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack,
      LinearLayout layoutAccessibility,
      LinearLayout layoutDnd,
      LinearLayout layoutNotification,
      LinearLayout layoutOverlay,
      LinearLayout layoutWriteSetting,
      SwitchCompat swAccessibility,
      SwitchCompat swDnd,
      SwitchCompat swNotification,
      SwitchCompat swOverlay,
      SwitchCompat swWriteSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.layoutAccessibility = layoutAccessibility;
    this.layoutDnd = layoutDnd;
    this.layoutNotification = layoutNotification;
    this.layoutOverlay = layoutOverlay;
    this.layoutWriteSetting = layoutWriteSetting;
    this.swAccessibility = swAccessibility;
    this.swDnd = swDnd;
    this.swNotification = swNotification;
    this.swOverlay = swOverlay;
    this.swWriteSetting = swWriteSetting;
  }

  @NonNull
  public static ActivityListPermisionControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListPermisionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false leaves the root detached, so nothing shows until the
    // caller attaches it, for example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityListPermisionControlBinding>inflateInternal(inflater, R.layout.activity_list_permision_control, null, false, component);
  }
}
