/*
 * Binds the add-widget-success layout's views to the fields declared by its superclass; there are
 * no data variables. mapBindings fills a 17-slot array from sViewsWithIds, and the private
 * constructor casts each slot into place. The only state is a dirty flag, which invalidateAll sets
 * and executeBindings clears.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewCard;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityAddWidgetSuccessBindingImpl extends ActivityAddWidgetSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root and ids run from 1 to 16, so the array needs 17 entries.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_home, 2);
    sViewsWithIds.put(R.id.layout_preview, 3);
    // The slot for preview_card must hold a PreviewCard, since the constructor casts it to that
    // type.
    sViewsWithIds.put(R.id.preview_card, 4);
    sViewsWithIds.put(R.id.layout_more_icon, 5);
    sViewsWithIds.put(R.id.btn_more_icon, 6);
    sViewsWithIds.put(R.id.img_rq_icon1, 7);
    sViewsWithIds.put(R.id.img_rq_icon2, 8);
    sViewsWithIds.put(R.id.img_rq_icon3, 9);
    sViewsWithIds.put(R.id.layout_more_wallpaper, 10);
    sViewsWithIds.put(R.id.btn_more_wallpaper, 11);
    sViewsWithIds.put(R.id.img_rq_wallpaper1, 12);
    sViewsWithIds.put(R.id.img_rq_wallpaper2, 13);
    sViewsWithIds.put(R.id.img_rq_wallpaper3, 14);
    sViewsWithIds.put(R.id.img_rq_wallpaper4, 15);
    sViewsWithIds.put(R.id.native_ad_view, 16);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityAddWidgetSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Keep 17 equal to the highest slot plus one when views are added or removed.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private ActivityAddWidgetSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is alphabetical by field, not by slot; for example, btn_more_icon at slot 6 comes
    // third and layout_preview at slot 3 comes fourteenth. A missing id leaves its field null.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[11]
        , (ImageView) bindings[7]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[14]
        , (ImageView) bindings[15]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[10]
        , (ConstraintLayout) bindings[3]
        , (FrameLayout) bindings[16]
        , (PreviewCard) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the tag first lets setRootTag attach this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so the first scheduled pass runs even though there is
    // nothing to bind.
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
    // Reports success for any id without storing a value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // A pass sets the flag to 0, which makes hasPendingBindings return false.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
