/*
 * Builds the icon install binding. mapBindings fills five slots, the root FrameLayout and four
 * ids, and the constructor passes slots 3, 2, 4 and 1 to the parent. It then ties the root to this
 * binding and requests the first rebind. A single dirty flag, guarded by this object's lock,
 * tracks whether that rebind has run.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/** No variables: rebinding only keeps the dirty flag. */
public class FragmentInstallIconBindingImpl extends FragmentInstallIconBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids are numbered in layout order (content 1, unlock 2, apply 3, loading 4), not in parameter
    // order.
    sViewsWithIds.put(R.id.rcv_content, 1);
    sViewsWithIds.put(R.id.btn_unlock_all, 2);
    sViewsWithIds.put(R.id.btn_apply_all, 3);
    sViewsWithIds.put(R.id.loading, 4);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentInstallIconBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 covers the root at slot 0 plus the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentInstallIconBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Reorders the slots for the parent: apply 3, unlock 2, loading 4, content 1. The two
    // TextViews could be swapped without any error.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (FrameLayout) bindings[4]
        , (RecyclerView) bindings[1]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind after the root is tagged.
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
      // Pending whenever the flag is nonzero, including its starting value of -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports every id as set while storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Only clears the flag; the layout has no values to push into views.
      mDirtyFlags = 0;
    }
  }
}
