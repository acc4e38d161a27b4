/*
 * A post-apply screen with a text field that gets focus and asks for the soft keyboard, so the
 * user can type with it right away. The static startActivity puts the category log name and the
 * previous screen into the Intent, then onCreate runs initAds, initData, initView and initEvent in
 * that order. Along the way it logs a content-finish event, fills the native ad slot, and may show
 * the rating dialog. Back goes through an interstitial call before finish runs, while Home hands
 * off to Helper.goHome.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.success;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivitySetKeyboardSuccessBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRateApp;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

public class SetKeyboardSuccessActivity extends BaseActivity<ActivitySetKeyboardSuccessBinding> {
    /**
     * Intent extra key, written by startActivity and read back in initData.
     */
    private static final String KEY_GET_CATEGORY_LOG = "KEY_GET_CATEGORY_LOG";

    @Override
    public String getScreenName() {
        return "set_keyboard_success_screen";
    }

    @Override
    public Class<ActivitySetKeyboardSuccessBinding> getBindingClass() {
        return ActivitySetKeyboardSuccessBinding.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("set_keyboard_success_activity");
        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
        AdsManager.showNative(
                getScreenName(),
                AdsManager.NATIVE_IN_APP,
                12,
                R.layout.template_native_2,
                binding.nativeAdView);
    }

    private void initData() {
        final String logCateName = getIntent().getStringExtra(KEY_GET_CATEGORY_LOG);
        // A null or empty extra is logged as "none"; for example, launching with logCateName null
        // calls logContentFinish("none", "keyboard").
        LogEventUtil.logContentFinish(TextUtils.isEmpty(logCateName) ? "none" : logCateName, "keyboard");
    }

    private void initView() {
        // The rating dialog appears on every visit until the VOTE_COMPLETE pref is true; the
        // default of false means it shows when the pref was never set.
        if (!Prefs.getBoolean("VOTE_COMPLETE", false)) {
            new DialogRateApp(this).showPopupWindow();
        }
        //Auto show keyboard
        binding.etTryKeyboard.requestFocus();
        // Focus is requested first, so the keyboard that the window is asked to show types into
        // etTryKeyboard.
        showKeyboard();
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("set_keyboard_success_back");
            onBackPressed();
        });

        binding.btnHome.setOnClickListener(v -> {
            App.trackingEvent("set_keyboard_success_home");
            Helper.goHome(this);
        });
    }

    public void showKeyboard() {
        // SOFT_INPUT_STATE_VISIBLE asks Android to show the soft keyboard when this window gains
        // input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * Launches the screen straight away, without the interstitial the lockscreen variant shows
     * first; a null logCateName is allowed because initData maps it to "none".
     */
    public static void startActivity(AppCompatActivity activity,
                                     String previousScreen,
                                     String logCateName) {
        App.trackingEvent("set_keyboard_success_in");
        Intent intent = new Intent(activity, SetKeyboardSuccessActivity.class);
        intent.putExtra(KEY_GET_CATEGORY_LOG, logCateName);
        intent.putExtra("KEY_GET_SCREEN", previousScreen);
        activity.startActivity(intent);
    }

    /**
     * The placement key joins this screen's name and the previous screen with an underscore;
     * finish is passed as the callback, so the activity closes only when showInternAds invokes it.
     */
    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("set_keyboard_success_out");
        AdsManager.showInternAds(this,
                getScreenName() + "_" + getPreviousScreen(),
                this::finish);
        return true;
    }

}
