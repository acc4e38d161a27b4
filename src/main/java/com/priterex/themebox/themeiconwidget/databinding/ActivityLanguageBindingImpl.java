/*
 * Connects the inflated language screen to ActivityLanguageBinding. The constructor has
 * mapBindings collect the root and fifteen id-tagged views, casts each one into the base
 * constructor, then tags the root and marks the binding dirty. With no variables, the remaining
 * methods share only mDirtyFlags: invalidateAll sets it to 1 and executeBindings resets it to 0,
 * both under the object's lock.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.LanguageChoiceView;

/** No variables: rebinding only keeps the dirty flag. */
public class ActivityLanguageBindingImpl extends ActivityLanguageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so fifteen
    // ids fill slots 1 to 15 and the array needs 16 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ic_back, 1);
    sViewsWithIds.put(R.id.ic_tick, 2);
    sViewsWithIds.put(R.id.english_choice, 3);
    sViewsWithIds.put(R.id.hindi_choice, 4);
    sViewsWithIds.put(R.id.arab_choice, 5);
    sViewsWithIds.put(R.id.portuguese_choice, 6);
    sViewsWithIds.put(R.id.spanish_choice, 7);
    sViewsWithIds.put(R.id.italian_choice, 8);
    sViewsWithIds.put(R.id.germany_choice, 9);
    sViewsWithIds.put(R.id.japanese_choice, 10);
    sViewsWithIds.put(R.id.china_choice, 11);
    sViewsWithIds.put(R.id.korea_choice, 12);
    sViewsWithIds.put(R.id.turkish_choice, 13);
    sViewsWithIds.put(R.id.indonesia_choice, 14);
    sViewsWithIds.put(R.id.french_choice, 15);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 must equal the highest slot in sViewsWithIds plus one; a smaller size would leave slot 15
    // outside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivityLanguageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order: bindings[5], the
    // arab_choice view, comes first. Each cast throws ClassCastException if the layout holds
    // another view type under that id.
    super(bindingComponent, root, 0
        , (LanguageChoiceView) bindings[5]
        , (LanguageChoiceView) bindings[11]
        , (LanguageChoiceView) bindings[3]
        , (LanguageChoiceView) bindings[15]
        , (LanguageChoiceView) bindings[9]
        , (LanguageChoiceView) bindings[4]
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (LanguageChoiceView) bindings[14]
        , (LanguageChoiceView) bindings[8]
        , (LanguageChoiceView) bindings[10]
        , (LanguageChoiceView) bindings[12]
        , (LanguageChoiceView) bindings[6]
        , (LanguageChoiceView) bindings[7]
        , (LanguageChoiceView) bindings[13]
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
    // Reports every id as accepted while storing nothing, as there is no variable to set.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // With nothing bound, resetting the flag is the whole pass; hasPendingBindings stays false
      // until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
