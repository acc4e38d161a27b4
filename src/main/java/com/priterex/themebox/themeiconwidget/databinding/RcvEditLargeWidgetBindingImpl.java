/*
 * Concrete binding for rcv_edit_large_widget that locates its views once, through an id-to-slot
 * table, and keeps a dirty bitmask under the object's lock. This layout declares no variables and
 * no observed fields, so a rebind does nothing but clear the mask.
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

public class RcvEditLargeWidgetBindingImpl extends RcvEditLargeWidgetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, which
   * is cast at 116, and slots 1 to 3 hold the card, the preview card and the select icon.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_preview, 1);
    sViewsWithIds.put(R.id.preview_card, 2);
    sViewsWithIds.put(R.id.ic_select, 3);
  }

  /**
   * Starts with every bit set, so the binding counts as pending from the start; the constructor
   * then narrows the mask to bit 0 through invalidateAll.
   */
  private long mDirtyFlags = -1L;
  public RcvEditLargeWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 4 must exceed the highest slot in sViewsWithIds, which is 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private RcvEditLargeWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AdvancedCardView) bindings[1]
        , (ImageView) bindings[3]
        , (PreviewCard) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Clearing the tag from the layout file and then calling setRootTag leaves this binding stored
    // on the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock keeps the mask consistent between this write and the read in hasPendingBindings or
    // the clear in executeBindings.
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
    // Because there are no variables, the value is ignored and true is returned whatever the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is copied into the views; clearing the mask is what makes hasPendingBindings report
    // false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
