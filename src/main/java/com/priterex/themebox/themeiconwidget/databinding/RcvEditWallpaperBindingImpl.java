/*
 * Concrete binding for rcv_edit_wallpaper that locates its views through an id-to-slot map,
 * forwards them to the base constructor and tracks a dirty bitmask under a lock. The layout has no
 * variables or observed fields, so a rebind only clears the mask.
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

public class RcvEditWallpaperBindingImpl extends RcvEditWallpaperBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots index the mapBindings array: 0 is the root, 1 the card, 2 the preview image and 3 the
   * select icon, matching the casts at 582.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_preview, 1);
    sViewsWithIds.put(R.id.img_preview, 2);
    sViewsWithIds.put(R.id.ic_select, 3);
  }

  /**
   * The mask begins with all bits set, so the binding is pending until its first rebind.
   */
  private long mDirtyFlags = -1L;
  public RcvEditWallpaperBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array length of 4 is one more than the highest slot, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RcvEditWallpaperBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdvancedCardView) bindings[1]
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // The root's layout tag is cleared, and setRootTag then attaches this binding to that view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings.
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
    // No variables exist, so any id returns true and the value is unused.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views need updating; clearing the mask ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
