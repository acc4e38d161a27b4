/*
 * Binds the home screen layout to its eight typed views. mapBindings fills nine slots: the root at
 * 0 and the mapped ids at 1 to 8. The constructor hands slots 1 to 8 to the parent in that order,
 * then ties the root to this binding and requests the first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty flag under this object's lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.priterex.themebox.themeiconwidget.R;

/**
 * No variables or observed fields are declared, so rebinding only clears the dirty flag.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The ids are numbered in parameter order, so slot n here feeds the nth view argument below.
    sViewsWithIds.put(R.id.btn_control_panel, 1);
    sViewsWithIds.put(R.id.btn_customize, 2);
    sViewsWithIds.put(R.id.btn_icon_pack, 3);
    sViewsWithIds.put(R.id.btn_reload, 4);
    sViewsWithIds.put(R.id.btn_widget, 5);
    sViewsWithIds.put(R.id.load_err_layout, 6);
    sViewsWithIds.put(R.id.progress_loading, 7);
    // The last index is 8, so the array must hold 9 entries, as requested in the constructor.
    sViewsWithIds.put(R.id.rcv_category, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * -1 has every bit set, so the binding reports pending work from the moment it is built.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The five TextView slots have the same type, so a wrong index here compiles and runs but
    // binds the wrong button.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (LinearLayout) bindings[6]
        , (ProgressBar) bindings[7]
        , (RecyclerView) bindings[8]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The layout tag is cleared so setRootTag can attach this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Narrows the flag to 0x1 and asks for a rebind once the root is tagged.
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
      // Checked under the lock so a concurrent executeBindings cannot leave a stale answer.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // True for any id; nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so nothing triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flag, because no view takes a value from this binding.
      mDirtyFlags = 0;
    }
  }
}
