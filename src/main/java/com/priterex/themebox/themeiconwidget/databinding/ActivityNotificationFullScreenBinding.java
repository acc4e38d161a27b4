/*
 * Binds activity_notification_full_screen without exposing any child view; only the root and the
 * base class's behavior are available, reached through inflate.
 */
package com.priterex.themebox.themeiconwidget.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priterex.themebox.themeiconwidget.R;

/** Binding for activity_notification_full_screen.xml. */
public abstract class ActivityNotificationFullScreenBinding extends ViewDataBinding {
  /**
   * Takes no view parameters: subclasses pass only the component, the root and the field count.
   */
  protected ActivityNotificationFullScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityNotificationFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root and uses the default component, which may be null.
    return ViewDataBinding.<ActivityNotificationFullScreenBinding>inflateInternal(inflater,
        R.layout.activity_notification_full_screen, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
