/*
 * Builds the widget edit binding inside a NestedScrollView root. mapBindings fills six slots: the
 * root and five ids in layout order. The constructor rearranges these slots to fit the parent's
 * parameters, then tags the root and requests the first rebind. After that only a dirty flag
 * changes, under this object's lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.priterex.themebox.themeiconwidget.R;

/**
 * No variables, so rebinding only clears the dirty flag. Slot 0 is the root, found by its tag.
 */
public class FragmentEditWidgetBindingImpl extends FragmentEditWidgetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The numbering follows the layout: layout list 1, small section 2 and 3, large section 4 and
    // 5.
    sViewsWithIds.put(R.id.rcv_layout, 1);
    sViewsWithIds.put(R.id.layout_small_widget, 2);
    sViewsWithIds.put(R.id.rcv_small_widget, 3);
    sViewsWithIds.put(R.id.layout_large_widget, 4);
    sViewsWithIds.put(R.id.rcv_large_widget, 5);
  }

  /**
   * Slot 0 is cast to NestedScrollView, so the layout's root must be that type or the constructor
   * throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView mboundView0;

  private long mDirtyFlags = -1L;
  public FragmentEditWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentEditWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent wants large container 4, small container 2, large list 5, layout list 1, small
    // list 3. The two LinearLayouts could be swapped with no error, as could the three lists, so
    // each index must match its field.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[2]
        , (RecyclerView) bindings[5]
        , (RecyclerView) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.mboundView0 = (NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The last step, run after every view is assigned and the root is tagged.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A value of 0 means no rebind is waiting.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true without storing the value.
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
      // Only clears the flag; no view is touched because the layout holds no expressions.
      mDirtyFlags = 0;
    }
  }
}
