/*
 * Holds typed, final references to the 48 id-bearing views of layout_control_center. These are
 * ImageViews, ConsoleItemViews, CardViews, two VerticalProgressBars, a ScrollView and two
 * TextViews. The protected constructor sets them once, and the implementation calls it with views
 * cast from its mapped array. Nothing here registers listeners or keeps state beyond those
 * references.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.presentation.commons.ConsoleItemView;
import com.priterex.themebox.themeiconwidget.presentation.commons.VerticalProgressBar;

/**
 * Binding for layout_control_center, the panel shown by OverlayManager and included in the
 * control preview. No static inflate/bind: it is built through DataBindingUtil or as an include.
 */
public abstract class LayoutControlCenterBinding extends ViewDataBinding {
  /**
   * Fields and constructor parameters share the same alphabetical order. Adding a view means a
   * field, a parameter and an assignment here, plus a slot and a cast in the implementation, all
   * at the same position.
   */
  @NonNull
  public final ImageView bgBrightness;

  @NonNull
  public final ImageView bgConsoleFun1;

  @NonNull
  public final ImageView bgConsoleFun2;

  @NonNull
  public final ImageView bgFocus;

  @NonNull
  public final ImageView bgVolume;

  /**
   * ConsoleItemView is a custom view; the matching layout element must be of that class, or the
   * implementation's cast fails at construction.
   */
  @NonNull
  public final ConsoleItemView consoleAlarm;

  @NonNull
  public final ImageView consoleBg;

  @NonNull
  public final ConsoleItemView consoleCalculator;

  @NonNull
  public final ConsoleItemView consoleCamera;

  @NonNull
  public final ConsoleItemView consoleCapture;

  @NonNull
  public final ConsoleItemView consoleFlash;

  /**
   * Despite the console prefix this field is a CardView, unlike the ConsoleItemView fields around
   * it.
   */
  @NonNull
  public final CardView consoleFocus;

  @NonNull
  public final ConsoleItemView consoleLockRotation;

  @NonNull
  public final ConsoleItemView consoleMute;

  @NonNull
  public final ConsoleItemView consoleRecord;

  @NonNull
  public final ConsoleItemView consoleSetting;

  @NonNull
  public final ConsoleItemView consoleVoice;

  @NonNull
  public final CardView cvBrightness;

  @NonNull
  public final CardView cvConsoleFun1;

  @NonNull
  public final CardView cvConsoleFun2;

  @NonNull
  public final CardView cvVolume;

  @NonNull
  public final ImageView icBluetooth;

  @NonNull
  public final ImageView icBrightness;

  @NonNull
  public final ImageView icFly;

  @NonNull
  public final ImageView icLockBrightness;

  @NonNull
  public final ImageView icLockConsoleFun1;

  @NonNull
  public final ImageView icLockConsoleFun2;

  @NonNull
  public final ImageView icLockFocus;

  @NonNull
  public final ImageView icLockImgRound1;

  @NonNull
  public final ImageView icLockImgRound2;

  @NonNull
  public final ImageView icLockImgRound3;

  @NonNull
  public final ImageView icLockImgRound4;

  @NonNull
  public final ImageView icLockVolume;

  @NonNull
  public final ImageView icNextMusic;

  @NonNull
  public final ImageView icPhoneNet;

  @NonNull
  public final ImageView icPlayMusic;

  @NonNull
  public final ImageView icPreviousMusic;

  @NonNull
  public final ImageView icVolume;

  @NonNull
  public final ImageView icWifi;

  @NonNull
  public final ImageView imgRound1;

  @NonNull
  public final ImageView imgRound2;

  @NonNull
  public final ImageView imgRound3;

  @NonNull
  public final ImageView imgRound4;

  /**
   * Both progress fields are typed as the custom VerticalProgressBar, so the layout must declare
   * that class for their casts to succeed.
   */
  @NonNull
  public final VerticalProgressBar progressBrightness;

  @NonNull
  public final VerticalProgressBar progressVolume;

  /**
   * The root is not among these fields; the implementation keeps it privately and getRoot returns
   * it.
   */
  @NonNull
  public final ScrollView scrollConsole;

  /**
   * The two TextViews come last in parameter order, so the implementation fills them from the
   * final slots, 47 and 48.
   */
  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvMusicName;

  /**
   * The implementation passes 0 for _localFieldCount because nothing is observed. Arguments are
   * stored without null checks, so whatever the caller passes, including null, ends up in the
   * field.
   */
  protected LayoutControlCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgBrightness,
      ImageView bgConsoleFun1,
      ImageView bgConsoleFun2,
      ImageView bgFocus,
      ImageView bgVolume,
      ConsoleItemView consoleAlarm,
      ImageView consoleBg,
      ConsoleItemView consoleCalculator,
      ConsoleItemView consoleCamera,
      ConsoleItemView consoleCapture,
      ConsoleItemView consoleFlash,
      CardView consoleFocus,
      ConsoleItemView consoleLockRotation,
      ConsoleItemView consoleMute,
      ConsoleItemView consoleRecord,
      ConsoleItemView consoleSetting,
      ConsoleItemView consoleVoice,
      CardView cvBrightness,
      CardView cvConsoleFun1,
      CardView cvConsoleFun2,
      CardView cvVolume,
      ImageView icBluetooth,
      ImageView icBrightness,
      ImageView icFly,
      ImageView icLockBrightness,
      ImageView icLockConsoleFun1,
      ImageView icLockConsoleFun2,
      ImageView icLockFocus,
      ImageView icLockImgRound1,
      ImageView icLockImgRound2,
      ImageView icLockImgRound3,
      ImageView icLockImgRound4,
      ImageView icLockVolume,
      ImageView icNextMusic,
      ImageView icPhoneNet,
      ImageView icPlayMusic,
      ImageView icPreviousMusic,
      ImageView icVolume,
      ImageView icWifi,
      ImageView imgRound1,
      ImageView imgRound2,
      ImageView imgRound3,
      ImageView imgRound4,
      VerticalProgressBar progressBrightness,
      VerticalProgressBar progressVolume,
      ScrollView scrollConsole,
      TextView tvFocus,
      TextView tvMusicName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgBrightness = bgBrightness;
    this.bgConsoleFun1 = bgConsoleFun1;
    this.bgConsoleFun2 = bgConsoleFun2;
    this.bgFocus = bgFocus;
    this.bgVolume = bgVolume;
    this.consoleAlarm = consoleAlarm;
    this.consoleBg = consoleBg;
    this.consoleCalculator = consoleCalculator;
    this.consoleCamera = consoleCamera;
    this.consoleCapture = consoleCapture;
    this.consoleFlash = consoleFlash;
    this.consoleFocus = consoleFocus;
    this.consoleLockRotation = consoleLockRotation;
    this.consoleMute = consoleMute;
    this.consoleRecord = consoleRecord;
    this.consoleSetting = consoleSetting;
    this.consoleVoice = consoleVoice;
    this.cvBrightness = cvBrightness;
    this.cvConsoleFun1 = cvConsoleFun1;
    this.cvConsoleFun2 = cvConsoleFun2;
    this.cvVolume = cvVolume;
    this.icBluetooth = icBluetooth;
    this.icBrightness = icBrightness;
    this.icFly = icFly;
    this.icLockBrightness = icLockBrightness;
    this.icLockConsoleFun1 = icLockConsoleFun1;
    this.icLockConsoleFun2 = icLockConsoleFun2;
    this.icLockFocus = icLockFocus;
    this.icLockImgRound1 = icLockImgRound1;
    this.icLockImgRound2 = icLockImgRound2;
    this.icLockImgRound3 = icLockImgRound3;
    this.icLockImgRound4 = icLockImgRound4;
    this.icLockVolume = icLockVolume;
    this.icNextMusic = icNextMusic;
    this.icPhoneNet = icPhoneNet;
    this.icPlayMusic = icPlayMusic;
    this.icPreviousMusic = icPreviousMusic;
    this.icVolume = icVolume;
    this.icWifi = icWifi;
    this.imgRound1 = imgRound1;
    this.imgRound2 = imgRound2;
    this.imgRound3 = imgRound3;
    this.imgRound4 = imgRound4;
    this.progressBrightness = progressBrightness;
    this.progressVolume = progressVolume;
    this.scrollConsole = scrollConsole;
    this.tvFocus = tvFocus;
    this.tvMusicName = tvMusicName;
  }
}
