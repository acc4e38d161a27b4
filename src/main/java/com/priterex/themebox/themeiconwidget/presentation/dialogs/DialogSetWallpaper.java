/*
 * Bottom popup offering three wallpaper targets and passing the choice to OnSetWallpaperListener
 * as an int code, then closing. Each button maps to one code and goes through setWallpaper, so the
 * listener is called once per tap, before dismiss. Each show is logged with the host's screen name
 * when the host is a BaseActivity.
 */
package com.priterex.themebox.themeiconwidget.presentation.dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.databinding.DialogSetWallpaperBinding;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.utils.LogEventUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class DialogSetWallpaper extends BasePopupWindow {
    private Activity activity;
    private DialogSetWallpaperBinding binding;
    private OnSetWallpaperListener listener;


    public DialogSetWallpaper(Activity activity) {
        super(activity);
        this.activity = activity;
        setContentView(R.layout.dialog_set_wallpaper);
        setPopupGravity(Gravity.BOTTOM);
    }

    /**
     * Read at tap time, so with a null listener the buttons just close the popup.
     */
    public DialogSetWallpaper setListener(OnSetWallpaperListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        binding = DialogSetWallpaperBinding.bind(contentView);

        binding.btnClose.setOnClickListener(view -> dismiss());
        // Codes are 1 for the home screen, 0 for the lock screen and 2 for both; a listener that
        // switches on type must use these values.
        binding.btnSetHomeScreen.setOnClickListener(view -> setWallpaper(1));
        binding.btnSetLockScreen.setOnClickListener(view -> setWallpaper(0));
        binding.btnSetBothScreen.setOnClickListener(view -> setWallpaper(2));

        setOnPopupWindowShowListener(() -> {
            if (activity instanceof BaseActivity) {
                LogEventUtil.logElementShow("dialog_set_wallpaper", ((BaseActivity) activity).getScreenName());
            }
        });
    }

    private void setWallpaper(int type) {
        // The listener runs before dismiss, while the popup is still showing.
        if (listener != null) listener.onSetWallpaper(type);
        dismiss();
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides up from the bottom edge to match the bottom gravity.
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation(int w, int h) {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss();
    }

    /**
     * type is 0, 1 or 2, as mapped to the buttons in onViewCreated.
     */
    public interface OnSetWallpaperListener {
        void onSetWallpaper(int type);
    }
}
