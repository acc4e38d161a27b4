/*
 * Exposes the views of activity_language as public final fields and offers inflate() to build the
 * layout with its binding. Thirteen fields are LanguageChoiceView instances, plus two ImageViews,
 * icBack and icTick; a concrete subclass finds them in the inflated tree and passes them to the
 * protected constructor, which assigns each once.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.presentation.commons.LanguageChoiceView;

/** Binding for activity_language.xml. */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
  /**
   * Each field is final and marked never null for callers; its declared type must match the view
   * in the layout, or the subclass's cast fails during construction.
   */
  @NonNull
  public final LanguageChoiceView arabChoice;

  @NonNull
  public final LanguageChoiceView chinaChoice;

  @NonNull
  public final LanguageChoiceView englishChoice;

  @NonNull
  public final LanguageChoiceView frenchChoice;

  @NonNull
  public final LanguageChoiceView germanyChoice;

  @NonNull
  public final LanguageChoiceView hindiChoice;

  /**
   * Fields are sorted alphabetically, which places icBack and icTick between hindiChoice and
   * indonesiaChoice.
   */
  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icTick;

  @NonNull
  public final LanguageChoiceView indonesiaChoice;

  @NonNull
  public final LanguageChoiceView italianChoice;

  @NonNull
  public final LanguageChoiceView japaneseChoice;

  @NonNull
  public final LanguageChoiceView koreaChoice;

  @NonNull
  public final LanguageChoiceView portugueseChoice;

  @NonNull
  public final LanguageChoiceView spanishChoice;

  @NonNull
  public final LanguageChoiceView turkishChoice;

  /**
   * Parameters keep the same alphabetical order; a subclass must pass each view at its matching
   * position, and swapping two LanguageChoiceView arguments would still compile.
   */
  protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LanguageChoiceView arabChoice, LanguageChoiceView chinaChoice,
      LanguageChoiceView englishChoice, LanguageChoiceView frenchChoice,
      LanguageChoiceView germanyChoice, LanguageChoiceView hindiChoice, ImageView icBack,
      ImageView icTick, LanguageChoiceView indonesiaChoice, LanguageChoiceView italianChoice,
      LanguageChoiceView japaneseChoice, LanguageChoiceView koreaChoice,
      LanguageChoiceView portugueseChoice, LanguageChoiceView spanishChoice,
      LanguageChoiceView turkishChoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arabChoice = arabChoice;
    this.chinaChoice = chinaChoice;
    this.englishChoice = englishChoice;
    this.frenchChoice = frenchChoice;
    this.germanyChoice = germanyChoice;
    this.hindiChoice = hindiChoice;
    this.icBack = icBack;
    this.icTick = icTick;
    this.indonesiaChoice = indonesiaChoice;
    this.italianChoice = italianChoice;
    this.japaneseChoice = japaneseChoice;
    this.koreaChoice = koreaChoice;
    this.portugueseChoice = portugueseChoice;
    this.spanishChoice = spanishChoice;
    this.turkishChoice = turkishChoice;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and attachToParent false return the root detached; the caller attaches it, for
    // example with setContentView(binding.getRoot()).
    return ViewDataBinding.<ActivityLanguageBinding>inflateInternal(inflater,
        R.layout.activity_language, null, false, DataBindingUtil.getDefaultComponent());
  }
}
