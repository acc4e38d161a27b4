/*
 * Lets the user pick one of thirteen app languages and apply it. The saved code is read from Prefs
 * on open and highlighted. Tapping an option changes only the pending code and the highlight. The
 * tick button stores the code, applies it as the locale and restarts MainActivity in a fresh task.
 * Nothing is stored unless the tick is pressed.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.databinding.ActivityLanguageBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

public class LanguageActivity extends BaseActivity<ActivityLanguageBinding> {
    /**
     * Pending selection. It becomes the saved language only when the tick is pressed.
     */
    private String languageCode = "en";

    @Override
    public String getScreenName() {
        return "language_screen";
    }

    @Override
    public Class<ActivityLanguageBinding> getBindingClass() {
        return ActivityLanguageBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("language_activity");

        // Same key and default that the tick button writes, so with nothing stored English is
        // selected.
        languageCode = Prefs.getString("LOCAL_CODE", "en");

        binding.icBack.setOnClickListener(v -> onBackPressed());

        updateChoice(languageCode);
        binding.englishChoice.setOnClickListener(v -> updateChoice("en"));
        binding.hindiChoice.setOnClickListener(v -> updateChoice("hi"));
        binding.arabChoice.setOnClickListener(v -> updateChoice("ar"));
        binding.portugueseChoice.setOnClickListener(v -> updateChoice("pt"));
        binding.spanishChoice.setOnClickListener(v -> updateChoice("es"));
        binding.italianChoice.setOnClickListener(v -> updateChoice("it"));
        binding.germanyChoice.setOnClickListener(v -> updateChoice("de"));
        binding.japaneseChoice.setOnClickListener(v -> updateChoice("ja"));
        binding.chinaChoice.setOnClickListener(v -> updateChoice("zh"));
        binding.koreaChoice.setOnClickListener(v -> updateChoice("ko"));
        binding.turkishChoice.setOnClickListener(v -> updateChoice("tr"));
        // Indonesian uses "in". The same string is compared in updateChoice, stored, and passed to
        // setLocale, so all three must match.
        binding.indonesiaChoice.setOnClickListener(v -> updateChoice("in"));
        binding.frenchChoice.setOnClickListener(v -> updateChoice("fr"));

        binding.icTick.setOnClickListener(v -> {
            App.trackingEvent("set_language_" + languageCode);

            Prefs.putString("LOCAL_CODE", languageCode);
            setLocale(this, languageCode);
            Intent intent = new Intent(this, MainActivity.class);
            // NEW_TASK with CLEAR_TASK discards the current task, so open screens are rebuilt
            // under the new locale and back cannot return here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            startActivity(intent);
        });
    }

    private void updateChoice(final String code) {
        languageCode = code;
        // Exactly one option is highlighted when code is one of the thirteen listed codes. Any
        // other stored value leaves none highlighted.
        binding.englishChoice.setChoice(code.equals("en"));
        binding.hindiChoice.setChoice(code.equals("hi"));
        binding.arabChoice.setChoice(code.equals("ar"));
        binding.portugueseChoice.setChoice(code.equals("pt"));
        binding.spanishChoice.setChoice(code.equals("es"));
        binding.italianChoice.setChoice(code.equals("it"));
        binding.germanyChoice.setChoice(code.equals("de"));
        binding.japaneseChoice.setChoice(code.equals("ja"));
        binding.chinaChoice.setChoice(code.equals("zh"));
        binding.koreaChoice.setChoice(code.equals("ko"));
        binding.turkishChoice.setChoice(code.equals("tr"));
        binding.indonesiaChoice.setChoice(code.equals("in"));
        binding.frenchChoice.setChoice(code.equals("fr"));
    }

    /**
     * Opens directly, without the interstitial that ControlPanelActivity and IconPackActivity show
     * before starting.
     */
    public static void startActivity(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, LanguageActivity.class);
        parentActivity.startActivity(intent);
    }
}
