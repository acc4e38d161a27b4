/*
 * Concrete binding for the keyboard IME layout that tracks pending work in a dirty-flag word
 * guarded by the instance lock. The public constructor maps the root into a two-slot array: the
 * keyboard at index 1 by id, the ConstraintLayout at index 0. It then marks itself dirty and
 * requests a rebind. executeBindings only clears the flag, because no variable or observed field
 * feeds any view.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyboardView;

public class LayoutKeyboardImeBindingImpl extends LayoutKeyboardImeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Maps the keyboard id to slot 1 of the array mapBindings fills; the array size of 2 in the
    // constructor must cover this index.
    sViewsWithIds.put(R.id.keyboard, 1);
  }

  /**
   * Starts at -1, every bit set, so the object reads as dirty even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutKeyboardImeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutKeyboardImeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (KeyboardView) bindings[1]
      , (ConstraintLayout) bindings[0]
      );
    // Clears the tag on the ConstraintLayout field. setRootTag then records this binding on the
    // root view, and invalidateAll schedules the first pass.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind runs outside the lock so that scheduling never happens while the flag word is
    // held.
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
