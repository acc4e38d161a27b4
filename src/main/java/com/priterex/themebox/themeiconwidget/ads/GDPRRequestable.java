package com.priterex.themebox.themeiconwidget.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Consent step before ads. No consent SDK is used: a request completes at once, without a form
 * and without an error.
 */
public class GDPRRequestable {
    private static final GDPRRequestable INSTANCE = new GDPRRequestable();
    private OnRequestGDPRCompleted onRequestGDPRCompleted;

    private GDPRRequestable() {
    }

    /** Always the same instance, so a listener set on one call is there for the next. */
    public static GDPRRequestable getGdprRequestable(Activity activity) {
        return INSTANCE;
    }

    public void setOnRequestGDPRCompleted(OnRequestGDPRCompleted listener) {
        this.onRequestGDPRCompleted = listener;
    }

    /**
     * Completes on the main thread. The listener fires once and is then dropped, so it does not
     * keep its activity alive.
     */
    public void requestGDPR() {
        new Handler(Looper.getMainLooper()).post(() -> {
            OnRequestGDPRCompleted listener = onRequestGDPRCompleted;
            onRequestGDPRCompleted = null;
            if (listener != null) listener.onRequestGDPRCompleted(null);
        });
    }

    public interface OnRequestGDPRCompleted {
        /** @param formError null when consent completed without error */
        void onRequestGDPRCompleted(@Nullable FormError formError);
    }

    /** A consent form failure; never produced, as no form is shown. */
    public static final class FormError {
        private FormError() {
        }
    }
}
