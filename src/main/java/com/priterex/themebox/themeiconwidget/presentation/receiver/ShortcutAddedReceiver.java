package com.priterex.themebox.themeiconwidget.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives the "general.intent.action.SHORTCUT_ADDED" callback that Helper.addShortcutViaActivity asks the
 * launcher to send once a shortcut is pinned, and tells the screens through EventBus. Registered
 * at runtime by the screen that adds shortcuts.
 */
public class ShortcutAddedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EventBus.getDefault().post(new EventBusEvent.OnAddShortCutEvent());
    }
}
