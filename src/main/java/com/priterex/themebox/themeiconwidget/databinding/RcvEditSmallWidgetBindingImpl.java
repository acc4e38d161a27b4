/*
 * Concrete binding for rcv_edit_small_widget that resolves its views once through an id-to-slot
 * table and keeps a locked dirty bitmask. No variables or observed fields are declared, so
 * rebinding just resets the mask.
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
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.sinaseyfi.advancedcardview.AdvancedCardView;

public class RcvEditSmallWidgetBindingImpl extends RcvEditSmallWidgetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Each id maps to a slot in the array built by mapBindings. Slot 0 is the root, and slots 1 to 3
   * are the card, the preview card and the select icon, as the casts at 426 expect.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_preview, 1);
    sViewsWithIds.put(R.id.preview_card, 2);
    sViewsWithIds.put(R.id.ic_select, 3);
  }

  /**
   * The all-ones start value marks the binding as pending before any rebind has run.
   */
  private long mDirtyFlags = -1L;
  public RcvEditSmallWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // An array of 4 covers slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RcvEditSmallWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdvancedCardView) bindings[1]
        , (ImageView) bindings[3]
        , (PreviewCard) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // The tag taken from the layout is removed, and setRootTag then records this binding on the
    // root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag used; the lock pairs this write with the reads elsewhere.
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
    // With no variables to set, the value is dropped and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view values are set; resetting the mask makes hasPendingBindings report false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
