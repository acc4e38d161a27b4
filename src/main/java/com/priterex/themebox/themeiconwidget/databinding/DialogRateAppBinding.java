/*
 * Holds the rating bar and the two text buttons of dialog_rate_app, and lets callers wrap a view
 * of that layout that is already inflated. bind passes the view, the default component and the
 * layout id to ViewDataBinding.bind, which builds the concrete binding that is cast back to this
 * type.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for dialog_rate_app.xml. */
public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNoThank;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final RatingBar imgRateBar;

  /**
   * The fields are final, so whichever views the subclass passes stay fixed.
   */
  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNoThank, TextView btnSubmit, RatingBar imgRateBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNoThank = btnNoThank;
    this.btnSubmit = btnSubmit;
    this.imgRateBar = imgRateBar;
  }

  @NonNull
  public static DialogRateAppBinding bind(@NonNull View view) {
    // view must be a plain-inflated root that still carries its layout tag.
    return (DialogRateAppBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.dialog_rate_app);
  }
}
