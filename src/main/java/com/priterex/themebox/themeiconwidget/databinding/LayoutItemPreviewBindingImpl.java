/*
 * Binds the item preview layout to its views. mapBindings fills a four-slot array in one walk of
 * the view tree: the root FrameLayout in slot 0, the MaterialCardView in slot 1, the ImageView in
 * slot 2 and the LottieAnimationView in slot 3. The constructor passes slots 1 to 3 to the base
 * class in that order. No data is bound, so the synchronized mDirtyFlags is the only state:
 * invalidateAll raises it, hasPendingBindings reads it and executeBindings lowers it.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.priterex.themebox.themeiconwidget.R;

/** No variables: rebinding only keeps the dirty flag. */
public class LayoutItemPreviewBindingImpl extends LayoutItemPreviewBinding {

  /**
   * This layout includes no other layouts, so the include table is empty.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each id is paired with its slot. For example, R.id.lottie_preview maps to 3, and bindings[3]
    // is cast to LottieAnimationView in the constructor.
    sViewsWithIds.put(R.id.box_card, 1);
    sViewsWithIds.put(R.id.img_preview, 2);
    sViewsWithIds.put(R.id.lottie_preview, 3);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starting at all bits set means hasPendingBindings returns true from the moment the object
   * exists.
   */
  private long mDirtyFlags = -1L;

  public LayoutItemPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The slot count of 4 covers the root plus the three ids listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutItemPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[1]
        , (ImageView) bindings[2]
        , (LottieAnimationView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs only after the views are stored and setRootTag has linked the root to this
    // binding, so the requested bind finds them in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is used. It stands for "everything needs binding".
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
    // The value is dropped, and true is returned for any variable id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resetting the flag is the whole bind. hasPendingBindings then returns false until
    // invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
