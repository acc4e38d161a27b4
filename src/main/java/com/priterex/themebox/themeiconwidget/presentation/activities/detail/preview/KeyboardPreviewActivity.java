/*
 * Previews a keyboard theme that arrives as JSON in the launching intent. The preview image comes
 * from the theme's second thumbnail, and a live keyboard view switches between letters, symbols,
 * shift and emoji as its mode keys are tapped. Applying the theme first needs the keyboard
 * permissions; if they are missing, a permission dialog is shown and refreshed on resume. The
 * theme must then be unlocked by premium, by an unlock earlier in this activity instance, or by
 * watching reward ads. Once unlocked, the theme presenter saves the keyboard, traffic is logged,
 * the theme is stored as the editing theme and the success screen opens.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityKeyboardPreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.SetKeyboardSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.KeyboardView;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.listener.KeyOnListener;
import com.priterex.themebox.themeiconwidget.presentation.commons.ime.model.KeyEvent;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPermissionKeyboard;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;
import com.priterex.themebox.themeiconwidget.utils.key.KeyboardPermissionUtil;
import com.priterex.themebox.themeiconwidget.utils.key.KeyboardUtil;

import razerdp.basepopup.BasePopupWindow;

public class KeyboardPreviewActivity extends BaseActivity<ActivityKeyboardPreviewBinding> {

    /**
     * Intent extra that holds the ContentModel as JSON; startActivity writes it and initData
     * parses it.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private ContentModel contentModel;
    private ThemePresenter themePresenter;
    private WorkPresenter workPresenter;
    private DialogPermissionKeyboard dialogPermissionKeyboard;
    /**
     * Set only after enough reward ads have finished. It is not persisted, so a new instance of
     * this screen starts locked again unless the user is premium.
     */
    private boolean isUnlock = false;
    /**
     * Reward ads still to watch. It starts from the remote value in initData and drops by one per
     * ad for private content.
     */
    private int rewardCount = 2;
    /**
     * Total shown in the reward dialog as the target count; it is read from the same remote value
     * as rewardCount.
     */
    private int maxRewardCount = 2;

    @Override
    public String getScreenName() {
        return "keyboard_preview_screen";
    }

    @Override
    public Class<ActivityKeyboardPreviewBinding> getBindingClass() {
        return ActivityKeyboardPreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        App.trackingEvent("keyboard_preview_activity");
        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
    }

    /**
     * Both presenters are attached to EmptyView, so results reach this screen only through the
     * callbacks passed to them. An empty extra ends the screen before any parsing happens.
     */
    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);
        // Both counters take the same remote value, so the dialog opens full. For example, a
        // remote value of 3 means three ads for private content.
        rewardCount = RemoteManager.getRewardPrivateCount();
        maxRewardCount = RemoteManager.getRewardPrivateCount();

        String json = getIntent().getStringExtra(KEY_GET_CONTENT);
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        contentModel = GsonConverter.gson().fromJson(json, ContentModel.class);

        if (contentModel == null) {
            finish();
        }
    }

    /**
     * Uses thumbnail index 1. If its type contains "file", the full URL is shown with flag true;
     * otherwise the preview URL is shown with false. Any exception, such as a missing second
     * thumbnail or null field, leaves the preview unset, but the keyboard theme is still applied.
     */
    private void initView() {
        try {
            if (contentModel.getThumbnails().get(1).getTypeFile().contains("file")) {
                binding.keyboardPreview.setMedia(contentModel.getThumbnails().get(1).getUrl().getFull(), true);
            } else {
                binding.keyboardPreview.setMedia(contentModel.getThumbnails().get(1).getUrl().getPreview(), false);
            }
        } catch (Exception ignore) {
        }
        binding.keyboard.setThemeKeyboard(contentModel);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("keyboard_preview_back");
            onBackPressed();
        });
        binding.keyboard.setKeyOnListener(new KeyOnListener() {
            @Override
            public void onClick(KeyEvent keyEvent) {
                // Only these event types change the preview. Every other type is ignored.
                switch (keyEvent.type()) {
                    case KeyEvent.TYPE_SYMBOL:
                        binding.keyboard.setKeyboard(KeyboardView.KEYBOARD_SYMBOLS);
                        break;
                    case KeyEvent.TYPE_ABC:
                        binding.keyboard.setKeyboard(KeyboardView.KEYBOARD_LETTERS);
                        break;
                    case KeyEvent.TYPE_SHIFT:
                    case KeyEvent.TYPE_SYMBOL_SHIFT:
                        binding.keyboard.onShift();
                        break;
                    case KeyEvent.TYPE_EMOJI:
                        binding.keyboard.showEmoji(true);
                        break;
                    case KeyEvent.TYPE_EMOJI_ABC:
                        binding.keyboard.showEmoji(false);
                        break;
                }
            }

            @Override
            public void onHold(KeyEvent keyEvent) {
            }

            @Override
            public void onLongClick(KeyEvent keyEvent) {
            }
        });
        binding.btnSetKeyboard.setOnClickListener(v -> {
            // Permissions are checked on every tap. If the dialog is shown instead, the user must
            // tap again after granting them, because dismissing the dialog does not continue to
            // setKeyboard.
            if (KeyboardPermissionUtil.haveAllPermissions()) {
                setKeyboard();
            } else {
                showDialogPermission();
            }
        });
    }

    private void setKeyboard() {
        // Premium or an earlier unlock goes straight to the download. Otherwise, a reward dialog
        // opens; its max count is shown only for private content with a max above 1. For example,
        // a remote value of 3 gives (3,3) for private content and (3,0) for public content.
        if (AdsManager.isPremium() || isUnlock) {
            downloadKeyboard();
        } else {
            DialogReward dialog = new DialogReward(this);
            dialog.setTitle(getString(R.string.unlock_keyboard_free))
                    .setBtnEnable(true, true)
                    .setRewardCount(rewardCount, maxRewardCount > 1 && contentModel.getIsPrivate() == 1 ? maxRewardCount : 0)
                    .setOnRewardListener(new DialogReward.OnRewardListener() {
                        @Override
                        public void onReward() {
                            App.trackingEvent("icon_preview_unlock_app");
                            // Runs the first callback only after an ad is fully watched. Private
                            // content loses one count per ad, and public content drops straight to
                            // 0, so one ad unlocks it.
                            AdsManager.showRewardAds(KeyboardPreviewActivity.this, getScreenName(), () -> {
                                if (contentModel.getIsPrivate() == 1) {
                                    rewardCount--;
                                } else {
                                    rewardCount = 0;
                                }
                                // At zero, the unlock flag and download are posted to run later,
                                // while the dialog is dismissed right away. For example, with 2
                                // for private content, the first ad leaves 1 and the dialog is
                                // updated to (1,2); the second ad unlocks.
                                if (rewardCount <= 0) {
                                    //cong thuong
                                    post(() -> {
                                        isUnlock = true;
                                        downloadKeyboard();
                                    });
                                    dialog.dismiss();
                                } else {
                                    dialog.setRewardCount(rewardCount, maxRewardCount);
                                }
                            }, () -> {
                                // Ad failure leaves rewardCount unchanged and keeps the dialog
                                // open for another try.
                                Helper.makeToastBottom(R.string.watch_ads_failure);
                            });
                        }

                        @Override
                        public void onPremium() {
                            App.trackingEvent("icon_preview_premium");
                            // Only opens the premium dialog. The next tap on the set button reads
                            // isPremium again to see whether the purchase went through.
                            DialogPremium.create(KeyboardPreviewActivity.this, "unlock_keyboard").show();
                            dialog.dismiss();
                        }
                    })
                    .showPopupWindow();
        }
    }

    private void showDialogPermission() {
        // Kept in a field so onResume and the selection callback can refresh or close it; the
        // dismiss listener clears it so those checks skip.
        dialogPermissionKeyboard = new DialogPermissionKeyboard(this);
        dialogPermissionKeyboard.updateKeyEnabled()
                .updateKeySelected()
                .setOnEventListener(new DialogPermissionKeyboard.OnEventListener() {
                    @Override
                    public void rqKeyboardEnabled() {
                        // Its result is noticed in onResume when the user comes back from the
                        // system settings.
                        KeyboardPermissionUtil.openInputMethodSettings();
                    }

                    @Override
                    public void rqKeySelect() {
                        // A keyboard can be selected only after it is enabled, so the enable step
                        // is enforced here with a toast.
                        if (KeyboardPermissionUtil.checkKeyboardEnabled()) {
                            KeyboardPermissionUtil.selectKeyboard(() -> {
                                // After the picker, the permissions are checked again: the dialog
                                // closes if all are granted, and otherwise both rows are
                                // refreshed.
                                if (dialogPermissionKeyboard != null && dialogPermissionKeyboard.isShowing()) {

                                    if (KeyboardPermissionUtil.haveAllPermissions()) {
                                        dialogPermissionKeyboard.dismiss();
                                    } else {
                                        dialogPermissionKeyboard.updateKeyEnabled().updateKeySelected();
                                    }
                                }
                            });
                        } else {
                            Helper.makeToast(R.string.toast_enable_keyboard);
                        }
                    }
                })
                .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        dialogPermissionKeyboard = null;
                    }
                })
                .showPopupWindow();
    }

    private void downloadKeyboard() {
        // Returns once onDestroy has released the presenter, so a late posted unlock does nothing.
        if (themePresenter == null) {
            return;
        }
        binding.progressLoading.setVisibility(View.VISIBLE);
        // A non-null model means the save worked. The traffic entry uses code 19 with the content
        // id; the model is then made the editing theme and saved, and the success screen opens.
        // Progress is hidden in both branches.
        themePresenter.saveKeyboard(contentModel, model -> {
            if (model != null) {
                workPresenter.postTraffic(new LogTraffic(contentModel.getId(), 19, 0), null);
                KeyboardUtil.setEditingTheme(model);
                KeyboardUtil.save();
                SetKeyboardSuccessActivity.startActivity(this, getScreenName(), contentModel.getLogCateName());
            } else {
                Helper.makeToast(R.string.download_failed);
            }
            binding.progressLoading.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialogPermissionKeyboard != null && dialogPermissionKeyboard.isShowing()) {
            if (KeyboardPermissionUtil.haveAllPermissions()) {
                dialogPermissionKeyboard.dismiss();
            } else {
                dialogPermissionKeyboard.updateKeyEnabled().updateKeySelected();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("CDT_THEME_ICON_CHANGER", "onDestroy: ");
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, final String fromScreen, ContentModel content) {
        // The interstitial runs first, and the preview is launched only in its completion
        // callback. The source screen name also goes in under KEY_GET_SCREEN.
        AdsManager.showInternFixAds(parentActivity, fromScreen + "_keyboard_preview_screen", () -> {
            Intent intent = new Intent(parentActivity, KeyboardPreviewActivity.class);
            intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(content));
            intent.putExtra("KEY_GET_SCREEN", fromScreen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
