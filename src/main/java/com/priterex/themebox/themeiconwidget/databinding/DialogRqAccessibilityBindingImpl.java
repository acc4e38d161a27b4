/*
 * Maps an inflated dialog_rq_accessibility tree into three slots, with the root at 0, cancel at 1
 * and allow at 2, and passes the two buttons to the parent. Construction ends by storing this
 * binding on the root and marking itself dirty. The scheduled rebind sets no view properties and
 * only resets the flag that hasPendingBindings reads.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** No variables: rebinding only keeps the dirty flag. */
public class DialogRqAccessibilityBindingImpl extends DialogRqAccessibilityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_cancel, 1);
    sViewsWithIds.put(R.id.btn_allow, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Stays nonzero until executeBindings runs, which is how hasPendingBindings knows a rebind is
   * due.
   */
  private long mDirtyFlags = -1L;

  public DialogRqAccessibilityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogRqAccessibilityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Allow comes first because the parent's parameters are in name order, so it is read from slot
    // 2 and cancel from slot 1. Swapping these would wire each field to the other button.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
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
  }
}
