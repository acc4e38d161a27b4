/*
 * Fills ActivityListPermisionControlBinding from an inflated view tree. mapBindings places the
 * root in slot 0 and the eleven id-tagged views in slots 1 to 11, and the constructor casts them
 * into the base fields. The other methods only track whether a rebind is pending, through
 * mDirtyFlags guarded by synchronized blocks on this.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/**
 * Variable-less binding: the root is held as mboundView0 and every id below has its own slot.
 */
public class ActivityListPermisionControlBindingImpl extends ActivityListPermisionControlBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // These slot numbers decide where each view lands in the bindings array. The casts in the
    // private constructor depend on them, so btn_back at slot 1 must be an ImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.layout_accessibility, 2);
    sViewsWithIds.put(R.id.layout_dnd, 3);
    sViewsWithIds.put(R.id.layout_notification, 4);
    sViewsWithIds.put(R.id.layout_overlay, 5);
    sViewsWithIds.put(R.id.layout_write_setting, 6);
    sViewsWithIds.put(R.id.sw_accessibility, 7);
    sViewsWithIds.put(R.id.sw_dnd, 8);
    sViewsWithIds.put(R.id.sw_notification, 9);
    sViewsWithIds.put(R.id.sw_overlay, 10);
    sViewsWithIds.put(R.id.sw_write_setting, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityListPermisionControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the eleven mapped ids plus the root slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityListPermisionControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six LinearLayout rows sit at slots 1 to 6 counting the back button, and five switches at
    // slots 7 to 11; here parameter order and slot order line up.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[6]
        , (SwitchCompat) bindings[7]
        , (SwitchCompat) bindings[8]
        , (SwitchCompat) bindings[9]
        , (SwitchCompat) bindings[10]
        , (SwitchCompat) bindings[11]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it here; until that pass runs,
    // hasPendingBindings stays true.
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
    // Returns true for any id and stores nothing, since there are no variables to receive the
    // value.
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
      // Clearing the flag is all a pass does; no view is written.
      mDirtyFlags = 0;
    }
  }
}
