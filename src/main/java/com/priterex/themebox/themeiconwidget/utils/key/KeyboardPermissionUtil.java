/*
 * Static checks and actions for this app's input method, identified by the ComponentName of
 * KeyboardService in App's package. Whether it is enabled is read from InputMethodManager's
 * enabled list; whether it is selected is read from the secure default-input-method setting.
 * haveAllPermissions needs both. The settings screen is opened from App's context, which needs
 * NEW_TASK, and selectKeyboard reports back through a one-shot broadcast receiver.
 */
package com.priterex.themebox.themeiconwidget.utils.key;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.presentation.service.KeyboardService;

/**
 * Whether this app's input method (KeyboardService) is enabled and selected, and the system
 * screens that let the user change that.
 */
public class KeyboardPermissionUtil {

    /** Enabled and selected as the current input method. */
    public static boolean haveAllPermissions() {
        // The enabled check runs first; && skips the settings read when it is false.
        return checkKeyboardEnabled() && checkKeyboardSelected();
    }

    public static boolean checkKeyboardEnabled() {
        ComponentName ime = getComponent();
        for (InputMethodInfo info : getInputMethodManager().getEnabledInputMethodList()) {
            if (ime.equals(info.getComponent())) {
                return true;
            }
        }
        return false;
    }

    private static boolean checkKeyboardSelected() {
        String current = Settings.Secure.getString(App.getInstance().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting is a flattened component name. Unflattening it compares package and class
        // instead of string forms, which can differ because of the short ".Class" notation.
        return current != null && getComponent().equals(ComponentName.unflattenFromString(current));
    }

    /** Opens the system list of input methods, where the user enables this one. */
    public static void openInputMethodSettings() {
        Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getInstance().startActivity(intent);
    }

    /**
     * Shows the system input method picker; callback runs once the user has switched input
     * method (the system's INPUT_METHOD_CHANGED broadcast).
     */
    public static void selectKeyboard(Runnable callback) {
        Context context = App.getInstance();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Unregisters itself on the first broadcast, so callback runs at most once per
                // call.
                context.unregisterReceiver(this);
                callback.run();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        getInputMethodManager().showInputMethodPicker();
    }

    private static ComponentName getComponent() {
        // Built from App's package, so it matches only this app's KeyboardService.
        return new ComponentName(App.getInstance(), KeyboardService.class);
    }

    private static InputMethodManager getInputMethodManager() {
        return (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
