/*
 * Binds vp_add_widget_preview through a four-slot array; the layout is a size label and two
 * PreviewCards in a LinearLayout. mapBindings places each view by its id. The constructor casts
 * the slots into the parent's fields, tags the root with this binding and requests a rebind. No
 * expression writes to these views, so executeBindings only clears the dirty flag.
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
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/** No variables: rebinding only keeps the dirty flag. */
public class VpAddWidgetPreviewBindingImpl extends VpAddWidgetPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * tv_size is slot 1, preview_card1 is slot 2 and preview_card2 is slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_size, 1);
    sViewsWithIds.put(R.id.preview_card1, 2);
    sViewsWithIds.put(R.id.preview_card2, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public VpAddWidgetPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private VpAddWidgetPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes the two cards first (2, then 3) and the label last (1). Swapping the cards
    // would exchange the two card fields with no error, since both are PreviewCard.
    super(bindingComponent, root, 0
        , (PreviewCard) bindings[2]
        , (PreviewCard) bindings[3]
        , (TextView) bindings[1]
        );
    // The root must be a LinearLayout, or this cast throws.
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
