/*
 * Binds the control preview layout together with one included layout. The constructor puts the
 * root, the include's binding and seven id-bearing views into a nine-slot array. It then registers
 * the included binding as a child and marks everything dirty. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to that child, so the pair rebinds and
 * reports pending work together.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.priterex.themebox.themeiconwidget.R;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityControlPreviewBindingImpl extends ActivityControlPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // There are nine slots in all: 0 is the root, 1 the include, and 2 to 8 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // Inside the view at slot 0, the include tagged layout_control_center fills slot 1 with a
    // binding for R.layout.layout_control_center instead of a bare view.
    sIncludes.setIncludes(0, new String[] {"layout_control_center"}, new int[] {1},
        new int[] {R.layout.layout_control_center});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.btn_unlock_all1, 3);
    sViewsWithIds.put(R.id.ll_unlock, 4);
    sViewsWithIds.put(R.id.btn_unlock_all2, 5);
    sViewsWithIds.put(R.id.center_space, 6);
    sViewsWithIds.put(R.id.btn_enable, 7);
    sViewsWithIds.put(R.id.tv_enable, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityControlPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityControlPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 holds a binding object, not a view, which is why it is cast to
    // LayoutControlCenterBinding.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (View) bindings[6]
        , (LayoutControlCenterBinding) bindings[1]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the included binding as contained, so the base class treats it as part of this
    // binding.
    setContainedBinding(this.layoutControlCenter);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // Marks the child dirty as well, so the next rebind refreshes both.
    layoutControlCenter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The child is checked after this binding's lock is released, so its own lock is never taken
    // while this one is held.
    if (layoutControlCenter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, so both observe the same lifecycle.
    layoutControlCenter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this flag is cleared, so one executePendingBindings
    // on the parent settles both.
    executeBindingsOn(layoutControlCenter);
  }
}
