/*
 * Connects the views of a layout whose root is a LinearLayout to the typed references of
 * ActivityViewMore1Binding. The constructor maps the view tree into a nine-slot array and hands
 * slots one to eight to the superclass. It then tags the root with this binding and marks it
 * dirty. There are no variables, so every rebind pass only clears mDirtyFlags under the object
 * lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.priterex.themebox.themeiconwidget.R;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityViewMore1BindingImpl extends ActivityViewMore1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers index the array that mapBindings fills. Slot 0 is kept for the root, so ids
    // start at 1.
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.sw_refresh, 3);
    sViewsWithIds.put(R.id.rcv_content, 4);
    sViewsWithIds.put(R.id.progress_loading, 5);
    sViewsWithIds.put(R.id.load_err_layout, 6);
    sViewsWithIds.put(R.id.btn_reload, 7);
    sViewsWithIds.put(R.id.native_ad_view, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts with all bits set, so hasPendingBindings reports true even before invalidateAll narrows
   * the value to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityViewMore1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityViewMore1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast takes its slot from the id map. For example, the view with id btn_reload sits in
    // slot 7 and is handed to the superclass as a TextView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (FrameLayout) bindings[8]
        , (ProgressBar) bindings[5]
        , (RecyclerView) bindings[4]
        , (SwipeRefreshLayout) bindings[3]
        , (TextView) bindings[2]
        );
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
