/*
 * Binds the rcv_edit_icon views through a three-slot array: slot 0 is the root, slot 1 the preview
 * and slot 2 the selection icon. Unlike the sibling bindings, it keeps no private root field,
 * because the parent already stores slot 0 in its root field. Invalidation sets a dirty bit and
 * asks for a rebind, and executeBindings clears that bit.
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

/**
 * No variables, so rebinding only clears the dirty flag. Slot 0 is the root, found by its tag.
 */
public class RcvEditIconBindingImpl extends RcvEditIconBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_preview, 1);
    sViewsWithIds.put(R.id.ic_select, 2);
  }

  private long mDirtyFlags = -1L;
  public RcvEditIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 3 covers the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RcvEditIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes to icSelect and slot 1 to imgPreview, which follows the parent's parameter order
    // rather than the table order.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // this.root is the ConstraintLayout field set by super. On the next line, root is the
    // constructor's View parameter, so the two lines use different variables.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
