/*
 * Shows a centered, scale-animated rating prompt whose submit button records the vote and then
 * either closes the popup or opens the store listing. Ratings under 4 only close it. Ratings of 4
 * and up call rate(), which tries the store app first and the web page second. Each show is logged
 * with the host's screen name when the host is a BaseActivity.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogRateAppBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;
import com.priterex.themebox.themeiconwidget.utils.Prefs;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.ScaleConfig;

public class DialogRateApp extends BasePopupWindow {
    private final Activity activity;
    private DialogRateAppBinding binding;

    public DialogRateApp(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_rate_app);
        setPopupGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogRateAppBinding.bind(contentView);

        binding.btnNoThank.setOnClickListener(v -> dismiss());
        binding.btnSubmit.setOnClickListener(v -> {
            // The rating value is appended to the event name, so each rating value is tracked as
            // its own event.
            App.trackingEvent("rate_app_submit_" + binding.imgRateBar.getRating());
            // Set before the branch, so any submit, low or high, marks the vote as done.
            Prefs.putBoolean("VOTE_COMPLETE", true);
            if (binding.imgRateBar.getRating() < 4) dismiss();
            else rate();
        });
        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_rate_app", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    private void rate() {
        Uri uri = Uri.parse("market://details?id=com.priterex.themebox.themeiconwidget");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // These flags open the store as a separate task outside this app's back stack, and
        // NO_HISTORY keeps it out of the history once the user leaves it.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            App.getInstance().startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Intent goToWeb = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=com.priterex.themebox.themeiconwidget"));
            goToWeb.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(goToWeb);
        } finally {
            // Runs whether or not the store opened, so the prompt closes after a high rating in
            // either case.
            dismiss();
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Show and dismiss both scale around the center, matching the center gravity set in the
        // constructor.
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss();
    }
}
