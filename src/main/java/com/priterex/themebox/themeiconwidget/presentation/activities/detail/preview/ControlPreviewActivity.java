/*
 * Shows a full-screen preview of one control-center theme, restored from a JSON extra, and lets
 * the user unlock its locked parts and then turn the themed panel on. onCreate runs initData,
 * which parses the theme and loads its lock state; initView then paints images, colors and lock
 * badges, and initEvent wires the taps. The shared lockModel is the one state that every unlock
 * path changes. After each change it is persisted through ControlUtil.updateLockModel and the
 * views are redrawn from it. Unlocking goes through a rewarded ad or the premium flag, while
 * enabling saves the theme and hands off to the accessibility service, with onResume re-syncing
 * the enable dialog after a trip to system settings.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityControlPreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.ControlLockModel;
import com.priterex.themebox.themeiconwidget.domain.model.LockTempModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.control.ListPermissionControlActivity;
import com.priterex.themebox.themeiconwidget.presentation.commons.VerticalProgressBar;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogEnableControl;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogRqAccess;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogUnlockControl;
import com.priterex.themebox.themeiconwidget.presentation.service.ConsoleAccessibilityService;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.control.ControlPermission;
import com.priterex.themebox.themeiconwidget.utils.control.ControlUtil;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import razerdp.basepopup.BasePopupWindow;

public class ControlPreviewActivity extends BaseActivity<ActivityControlPreviewBinding> {
    /**
     * Extra key shared by startActivity, which writes the theme as JSON, and initData, which reads
     * it back; both sides must use this constant.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";

    private ContentModel contentModel;
    /**
     * Per-theme lock state loaded in initData; every unlock path changes this one instance and
     * then persists it, and the lock views are redrawn from it.
     */
    private ControlLockModel lockModel;
    /**
     * One entry per item of contentModel.getContents(), in index order, carrying that item's
     * current lock flag and name; rebuilt in place by initListLockTemp.
     */
    private List<LockTempModel> listLockTemp;
    /**
     * Only the locked entries of listLockTemp; initShowListLockTemp swaps in a new list rather
     * than editing this one, so an open unlock dialog must be handed it again.
     */
    private List<LockTempModel> listShowLockTemp;

    /**
     * Set just before the accessibility settings request so the next onResume knows the user is
     * coming back from settings; cleared there after one use.
     */
    private boolean openSetting = false;

    /**
     * Non-null only while the enable dialog is alive; its dismiss listener and onDestroy reset it,
     * and onResume checks it before touching the dialog.
     */
    private DialogEnableControl dialogEnableControl;
    /**
     * Non-null only while the access-request dialog is up; its dismiss listener clears it so
     * onResume does not dismiss a dialog that is already gone.
     */
    private DialogRqAccess dialogRqAccess;

    @Override
    public String getScreenName() {
        // Also passed as the placement name for reward ads and the permission screen, and joined
        // into the exit interstitial key.
        return "control_preview_screen";
    }

    /**
     * Remaining rewarded ads before unlock-all; the default 2 is overwritten in initData, and the
     * count drops by one per watched ad without being reset while this activity lives.
     */
    private int rewardCount = 2;
    /**
     * Total shown against rewardCount in the unlock-all dialog; read from the same remote value as
     * rewardCount.
     */
    private int maxRewardCount = 2;

    @Override
    public Class<ActivityControlPreviewBinding> getBindingClass() {
        return ActivityControlPreviewBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("control_preview_activity");
        initData();
        // initData finishes on an empty or unparsable extra; nothing below may run then.
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();
    }

    private void initData() {
        rewardCount = RemoteManager.getRewardUnlockAllCount();
        maxRewardCount = RemoteManager.getRewardUnlockAllCount();

        String strContentModel = getIntent().getStringExtra(KEY_GET_CONTENT);
        if (TextUtils.isEmpty(strContentModel)) {
            finish(); return;
        }
        contentModel = GsonConverter.gson().fromJson(strContentModel, ContentModel.class);
        if (contentModel == null) {
            finish(); return;
        }
        // Must be loaded before initListLockTemp, which reads per-index lock flags and names from
        // it.
        lockModel = ControlUtil.getLockModel(contentModel.getId());
        listLockTemp = new ArrayList<>();
        listShowLockTemp = new ArrayList<>();
        initListLockTemp();
    }

    private void initListLockTemp() {
        // Clearing first keeps the list at exactly one entry per content item when this runs again
        // after an unlock, instead of appending duplicates.
        listLockTemp.clear();
        for (int i = 0; i < contentModel.getContents().size(); i++) {
            // The loop index is both the entry's first constructor argument and the index used to
            // read its lock flag and name, so item 3 gets lockModel.getLock(3) and getNameLock(3).
            listLockTemp.add(new LockTempModel(i, contentModel.getContents().get(i),
                            lockModel.getLock(i), lockModel.getNameLock(i)));
        }
    }

    private void initShowListLockTemp() {
        // Collects into a fresh list, so entries unlocked since the last call drop out; for
        // example 5 locked entries with one just unlocked give a list of 4.
        listShowLockTemp = listLockTemp.stream().filter(LockTempModel::isLock).collect(Collectors.toList());
    }

    private void initView() {
        initLock();
        initSubImg();
        initBg();
        initColor();
        initIcon();
        initUnlockLl();
    }

    /**
     * Locked tiles get a visible lock badge, and the toggle-style console buttons get the flag
     * through setLock. Called again after every unlock so the preview follows lockModel.
     */
    private void initLock() {
        binding.layoutControlCenter.icLockConsoleFun1.setVisibility(lockModel.isLockFun1() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockConsoleFun2.setVisibility(lockModel.isLockFun2() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockImgRound1.setVisibility(lockModel.isLockImage1() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockImgRound2.setVisibility(lockModel.isLockImage2() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockImgRound3.setVisibility(lockModel.isLockImage3() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockImgRound4.setVisibility(lockModel.isLockImage4() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockBrightness.setVisibility(lockModel.isLockBrightness() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockVolume.setVisibility(lockModel.isLockVolume() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.icLockFocus.setVisibility(lockModel.isLockFocus() ? View.VISIBLE : View.GONE);
        binding.layoutControlCenter.consoleLockRotation.setLock(lockModel.isLockAutoLock());
        binding.layoutControlCenter.consoleMute.setLock(lockModel.isLockMute());
        binding.layoutControlCenter.consoleFlash.setLock(lockModel.isLockFlash());
        binding.layoutControlCenter.consoleAlarm.setLock(lockModel.isLockAlarm());
        binding.layoutControlCenter.consoleCalculator.setLock(lockModel.isLockCalculator());
        binding.layoutControlCenter.consoleCamera.setLock(lockModel.isLockCamera());
        binding.layoutControlCenter.consoleCapture.setLock(lockModel.isLockCapture());
        binding.layoutControlCenter.consoleRecord.setLock(lockModel.isLockRecord());
        binding.layoutControlCenter.consoleSetting.setLock(lockModel.isLockSetting());
        binding.layoutControlCenter.consoleVoice.setLock(lockModel.isLockVoice());

        // Alpha is set only for the nine badge-style tiles: locked ones are dimmed to 0.7 and
        // unlocked ones are restored to full opacity; the setLock buttons above get no alpha here.
        binding.layoutControlCenter.cvConsoleFun1.setAlpha(lockModel.isLockFun1() ? 0.7f : 1);
        binding.layoutControlCenter.cvConsoleFun2.setAlpha(lockModel.isLockFun2() ? 0.7f : 1);
        binding.layoutControlCenter.imgRound1.setAlpha(lockModel.isLockImage1() ? 0.7f : 1);
        binding.layoutControlCenter.imgRound2.setAlpha(lockModel.isLockImage2() ? 0.7f : 1);
        binding.layoutControlCenter.imgRound3.setAlpha(lockModel.isLockImage3() ? 0.7f : 1);
        binding.layoutControlCenter.imgRound4.setAlpha(lockModel.isLockImage4() ? 0.7f : 1);
        binding.layoutControlCenter.cvBrightness.setAlpha(lockModel.isLockBrightness() ? 0.7f : 1);
        binding.layoutControlCenter.cvVolume.setAlpha(lockModel.isLockVolume() ? 0.7f : 1);
        binding.layoutControlCenter.consoleFocus.setAlpha(lockModel.isLockFocus() ? 0.7f : 1);
    }

    private void initSubImg() {
        // Needs at least four portraits, mapped in order to the four round images; with three or
        // fewer no image is loaded at all.
        if (!Helper.isEmptyList(contentModel.getNormalPortraits()) && contentModel.getNormalPortraits().size() >= 4) {
            Glide.with(this).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(0))).into(binding.layoutControlCenter.imgRound1);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(1))).into(binding.layoutControlCenter.imgRound2);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(2))).into(binding.layoutControlCenter.imgRound3);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getNormalPortraits().get(3))).into(binding.layoutControlCenter.imgRound4);
        }
    }

    private void initBg() {
        // Needs at least six backgrounds, mapped in order: 0 the panel, 1 and 2 the two function
        // cards, 3 brightness, 4 volume, 5 focus. A list of five skips all of them.
        if (!Helper.isEmptyList(contentModel.getBackgrounds()) && contentModel.getBackgrounds().size() >= 6) {
            Glide.with(this).load(Helper.getPathMedia(contentModel.getBackgrounds().get(0))).into(binding.layoutControlCenter.consoleBg);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getBackgrounds().get(1))).into(binding.layoutControlCenter.bgConsoleFun1);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getBackgrounds().get(2))).into(binding.layoutControlCenter.bgConsoleFun2);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getBackgrounds().get(3))).into(binding.layoutControlCenter.bgBrightness);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getBackgrounds().get(4))).into(binding.layoutControlCenter.bgVolume);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getBackgrounds().get(5))).into(binding.layoutControlCenter.bgFocus);
        }
    }

    private void initColor() {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each of
        // the theme's four color fields must hold a valid color such as #RRGGBB, or startup fails
        // here.
        binding.layoutControlCenter.progressBrightness.setProgressColor(Color.parseColor(contentModel.getColor()));
        binding.layoutControlCenter.progressVolume.setProgressColor(Color.parseColor(contentModel.getColor2()));
        binding.layoutControlCenter.tvFocus.setTextColor(Color.parseColor(contentModel.getColor3()));
        // Every icon tint comes from the fourth color; getIconTint builds a new ColorStateList on
        // each call.
        binding.layoutControlCenter.icBrightness.setImageTintList(getIconTint());
        binding.layoutControlCenter.icVolume.setImageTintList(getIconTint());
        binding.layoutControlCenter.consoleLockRotation.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleMute.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleFlash.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleAlarm.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleCalculator.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleCamera.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleCapture.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleRecord.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleSetting.setIconTint(getIconTint());
        binding.layoutControlCenter.consoleVoice.setIconTint(getIconTint());
    }

    private ColorStateList getIconTint() {
        return ColorStateList.valueOf(Color.parseColor(contentModel.getColor4()));
    }

    private void initIcon() {
        // Requires at least eight special icons, though only indices 0, 1, 6 and 7 are used; a
        // list of seven skips every icon, including the landscape media below.
        if (!Helper.isEmptyList(contentModel.getSpecials()) && contentModel.getSpecials().size() >= 8) {
            Glide.with(this).load(Helper.getPathMedia(contentModel.getSpecials().get(0))).into(binding.layoutControlCenter.icFly);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getSpecials().get(1))).into(binding.layoutControlCenter.icPhoneNet);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getSpecials().get(6))).into(binding.layoutControlCenter.icWifi);
            Glide.with(this).load(Helper.getPathMedia(contentModel.getSpecials().get(7))).into(binding.layoutControlCenter.icBluetooth);

            // Nested inside the specials check, so button media is applied only when both lists
            // are long enough. Each button receives landscape 1 as its first argument and
            // landscape 0 as its second.
            if (!Helper.isEmptyList(contentModel.getNormalLandscapes()) && contentModel.getNormalLandscapes().size() >= 2) {
                binding.layoutControlCenter.consoleLockRotation.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleMute.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleFlash.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleAlarm.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleCalculator.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleCamera.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleCapture.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleRecord.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleSetting.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
                binding.layoutControlCenter.consoleVoice.setMedia(contentModel.getNormalLandscapes().get(1), contentModel.getNormalLandscapes().get(0));
            }
        }
    }

    private void initUnlockLl() {
        // isHaveUnLock picks between the first unlock-all button and the unlock row, and once
        // isUnlockAll holds, the second button and its spacer also disappear. Re-run after each
        // unlock so the buttons follow lockModel.
        binding.btnUnlockAll1.setVisibility(lockModel.isHaveUnLock() ? View.GONE : View.VISIBLE);
        binding.llUnlock.setVisibility(lockModel.isHaveUnLock() ? View.VISIBLE : View.GONE);
        binding.btnUnlockAll2.setVisibility(lockModel.isUnlockAll() ? View.GONE : View.VISIBLE);
        binding.centerSpace.setVisibility(lockModel.isUnlockAll() ? View.GONE : View.VISIBLE);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> onBackPressed());

        // Each control's listener opens the unlock dialog with that control's fixed type number, 0
        // through 18 in the order below. Once a control is unlocked, tapping it does nothing.
        binding.layoutControlCenter.cvConsoleFun1.setOnClickListener(v -> {
            if (lockModel.isLockFun1()) {
                unlock(0);
            }
        });
        binding.layoutControlCenter.cvConsoleFun2.setOnClickListener(v -> {
            if (lockModel.isLockFun2()) {
                unlock(1);
            }
        });
        binding.layoutControlCenter.imgRound1.setOnClickListener(v -> {
            if (lockModel.isLockImage1()) {
                unlock(2);
            }
        });
        binding.layoutControlCenter.imgRound2.setOnClickListener(v -> {
            if (lockModel.isLockImage2()) {
                unlock(3);
            }
        });
        binding.layoutControlCenter.imgRound3.setOnClickListener(v -> {
            if (lockModel.isLockImage3()) {
                unlock(4);
            }
        });
        binding.layoutControlCenter.imgRound4.setOnClickListener(v -> {
            if (lockModel.isLockImage4()) {
                unlock(5);
            }
        });

        // Progress bars report a touch on a locked bar through lockAction; progress changes have
        // an empty body, so dragging changes nothing else in the preview.
        binding.layoutControlCenter.progressBrightness.setOnProgressChangeListener(new VerticalProgressBar.OnProgressChangeListener() {
            @Override
            public void lockAction() {
                if (lockModel.isLockBrightness()) {
                    unlock(6);
                }
            }

            @Override
            public void onProgressChanged(int progress) {

            }
        });
        binding.layoutControlCenter.progressVolume.setOnProgressChangeListener(new VerticalProgressBar.OnProgressChangeListener() {
            @Override
            public void lockAction() {
                if (lockModel.isLockVolume()) {
                    unlock(7);
                }
            }

            @Override
            public void onProgressChanged(int progress) {

            }
        });

        binding.layoutControlCenter.consoleFocus.setOnClickListener(v -> {
            if (lockModel.isLockFocus()) {
                unlock(8);
            }
        });
        binding.layoutControlCenter.consoleLockRotation.setOnClickListener(v -> {
            if (lockModel.isLockAutoLock()) {
                unlock(9);
            }
        });
        binding.layoutControlCenter.consoleMute.setOnClickListener(v -> {
            if (lockModel.isLockMute()) {
                unlock(10);
            }
        });
        binding.layoutControlCenter.consoleFlash.setOnClickListener(v -> {
            if (lockModel.isLockFlash()) {
                unlock(11);
            }
        });
        binding.layoutControlCenter.consoleAlarm.setOnClickListener(v -> {
            if (lockModel.isLockAlarm()) {
                unlock(12);
            }
        });
        binding.layoutControlCenter.consoleCalculator.setOnClickListener(v -> {
            if (lockModel.isLockCalculator()) {
                unlock(13);
            }
        });
        binding.layoutControlCenter.consoleCamera.setOnClickListener(v -> {
            if (lockModel.isLockCamera()) {
                unlock(14);
            }
        });
        binding.layoutControlCenter.consoleCapture.setOnClickListener(v -> {
            if (lockModel.isLockCapture()) {
                unlock(15);
            }
        });
        binding.layoutControlCenter.consoleRecord.setOnClickListener(v -> {
            if (lockModel.isLockRecord()) {
                unlock(16);
            }
        });
        binding.layoutControlCenter.consoleSetting.setOnClickListener(v -> {
            if (lockModel.isLockSetting()) {
                unlock(17);
            }
        });
        binding.layoutControlCenter.consoleVoice.setOnClickListener(v -> {
            if (lockModel.isLockVoice()) {
                unlock(18);
            }
        });

        // Both unlock-all buttons share one handler, so whichever of them initUnlockLl shows
        // behaves the same.
        binding.btnUnlockAll1.setOnClickListener(v -> unlockAll());
        binding.btnUnlockAll2.setOnClickListener(v -> unlockAll());

        binding.btnEnable.setOnClickListener(v -> enable());
    }

    private void unlock(int type) {
        // For premium users a tap on a locked control has no effect at all: no dialog opens and
        // lockModel is left as it is.
        if (AdsManager.isPremium()) {
            return;
        }
        // Rebuilt before opening so the dialog lists only entries that are still locked;
        // setSelectType preselects the tapped control.
        initShowListLockTemp();
        DialogUnlockControl dialog = new DialogUnlockControl(this);
        dialog
                .setData(listShowLockTemp)
                .setSelectType(type)
                .setOnRewardListener(new DialogUnlockControl.OnUnlockControlListener() {
                    @Override
                    public void onReward(int index, LockTempModel lockTempModel) {
                        AdsManager.showRewardAds(
                                ControlPreviewActivity.this,
                                getScreenName(),
                                () -> {
                            // Only the toast is posted; the lock update and redraws below run
                            // directly in the ad callback.
                            post(() -> Helper.makeToastBottom(R.string.unlock_success));
                            // Unlocks by the entry's id rather than by its position in the dialog,
                            // persists the change, then rebuilds both lists so the dialog can be
                            // refreshed from current data.
                            lockModel.unlock(lockTempModel.getId());
                            ControlUtil.updateLockModel(contentModel.getId(), lockModel);
                            initLock();
                            initListLockTemp();
                            initShowListLockTemp();
                            initUnlockLl();
                            // The dialog may have been closed while the ad played; it is refreshed
                            // only if it is still open.
                            if (dialog.isShowing()) {
                                int nextIndex;
                                // Picks the dialog position after the unlocked entry leaves the
                                // list: position 0 stays 0, a position past the last index of the
                                // full listLockTemp clamps to listLockTemp.size() - 1, and any
                                // other position steps back one, so index 3 becomes 2.
                                if (index == 0) {
                                    nextIndex = 0;
                                } else if (index > listLockTemp.size() - 1) {
                                    nextIndex = listLockTemp.size() - 1;
                                } else {
                                    nextIndex = index - 1;
                                }
                                // initShowListLockTemp made a new list object, so it is handed to
                                // the dialog again before moving the index.
                                dialog.setData(listShowLockTemp).setIndex(nextIndex);
                            }
                        }, () -> {
                            // On ad failure lockModel and the views are left unchanged; only a
                            // toast is shown.
                            Helper.makeToastBottom(R.string.watch_ads_failure);
                        });
                    }

                    @Override
                    public void onPremium() {
                        App.trackingEvent("control_preview_premium");
                        DialogPremium
                                .create(ControlPreviewActivity.this, "unlock_control_panel")
                                .show();
                        // The unlock dialog closes once the premium dialog is shown; lock state is
                        // untouched on this path.
                        dialog.dismiss();
                    }
                })
                .showPopupWindow();
    }

    private void unlockAll() {
        // Three outcomes: a fully unlocked theme only shows a toast, premium users get everything
        // unlocked at once with no ad, and everyone else gets a reward dialog that counts ads
        // down.
        if (lockModel.isUnlockAll()) {
            Helper.makeToast(R.string.is_unlock_all_console);
        } else {
            if (AdsManager.isPremium()) {
                // The premium path persists and redraws straight away, without any dialog or ad.
                lockModel.unlockAll();
                ControlUtil.updateLockModel(contentModel.getId(), lockModel);
                initListLockTemp();
                initLock();
                initUnlockLl();
            } else {
                DialogReward dialogReward = new DialogReward(this);
                dialogReward
                        .setTitle(getString(R.string.unlock_all_control_premium))
                        .setBtnEnable(maxRewardCount > 0, true)
                        .setRewardCount(rewardCount, maxRewardCount > 1 ? maxRewardCount : 0)
                        .setOnRewardListener(new DialogReward.OnRewardListener() {
                            @Override
                            public void onReward() {
                                App.trackingEvent("icon_preview_unlock_all");
                                AdsManager.showRewardAds(
                                        ControlPreviewActivity.this,
                                        getScreenName(),
                                        () -> {
                                    // Counts down across dialog openings because rewardCount lives
                                    // on the activity: with a count of 2 the first ad leaves 1 and
                                    // updates the label, and the second reaches 0 and unlocks all.
                                    // A starting count of 1 or less unlocks on the first ad.
                                    rewardCount--;
                                    if (rewardCount <= 0) {
                                        post(() -> Helper.makeToastTop(R.string.toast_unlock_all_control_success));
                                        lockModel.unlockAll();
                                        ControlUtil.updateLockModel(contentModel.getId(), lockModel);
                                        initListLockTemp();
                                        initLock();
                                        initUnlockLl();
                                        dialogReward.dismiss();
                                    } else {
                                        // Later label updates pass maxRewardCount as it is, unlike
                                        // the 0 substitute used when the dialog opens.
                                        dialogReward.setRewardCount(rewardCount, maxRewardCount);
                                    }
                                }, () -> {
                                    Helper.makeToastBottom(R.string.watch_ads_failure);
                                });
                            }

                            @Override
                            public void onPremium() {
                                App.trackingEvent("icon_preview_premium");
                                DialogPremium.create(ControlPreviewActivity.this, "unlock_all_control_panel").show();
                                dialogReward.dismiss();
                            }
                        })
                        .showPopupWindow();
            }
        }
    }

    private void enable() {
        // The lock state, the editing theme and the save all run before the dialog opens, so they
        // happen even if the user never turns the panel on.
        ControlUtil.updateLockModel(contentModel.getId(), lockModel);
        ControlUtil.setEditingTheme(contentModel);
        ControlUtil.save();

        dialogEnableControl = new DialogEnableControl(this);
        dialogEnableControl
                .setBtnEnable(checkEnableControl())
                .setOnControlListener(new DialogEnableControl.OnControlListener() {
                    @Override
                    public void onControlEnable() {
                        // Acts as a toggle while the service runs: an added overlay is closed and
                        // the button turned off, otherwise the console starts and the button is
                        // turned on.
                        if (ConsoleAccessibilityService.getInstance() != null) {
                            if (ConsoleAccessibilityService.getInstance().isOverlayAdded()) {
                                dialogEnableControl.setBtnEnable(false);
                                ConsoleAccessibilityService.getInstance().closeConsole();
                            } else {
                                dialogEnableControl.setBtnEnable(true);
                                ConsoleAccessibilityService.getInstance().startConsole();
                                Helper.makeToast("The control panel works successfully.");
                            }
                        } else {
                            // With no service instance the user is asked to grant accessibility
                            // access; openSetting is set before leaving so onResume can start the
                            // console on return.
                            dialogRqAccess = new DialogRqAccess(ControlPreviewActivity.this);
                            dialogRqAccess
                                    .setOnRequestListener(() -> {
                                        openSetting = true;
                                        ControlPermission.rqAccessibilityPermission(ControlPreviewActivity.this);
                                    })
                                    .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                                        @Override
                                        public void onDismiss() {
                                            // Clearing the field on dismiss keeps onResume from
                                            // dismissing a dialog that is already closed.
                                            dialogRqAccess = null;
                                        }
                                    })
                                    .showPopupWindow();
                        }
                    }

                    @Override
                    public void onPermission() {
                        ListPermissionControlActivity.startActivity(ControlPreviewActivity.this, getScreenName());
                    }
                })
                .setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Clearing here makes onResume skip its dialog sync once the dialog is
                        // gone.
                        dialogEnableControl = null;
                    }
                })
                .showPopupWindow();
    }

    private boolean checkEnableControl() {
        // False when there is no service instance; otherwise it mirrors whether the overlay is
        // added.
        if (ConsoleAccessibilityService.getInstance() == null) {
            return false;
        }
        return ConsoleAccessibilityService.getInstance().isOverlayAdded();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dialog syncing happens only while the enable dialog is open.
        if (dialogEnableControl != null && dialogEnableControl.isShowing()) {
            // Coming back from settings: a running service without an overlay gets the console
            // started and the request dialog closed; a service whose overlay is already added
            // changes nothing; a service that is still absent turns the button off.
            if (openSetting) {
                if (ConsoleAccessibilityService.getInstance() != null) {
                    if (!ConsoleAccessibilityService.getInstance().isOverlayAdded()) {
                        if (dialogRqAccess != null && dialogRqAccess.isShowing()) {
                            dialogRqAccess.dismiss();
                        }
                        ConsoleAccessibilityService.getInstance().startConsole();
                        Helper.makeToast("The control panel works successfully.");
                        dialogEnableControl.setBtnEnable(true);
                    }
                } else {
                    dialogEnableControl.setBtnEnable(false);
                }
                // Cleared so later resumes fall through to the plain sync with checkEnableControl.
                openSetting = false;
            } else {
                dialogEnableControl.setBtnEnable(checkEnableControl());
            }
        }
        // Runs on every resume whether or not a dialog is open: once the service instance exists,
        // the enable button takes the active style. Nothing here switches it back if the instance
        // later disappears.
        if (ConsoleAccessibilityService.getInstance() != null) {
            binding.btnEnable.setBackgroundResource(R.drawable.bg_btn2);
            binding.tvEnable.setTextColor(getColor(R.color.white));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the enable dialog so it does not outlive the activity; the field is cleared as
        // well.
        if (dialogEnableControl != null) {
            dialogEnableControl.dismiss();
            dialogEnableControl = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen, ContentModel contentModel) {
        App.trackingEvent("control_preview_in");
        // The preview opens only from the interstitial callback, and the caller is finished there
        // too, so backing out of the preview does not return to the caller.
        AdsManager.showInternAds(parentActivity, screen + "_control_preview_screen", () -> {
            Intent intent = new Intent(parentActivity, ControlPreviewActivity.class);
            // Serialized with the same GsonConverter.gson() call that initData uses to parse it
            // back into a ContentModel.
            intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
            intent.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(intent);
            parentActivity.finish();
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("control_preview_out");
        // Finishing waits for the interstitial callback; the ad key joins this screen's name and
        // the previous screen's name with an underscore.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
