/*
 * Binds the rcv_card7 layout to its views. One pass over the view tree fills a three-slot array:
 * the root FrameLayout in slot 0, the ic_private ImageView in slot 1 and the thumbnail PreviewCard
 * in slot 2. The constructor passes slots 1 and 2 to RcvCard7Binding. The binding has no data, so
 * mDirtyFlags is its whole state: invalidateAll sets it, hasPendingBindings checks it and
 * executeBindings clears it, under the object's lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/**
 * No variables or observed fields are declared, so rebinding only clears the dirty flag.
 */
public class RcvCard7BindingImpl extends RcvCard7Binding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id gets a slot after the root's slot 0. For example, R.id.ic_private maps to 1, so
   * bindings[1] is cast to ImageView.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_private, 1);
    sViewsWithIds.put(R.id.thumbnail, 2);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Every bit starts set, so the binding counts as pending from creation.
   */
  private long mDirtyFlags = -1L;

  public RcvCard7BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The value 3 covers the root plus the two mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private RcvCard7BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (PreviewCard) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // The layout tag is cleared so setRootTag can attach this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This comes after the views are stored and the root is tagged, so the bind it requests works
    // on a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only bit 0 is used, and it stands for a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The value is dropped, and every id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is watched, so no field change marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag is the entire bind here.
      mDirtyFlags = 0;
    }
  }
}
