/*
 * Builds the control-center binding from an inflated tree. mapBindings walks the views and puts
 * each id listed in sViewsWithIds into its slot of a 49-element array, with slot 0 for the root.
 * The private constructor casts slots 1 to 48 into the parent's fields in parameter order, tags
 * the root with this binding and requests a first rebind. With no variables or observed fields,
 * the one dirty bit only records whether executeBindings has run since the last invalidation.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.ConsoleItemView;
import com.priterex.themebox.themeiconwidget.presentation.commons.VerticalProgressBar;

/**
 * Variable-less binding: the root is held as mboundView0 and every id below has its own slot.
 */
public class LayoutControlCenterBindingImpl extends LayoutControlCenterBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers run 1 to 48 in the same order as the parent's constructor parameters, so slot n
    // feeds parameter n; for example tv_music_name maps to 48 and bindings[48] becomes
    // tvMusicName. Inserting an id in the middle means renumbering every later entry and every
    // later cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bg_brightness, 1);
    sViewsWithIds.put(R.id.bg_console_fun1, 2);
    sViewsWithIds.put(R.id.bg_console_fun2, 3);
    sViewsWithIds.put(R.id.bg_focus, 4);
    sViewsWithIds.put(R.id.bg_volume, 5);
    sViewsWithIds.put(R.id.console_alarm, 6);
    sViewsWithIds.put(R.id.console_bg, 7);
    sViewsWithIds.put(R.id.console_calculator, 8);
    sViewsWithIds.put(R.id.console_camera, 9);
    sViewsWithIds.put(R.id.console_capture, 10);
    sViewsWithIds.put(R.id.console_flash, 11);
    sViewsWithIds.put(R.id.console_focus, 12);
    sViewsWithIds.put(R.id.console_lock_rotation, 13);
    sViewsWithIds.put(R.id.console_mute, 14);
    sViewsWithIds.put(R.id.console_record, 15);
    sViewsWithIds.put(R.id.console_setting, 16);
    sViewsWithIds.put(R.id.console_voice, 17);
    sViewsWithIds.put(R.id.cv_brightness, 18);
    sViewsWithIds.put(R.id.cv_console_fun1, 19);
    sViewsWithIds.put(R.id.cv_console_fun2, 20);
    sViewsWithIds.put(R.id.cv_volume, 21);
    sViewsWithIds.put(R.id.ic_bluetooth, 22);
    sViewsWithIds.put(R.id.ic_brightness, 23);
    sViewsWithIds.put(R.id.ic_fly, 24);
    sViewsWithIds.put(R.id.ic_lock_brightness, 25);
    sViewsWithIds.put(R.id.ic_lock_console_fun1, 26);
    sViewsWithIds.put(R.id.ic_lock_console_fun2, 27);
    sViewsWithIds.put(R.id.ic_lock_focus, 28);
    sViewsWithIds.put(R.id.ic_lock_img_round1, 29);
    sViewsWithIds.put(R.id.ic_lock_img_round2, 30);
    sViewsWithIds.put(R.id.ic_lock_img_round3, 31);
    sViewsWithIds.put(R.id.ic_lock_img_round4, 32);
    sViewsWithIds.put(R.id.ic_lock_volume, 33);
    sViewsWithIds.put(R.id.ic_next_music, 34);
    sViewsWithIds.put(R.id.ic_phone_net, 35);
    sViewsWithIds.put(R.id.ic_play_music, 36);
    sViewsWithIds.put(R.id.ic_previous_music, 37);
    sViewsWithIds.put(R.id.ic_volume, 38);
    sViewsWithIds.put(R.id.ic_wifi, 39);
    sViewsWithIds.put(R.id.img_round1, 40);
    sViewsWithIds.put(R.id.img_round2, 41);
    sViewsWithIds.put(R.id.img_round3, 42);
    sViewsWithIds.put(R.id.img_round4, 43);
    sViewsWithIds.put(R.id.progress_brightness, 44);
    sViewsWithIds.put(R.id.progress_volume, 45);
    sViewsWithIds.put(R.id.scroll_console, 46);
    sViewsWithIds.put(R.id.tv_focus, 47);
    sViewsWithIds.put(R.id.tv_music_name, 48);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Any nonzero value means a rebind is pending; -1 holds only until the constructor's
   * invalidateAll replaces it with 0x1.
   */
  private long mDirtyFlags = -1L;

  public LayoutControlCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size must be one more than the highest slot number, 48, so that the root fits at
    // index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
  }

  private LayoutControlCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts are evaluated before super runs, so a layout element whose class differs from its
    // field's type throws ClassCastException before any field is assigned.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (ConsoleItemView) bindings[6]
        , (ImageView) bindings[7]
        , (ConsoleItemView) bindings[8]
        , (ConsoleItemView) bindings[9]
        , (ConsoleItemView) bindings[10]
        , (ConsoleItemView) bindings[11]
        , (CardView) bindings[12]
        , (ConsoleItemView) bindings[13]
        , (ConsoleItemView) bindings[14]
        , (ConsoleItemView) bindings[15]
        , (ConsoleItemView) bindings[16]
        , (ConsoleItemView) bindings[17]
        , (CardView) bindings[18]
        , (CardView) bindings[19]
        , (CardView) bindings[20]
        , (CardView) bindings[21]
        , (ImageView) bindings[22]
        , (ImageView) bindings[23]
        , (ImageView) bindings[24]
        , (ImageView) bindings[25]
        , (ImageView) bindings[26]
        , (ImageView) bindings[27]
        , (ImageView) bindings[28]
        , (ImageView) bindings[29]
        , (ImageView) bindings[30]
        , (ImageView) bindings[31]
        , (ImageView) bindings[32]
        , (ImageView) bindings[33]
        , (ImageView) bindings[34]
        , (ImageView) bindings[35]
        , (ImageView) bindings[36]
        , (ImageView) bindings[37]
        , (ImageView) bindings[38]
        , (ImageView) bindings[39]
        , (ImageView) bindings[40]
        , (ImageView) bindings[41]
        , (ImageView) bindings[42]
        , (ImageView) bindings[43]
        , (VerticalProgressBar) bindings[44]
        , (VerticalProgressBar) bindings[45]
        , (ScrollView) bindings[46]
        , (TextView) bindings[47]
        , (TextView) bindings[48]
        );
    // bindings[0] is the root itself, so mboundView0 and getRoot() refer to the same view; this
    // cast requires the layout root to be a FrameLayout.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root so the library can find it from the view; invalidateAll
    // then schedules the first rebind.
    setRootTag(root);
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
    // Checked under the same lock that invalidateAll and executeBindings use to write the flag, so
    // the read sees their latest value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is accepted and the value is dropped.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change notification ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole rebind; no view is touched.
      mDirtyFlags = 0;
    }
  }
}
