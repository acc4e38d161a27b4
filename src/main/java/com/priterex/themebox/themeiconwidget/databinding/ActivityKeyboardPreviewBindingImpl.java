/*
 * Builds the concrete binding for the keyboard preview layout: the public constructor gathers the
 * five views in sViewsWithIds into a 6-slot array with mapBindings and forwards them in parameter
 * order. Unlike the success layouts, the root here is a FrameLayout. Without variables,
 * invalidateAll, requestRebind and executeBindings only set and clear mDirtyFlags under the
 * instance lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyboardView;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityKeyboardPreviewBindingImpl extends ActivityKeyboardPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the ids fill slots 1 to 5 and mapBindings gets 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.keyboard_preview, 2);
    sViewsWithIds.put(R.id.btn_set_keyboard, 3);
    sViewsWithIds.put(R.id.keyboard, 4);
    sViewsWithIds.put(R.id.progress_loading, 5);
  }

  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityKeyboardPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityKeyboardPreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers differ from argument order: btnSetKeyboard, the second argument, comes from
    // slot 3, and keyboardPreview from slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (KeyboardView) bindings[4]
        , (PreviewCard) bindings[2]
        , (FrameLayout) bindings[5]
        );
    // The root is cast to FrameLayout; a different root type in the layout would fail here.
    this.mboundView0 = (FrameLayout) bindings[0];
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
        // True from construction until executeBindings, since invalidateAll leaves 1 in the flag.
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
