/*
 * Binds one row of the rcv_item_audio_choice layout, exposing an ImageView, a ShapeableImageView
 * and a TextView. Inflating or binding goes through ViewDataBinding with the layout id. The
 * overloads without a component supply DataBindingUtil's default component and delegate to their
 * deprecated counterparts.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Abstract; instances come from the static inflate and bind factories.
 */
public abstract class RcvItemAudioChoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icAudio;

  @NonNull
  public final ShapeableImageView icTick;

  @NonNull
  public final TextView tvAudio;

  /**
   * The three view references are assigned once here and never change afterwards.
   */
  protected RcvItemAudioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icAudio, ShapeableImageView icTick, TextView tvAudio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icAudio = icAudio;
    this.icTick = icTick;
    this.tvAudio = tvAudio;
  }

  @NonNull
  public static RcvItemAudioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvItemAudioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<RcvItemAudioChoiceBinding>inflateInternal(inflater, R.layout.rcv_item_audio_choice, parent, attachToParent, component);
  }

  @NonNull
  public static RcvItemAudioChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the two-argument inflate, which uses no parent and
    // does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RcvItemAudioChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With parent null, the root is neither attached nor given container layout params, so the
    // caller must place it.
    return ViewDataBinding.<RcvItemAudioChoiceBinding>inflateInternal(inflater, R.layout.rcv_item_audio_choice, null, false, component);
  }

  public static RcvItemAudioChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RcvItemAudioChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an rcv_item_audio_choice layout, or the result cannot be cast to
    // this type.
    return (RcvItemAudioChoiceBinding)bind(component, view, R.layout.rcv_item_audio_choice);
  }
}
