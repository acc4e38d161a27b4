/*
 * Builds the concrete binding for the widget success layout. The public constructor collects the
 * views named in sViewsWithIds into a 21-slot array with one mapBindings walk, casts each to its
 * field type and forwards them to the base class in parameter order. With no variables, the rebind
 * cycle of invalidateAll, requestRebind and executeBindings only raises and clears mDirtyFlags
 * under the instance lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityInstallWidgetSuccessBindingImpl extends ActivityInstallWidgetSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Root takes slot 0, so the twenty ids use slots 1 to 20 and mapBindings is given 21; a new id
   * needs a higher size as well.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_home, 2);
    sViewsWithIds.put(R.id.layout_preview, 3);
    sViewsWithIds.put(R.id.pc_widget, 4);
    sViewsWithIds.put(R.id.layout_icon, 5);
    sViewsWithIds.put(R.id.layout_more_icon, 6);
    sViewsWithIds.put(R.id.img_rq_icon1, 7);
    sViewsWithIds.put(R.id.img_rq_icon2, 8);
    sViewsWithIds.put(R.id.img_rq_icon3, 9);
    sViewsWithIds.put(R.id.img_rq_icon4, 10);
    sViewsWithIds.put(R.id.img_rq_icon5, 11);
    sViewsWithIds.put(R.id.layout_more_widget, 12);
    sViewsWithIds.put(R.id.layout_sw1, 13);
    sViewsWithIds.put(R.id.pc_sw1, 14);
    sViewsWithIds.put(R.id.space, 15);
    sViewsWithIds.put(R.id.layout_sw2, 16);
    sViewsWithIds.put(R.id.pc_sw2, 17);
    sViewsWithIds.put(R.id.layout_lw, 18);
    sViewsWithIds.put(R.id.pc_lw, 19);
    sViewsWithIds.put(R.id.native_ad_view, 20);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Any nonzero value means pending; the constructor's invalidateAll turns -1 into 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityInstallWidgetSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  private ActivityInstallWidgetSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument takes the slot of its parameter's view: the four PreviewCards come from slots
    // 19, 14, 17 and 4 for pcLw, pcSw1, pcSw2 and pcWidget, and space, the last argument, from
    // slot 15.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[5]
        , (FrameLayout) bindings[18]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[12]
        , (ConstraintLayout) bindings[3]
        , (FrameLayout) bindings[13]
        , (FrameLayout) bindings[16]
        , (FrameLayout) bindings[20]
        , (PreviewCard) bindings[19]
        , (PreviewCard) bindings[14]
        , (PreviewCard) bindings[17]
        , (PreviewCard) bindings[4]
        , (Space) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root, at slot 0 with no id entry, has its plain tag cleared; setRootTag then stores this
    // binding on it.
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
      // True from construction until executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any id without storing it.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
