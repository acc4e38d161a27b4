/*
 * Gives sixteen view ids slots 1 to 16, collects them with the root into a 17-slot array through
 * mapBindings, and casts each slot into the parent's fields. The root is then tagged with this
 * binding, and invalidateAll sets the lone dirty bit and requests a rebind. With no variables or
 * observables, executeBindings only clears the bit and never changes a view.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivitySetLockscreenSuccessBindingImpl extends ActivitySetLockscreenSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each id needs its own slot below 17; two ids sharing a slot would make one view overwrite
    // the other in the array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_home, 2);
    sViewsWithIds.put(R.id.img_preview, 3);
    sViewsWithIds.put(R.id.layout_more_icon, 4);
    sViewsWithIds.put(R.id.btn_more_icon, 5);
    sViewsWithIds.put(R.id.img_rq_icon1, 6);
    sViewsWithIds.put(R.id.img_rq_icon2, 7);
    sViewsWithIds.put(R.id.img_rq_icon3, 8);
    sViewsWithIds.put(R.id.layout_more_widget, 9);
    sViewsWithIds.put(R.id.btn_more_widget, 10);
    sViewsWithIds.put(R.id.cv_sw, 11);
    sViewsWithIds.put(R.id.img_rq_sw, 12);
    sViewsWithIds.put(R.id.sp_sw, 13);
    sViewsWithIds.put(R.id.cv_lw, 14);
    sViewsWithIds.put(R.id.img_rq_lw, 15);
    sViewsWithIds.put(R.id.native_ad_view, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySetLockscreenSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 equals the sixteen table entries plus slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivitySetLockscreenSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parameter list: cvLw comes before cvSw there, so bindings[14] (cv_lw)
    // is passed before bindings[11] (cv_sw).
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (CardView) bindings[14]
        , (CardView) bindings[11]
        , (ImageView) bindings[3]
        , (ImageView) bindings[6]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[15]
        , (ImageView) bindings[12]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[9]
        , (FrameLayout) bindings[16]
        , (Space) bindings[13]
        );
    // Slot 0 always holds the root, which mapBindings places there itself.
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
    // Zero local fields were registered, so there is nothing observed to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resetting to 0 ends the pending state that began at -1.
      mDirtyFlags = 0;
    }
  }
}
