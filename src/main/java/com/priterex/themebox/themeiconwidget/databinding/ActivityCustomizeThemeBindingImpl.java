/*
 * Binds the customize theme layout. The public constructor walks the tree once, puts the root and
 * fifteen id-bearing views into a sixteen-slot array, and passes them, cast, to the parent
 * constructor. There are no variables or observed fields, so mDirtyFlags is the only state:
 * invalidateAll sets it and executeBindings clears it. requestRebind is what schedules that
 * clearing pass.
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

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.CustomViewPager;
import com.priterex.themebox.themeiconwidget.presentation.commons.GradientTextView;
import com.priterex.themebox.themeiconwidget.presentation.commons.PreviewView;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityCustomizeThemeBindingImpl extends ActivityCustomizeThemeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots follow the layout's tree order, so each tab's container, label and line take three
    // consecutive slots: wallpaper 4 to 6, widget 7 to 9, icon 10 to 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.btn_preview, 2);
    sViewsWithIds.put(R.id.preview_view, 3);
    sViewsWithIds.put(R.id.tab_wallpaper, 4);
    sViewsWithIds.put(R.id.tv_tab_wallpaper, 5);
    sViewsWithIds.put(R.id.line_tab_wallpaper, 6);
    sViewsWithIds.put(R.id.tab_widget, 7);
    sViewsWithIds.put(R.id.tv_tab_widget, 8);
    sViewsWithIds.put(R.id.line_tab_widget, 9);
    sViewsWithIds.put(R.id.tab_icon, 10);
    sViewsWithIds.put(R.id.tv_tab_icon, 11);
    sViewsWithIds.put(R.id.line_tab_icon, 12);
    sViewsWithIds.put(R.id.vp_edit, 13);
    sViewsWithIds.put(R.id.native_ad_view, 14);
    sViewsWithIds.put(R.id.progress_loading, 15);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Starting with every bit set makes hasPendingBindings true until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityCustomizeThemeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is one root slot plus the fifteen ids above, so every slot index from 0 to 15 fits in the
    // array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityCustomizeThemeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical order, so indices jump: lineTabIcon is slot 12,
    // while the next argument, lineTabWallpaper, is slot 6.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[12]
        , (View) bindings[6]
        , (View) bindings[9]
        , (FrameLayout) bindings[14]
        , (PreviewView) bindings[3]
        , (FrameLayout) bindings[15]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[7]
        , (GradientTextView) bindings[11]
        , (GradientTextView) bindings[5]
        , (GradientTextView) bindings[8]
        , (CustomViewPager) bindings[13]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clears the root's layout tag before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind posts the rebind instead of running it at once, so several invalidations
    // before the next frame lead to one executeBindings.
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
