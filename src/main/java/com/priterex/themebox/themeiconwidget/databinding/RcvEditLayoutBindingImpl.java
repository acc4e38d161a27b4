/*
 * Concrete binding for rcv_edit_layout that maps view ids to array slots, hands the resulting
 * views to the base constructor, and tracks a dirty bitmask. With no variables or observed fields,
 * executeBindings only clears that mask.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

public class RcvEditLayoutBindingImpl extends RcvEditLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers index the array from mapBindings: 0 is the root, then 1 is the card, 2 is the
   * preview image and 3 is the select icon, which matches the casts at 268.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_preview, 1);
    sViewsWithIds.put(R.id.img_preview, 2);
    sViewsWithIds.put(R.id.ic_select, 3);
  }

  /**
   * -1 sets every bit, so the binding is pending until its first executeBindings runs.
   */
  private long mDirtyFlags = -1L;
  public RcvEditLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots are allocated, one more than the highest slot number, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RcvEditLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdvancedCardView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // The layout's own tag is cleared before setRootTag stores this binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The write is locked so that hasPendingBindings and executeBindings see a consistent
        // mask.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so every id is accepted and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change is ever reported.
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to push into views; clearing the mask ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
