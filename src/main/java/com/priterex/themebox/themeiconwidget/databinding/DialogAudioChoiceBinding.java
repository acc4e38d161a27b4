/*
 * Wraps an inflated dialog_audio_choice root in a typed binding. bind uses the default component
 * and casts what the library returns.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialog_audio_choice.xml. */
public abstract class DialogAudioChoiceBinding extends ViewDataBinding {
  /**
   * There are no view fields to fill; DialogAudioChoiceBindingImpl passes 0 observed fields.
   */
  protected DialogAudioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogAudioChoiceBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (DialogAudioChoiceBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_audio_choice);
  }
}
