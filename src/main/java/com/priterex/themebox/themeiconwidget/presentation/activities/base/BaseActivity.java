/*
 * Generic screen base that builds its view binding by reflection and routes back presses through
 * the dispatcher. It registers with EventBus only when a subclass declares @Subscribe methods. A
 * main-thread Handler backs post and postDelayed and is cleared in onDestroy, so queued runnables
 * do not run after the screen is gone. setLocale is static and updates both the given context's
 * and the application's resources.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.priterex.themebox.themeiconwidget.utils.Prefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Base of every screen. Before the subclass's onCreate code runs, the stored language
 * ("LOCAL_CODE") is applied and binding is inflated and set as the content. Back presses, system
 * or onBackPressed(), go to onHandleBackPressed first. Subclasses with @Subscribe methods are
 * registered with EventBus from onCreate to onDestroy.
 */
public abstract class BaseActivity<B extends ViewBinding> extends com.mct.base.ui.BaseActivity {
    /**
     * Intent extra key for the caller's screen name; ListPermissionControlActivity.startActivity
     * writes the same literal.
     */
    private static final String KEY_GET_SCREEN = "KEY_GET_SCREEN";

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread calls post.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    protected B binding;

    /** Name of this screen in logs and ad placements. */
    public abstract String getScreenName();

    public abstract Class<B> getBindingClass();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so resources loaded during creation already use the stored
        // language, or "en" when nothing is stored.
        setLocale(this, Prefs.getString("LOCAL_CODE", "en"));
        super.onCreate(savedInstanceState);
        // Set only after super.onCreate, so anything that runs inside super.onCreate sees binding
        // as null.
        binding = inflateBinding();
        setContentView(binding.getRoot());
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // A true return ends here with the callback still enabled.
                if (onHandleBackPressed()) return;
                // Not consumed: let the default handling (finish) run.
                setEnabled(false);
                // With this callback disabled, the dispatcher falls through to the next callback
                // or the default instead of recursing here; re-enabling it keeps later presses
                // going through onHandleBackPressed.
                getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        });
        // Registration comes after binding is set, so a subscriber method called at once finds the
        // views ready.
        if (hasSubscriberMethod()) EventBus.getDefault().register(this);
    }

    @SuppressWarnings("unchecked")
    private B inflateBinding() {
        try {
            // Calls the binding class's static inflate(LayoutInflater), hence the null receiver.
            return (B) getBindingClass().getMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a binding class without that method, becomes an
            // unchecked exception out of onCreate.
            throw new IllegalStateException("Cannot inflate " + getBindingClass().getName(), e);
        }
    }

    /** EventBus refuses to register a class without @Subscribe methods. */
    private boolean hasSubscriberMethod() {
        // Walks from the concrete class up to but not including BaseActivity; getDeclaredMethods
        // skips inherited methods, so each level must be checked on its own.
        for (Class<?> c = getClass(); c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) return true;
            }
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // binding stays set: subclasses use it after super.onDestroy().
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
        // Drops every runnable still queued through post or postDelayed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back press handling. Return true when handled (e.g. finish after an interstitial); false
     * lets the default run.
     */
    protected boolean onHandleBackPressed() {
        return false;
    }

    /** The screen that opened this one (extra "KEY_GET_SCREEN"), or null. */
    protected String getPreviousScreen() {
        // Returns null when the opener set no such extra.
        return getIntent().getStringExtra(KEY_GET_SCREEN);
    }

    /** Runs r on the main thread, unless this screen is destroyed first. */
    protected void post(Runnable r) {
        handler.post(r);
    }

    protected void postDelayed(Runnable r, long delayMillis) {
        // Dropped as well if the screen is destroyed before delayMillis have passed.
        handler.postDelayed(r, delayMillis);
    }

    /** Makes code (e.g. "en", "in") the language of context's and the app's resources. */
    public static void setLocale(Context context, String code) {
        Locale locale = new Locale(code);
        // Locale.setDefault changes the process-wide default, which also affects formatting
        // outside resources.
        Locale.setDefault(locale);
        apply(context.getResources(), locale);
        apply(context.getApplicationContext().getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void apply(Resources resources, Locale locale) {
        // Starts from a copy of the current configuration so settings such as orientation and
        // density keep their values.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
