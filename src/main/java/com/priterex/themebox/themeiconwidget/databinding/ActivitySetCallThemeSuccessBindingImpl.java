/*
 * A static table gives each captured view id a slot from 1 to 12, and mapBindings fills a 13-slot
 * array with the root at 0. The constructor casts each slot into the parent's fields and then tags
 * the root. It then calls invalidateAll, which marks one dirty bit and requests a rebind;
 * executeBindings only clears that bit because nothing is bound to the views.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.CallAction;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivitySetCallThemeSuccessBindingImpl extends ActivitySetCallThemeSuccessBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers must be unique and below the array size passed to mapBindings; adding an id
    // means raising that size and passing the new slot to the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_home, 2);
    sViewsWithIds.put(R.id.img_preview, 3);
    sViewsWithIds.put(R.id.pv_preview, 4);
    sViewsWithIds.put(R.id.call_action, 5);
    sViewsWithIds.put(R.id.layout_more_wallpaper, 6);
    sViewsWithIds.put(R.id.btn_more_wallpaper, 7);
    sViewsWithIds.put(R.id.img_rq_wallpaper1, 8);
    sViewsWithIds.put(R.id.img_rq_wallpaper2, 9);
    sViewsWithIds.put(R.id.img_rq_wallpaper3, 10);
    sViewsWithIds.put(R.id.img_rq_wallpaper4, 11);
    sViewsWithIds.put(R.id.native_ad_view, 12);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySetCallThemeSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 is the 12 table entries plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ActivitySetCallThemeSuccessBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in parameter order, so the indexes jump around: btnMoreWallpaper is the
    // third argument but reads bindings[7], because btn_more_wallpaper was given slot 7.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[7]
        , (CallAction) bindings[5]
        , (ImageView) bindings[3]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (LinearLayout) bindings[6]
        , (FrameLayout) bindings[12]
        , (PlayerView) bindings[4]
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
    // Returns true for any id and keeps nothing.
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
