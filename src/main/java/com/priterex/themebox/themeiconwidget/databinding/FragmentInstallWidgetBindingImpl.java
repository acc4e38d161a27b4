/*
 * Builds the install-widget binding from an inflated tree. mapBindings places the root in slot 0
 * and each listed id in its numbered slot. The private constructor then casts those slots into the
 * parent's fields, tags the root with this binding and schedules a first rebind. A single dirty
 * bit marks that rebind as pending.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/**
 * No variables or observed fields are declared, so rebinding only clears the dirty flag.
 */
public class FragmentInstallWidgetBindingImpl extends FragmentInstallWidgetBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Numbers follow the parent's parameter order, so the casts read slots 1 to 6 in sequence:
    // layout_lw feeds layoutLw, and pc_sw2 at 6 feeds pcSw2.
    sViewsWithIds.put(R.id.layout_lw, 1);
    sViewsWithIds.put(R.id.layout_sw, 2);
    sViewsWithIds.put(R.id.pc_lw1, 3);
    sViewsWithIds.put(R.id.pc_lw2, 4);
    sViewsWithIds.put(R.id.pc_sw1, 5);
    sViewsWithIds.put(R.id.pc_sw2, 6);
  }

  @NonNull
  private final ScrollView mboundView0;

  /**
   * Any nonzero value means a rebind is pending; -1 lasts only until the constructor's
   * invalidateAll sets 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentInstallWidgetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the six mapped ids plus slot 0 for the root ScrollView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentInstallWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (PreviewCard) bindings[3]
        , (PreviewCard) bindings[4]
        , (PreviewCard) bindings[5]
        , (PreviewCard) bindings[6]
        );
    this.mboundView0 = (ScrollView) bindings[0];
    // The layout tag is cleared so setRootTag can attach this binding to the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last so the first rebind request is made only after every field and the root tag are
    // in place.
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
    // Nothing is observed, so no field change can ever mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock used by invalidateAll keeps hasPendingBindings from seeing a
      // half-written value.
      mDirtyFlags = 0;
    }
  }
}
