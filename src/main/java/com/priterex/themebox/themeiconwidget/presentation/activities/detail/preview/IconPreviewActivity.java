/*
 * Shows the icons of a theme passed in as JSON, pairs each icon with an installed launcher app,
 * and lets the user change the target app, unlock icons through reward ads or premium, and add
 * home-screen shortcuts one at a time or all together. The apply handlers save the shortcuts
 * through ThemePresenter, put the results into listIconAdd and request the first one through
 * Helper.addShortcutViaActivity. Each OnAddShortCutEvent then moves currentAdd forward and
 * requests the next, until the batch is done and a success screen opens. The shortcut receiver is
 * registered only between onStart and onStop, and the presenters live from initData to onDestroy.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityIconPreviewBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.AddAllIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.success.AddIconSuccessActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvInstallIconAdapter;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogChangerAppIcon;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.InstallIconModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.presentation.receiver.ShortcutAddedReceiver;
import com.priterex.themebox.themeiconwidget.utils.FileUtil;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding is resolved through getBindingClass, and the views are reached through the inherited
 * binding field.
 */
public class IconPreviewActivity extends BaseActivity<ActivityIconPreviewBinding> {

    /**
     * The same key is written by startActivity and read by initData, so the two must stay in step.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";

    /**
     * Both presenters are created in initData and detached and nulled in onDestroy.
     */
    private WorkPresenter workPresenter;
    private ThemePresenter themePresenter;
    private PackageManager pm;
    private RcvInstallIconAdapter adapter;
    private ContentModel contentModel;
    /**
     * Launcher activities from initListApp; they must be loaded before initListIcon maps icons to
     * packages, and they also fill the change-app dialog.
     */
    private List<ResolveInfo> resolveInfoList;
    /**
     * Stays null while unregistered; it is created on first registration and set back to null on
     * unregistration.
     */
    private ShortcutAddedReceiver shortcutAddedReceiver;
    /**
     * Index into listIconAdd of the shortcut being requested; each apply handler resets it to 0
     * when a new batch starts.
     */
    private int currentAdd = 0;
    /**
     * The current shortcut batch; an apply handler replaces it, and onMessageEvent walks through
     * it.
     */
    private List<InstallIconModel> listIconAdd;
    /**
     * Ads still to watch for unlock-all; it is counted down per watched ad, while maxRewardCount
     * keeps the total for the dialog.
     */
    private int rewardCount = 2;
    private int maxRewardCount = 2;

    /**
     * Each event counts one shortcut as done. With three items, the click handler requests index
     * 0, event one sets currentAdd to 1 and requests index 1, event two requests index 2, and
     * event three reaches 3 >= 3, so loading hides and AddAllIconSuccessActivity opens. A one-item
     * batch opens AddIconSuccessActivity with that icon's key type instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent.OnAddShortCutEvent event) {
        currentAdd++;
        if (currentAdd >= listIconAdd.size()) {
            binding.loading.setVisibility(View.GONE);
            if (listIconAdd.size() == 1) {
                AddIconSuccessActivity.startActivity(
                        this,
                        getScreenName(),
                        contentModel,
                        listIconAdd.get(0).getIcon().getKeyType()
                );
            } else {
                AddAllIconSuccessActivity.startActivity(
                        this,
                        getScreenName(),
                        contentModel
                );
            }
            // The early return keeps the index that has run past the end from being used below.
            return;
        }

        if (listIconAdd.isEmpty()) return;
        // The preview URL is used as a local file path, and the shortcut bitmap is decoded from
        // that file.
        File file = new File(listIconAdd.get(currentAdd).getIcon().getUrl().getPreview());
        binding.loading.setVisibility(View.VISIBLE);
        Helper.addShortcutViaActivity(pm, listIconAdd.get(currentAdd), FileUtil.getBitmapFromFile(file.getAbsolutePath()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("icon_preview_activity");
        // initData may call finish when the extra is missing or cannot be parsed; the isFinishing
        // check then skips initView and initEvent, which would touch the null adapter and
        // contentModel.
        initAds();
        initData();
        if (isFinishing()) {
            return;
        }
        initView();
        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);

        // Both fields start from the same remote count: rewardCount falls as ads are watched, and
        // maxRewardCount stays as the total shown in the dialog.
        rewardCount = RemoteManager.getRewardUnlockAllCount();
        maxRewardCount = RemoteManager.getRewardUnlockAllCount();

        pm = getPackageManager();

        // An empty or absent extra ends the activity, and so does JSON that parses to null; in
        // both cases no adapter or lists are built.
        String json = getIntent().getStringExtra(KEY_GET_CONTENT);
        if (TextUtils.isEmpty(json)) {
            finish();
            return;
        }
        contentModel = GsonConverter.gson().fromJson(json, ContentModel.class);
        if (contentModel == null) {
            finish();
            return;
        }

        adapter = new RcvInstallIconAdapter(pm);

        listIconAdd = new ArrayList<>();
        // This order is required: initListIcon looks up packages in resolveInfoList, which
        // initListApp fills.
        initListApp();
        initListIcon();
    }

    @Override
    public String getScreenName() {
        return "icon_preview_screen";
    }

    private void initAds() {
    }

    @Override
    public Class<ActivityIconPreviewBinding> getBindingClass() {
        return ActivityIconPreviewBinding.class;
    }

    private void initView() {
        // Premium users never see the unlock-all button, so its reward flow cannot be started for
        // them.
        if (AdsManager.isPremium()) {
            binding.btnUnlockAll.setVisibility(View.GONE);
        } else {
            binding.btnUnlockAll.setVisibility(View.VISIBLE);
        }
        binding.rcvContent.setAdapter(adapter);
        // The adapter gets a newly built and sorted list from the current contents and installed
        // apps.
        adapter.setData(initListIcon());
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("icon_preview_back");
            onBackPressed();
        });
        adapter.setOnItemEventListener(new RcvInstallIconAdapter.OnItemEventListener() {
            @Override
            public void onChangerApp(InstallIconModel model, int position) {
                // Picking an app from the dialog points the model at that app's package and asks
                // the adapter to refresh the row at this position.
                DialogChangerAppIcon dialog = new DialogChangerAppIcon(pm, IconPreviewActivity.this);
                dialog.setListApp(resolveInfoList)
                        .setOnItemClickListener(appInfo -> {
                            App.trackingEvent("icon_preview_changer_app");
                            model.setPackageName(appInfo.activityInfo.packageName);
                            adapter.changerIcon(model, position);
                            dialog.dismiss();
                        })
                        .showPopupWindow();
            }

            @Override
            public void onUnlockApp(InstallIconModel model, int position) {
                // Both dialog buttons are enabled. A completed reward ad unlocks only the row at
                // this position, and the premium button opens DialogPremium with the "unlock_icon"
                // source.
                DialogReward dialogReward = new DialogReward(IconPreviewActivity.this);
                dialogReward.setTitle(getString(R.string.unlock_icon_free))
                        .setBtnEnable(true, true)
                        .setOnRewardListener(new DialogReward.OnRewardListener() {
                            @Override
                            public void onReward() {
                                App.trackingEvent("icon_preview_unlock_app");
                                AdsManager.showRewardAds(
                                        IconPreviewActivity.this,
                                        getScreenName(),
                                        () -> {
                                            post(() -> Helper.makeToastTop(R.string.toast_unlock_icon_success));
                                            // The row is unlocked inside the ad's success
                                            // callback, so a failed or skipped ad leaves it locked
                                            // and shows only the failure toast.
                                            adapter.unlockApp(position);
                                            dialogReward.dismiss();
                                        },
                                        () -> Helper.makeToastBottom(R.string.watch_ads_failure)
                                );
                            }

                            @Override
                            public void onPremium() {
                                App.trackingEvent("icon_preview_premium");
                                DialogPremium.create(IconPreviewActivity.this, "unlock_icon").show();
                                dialogReward.dismiss();
                            }
                        })
                        .showPopupWindow();
            }

            @Override
            public void onApplyApp(InstallIconModel model, int position) {
                // A null result from saveShortcut means the save failed, and only a toast is
                // shown. Otherwise a one-item batch starts at index 0, and the next
                // OnAddShortCutEvent finishes it.
                themePresenter.saveShortcut(model, data -> {
                    App.trackingEvent("icon_preview_apply_app");
                    if (data != null) {
                        // Traffic is logged against the content's id before the shortcut is
                        // requested.
                        workPresenter.postTraffic(new LogTraffic(contentModel.getId(), 15, 0), null);
                        File file = new File(data.getIcon().getUrl().getPreview());
                        listIconAdd.clear();
                        listIconAdd.add(data);
                        currentAdd = 0;
                        binding.loading.setVisibility(View.VISIBLE);
                        Helper.addShortcutViaActivity(pm, data, FileUtil.getBitmapFromFile(file.getAbsolutePath()));
                    } else {
                        Helper.makeToast(R.string.apply_icon_false);
                    }
                });
            }
        });
        // The reward button is enabled only when the remote total is above 0, and the dialog gets
        // 0 as its maximum when the total is 1 or less. With a total of 3 the dialog starts at 3
        // of 3, each watched ad lowers the count and updates the dialog, and the third ad reaches
        // 0 and unlocks every row.
        binding.btnUnlockAll.setOnClickListener(v -> {
            DialogReward dialogReward = new DialogReward(IconPreviewActivity.this);
            dialogReward.setTitle(getString(R.string.unlock_all_icon_premium))
                    .setBtnEnable(maxRewardCount > 0, true)
                    .setRewardCount(rewardCount, maxRewardCount > 1 ? maxRewardCount : 0)
                    .setOnRewardListener(new DialogReward.OnRewardListener() {
                        @Override
                        public void onReward() {
                            App.trackingEvent("icon_preview_unlock_all");
                            AdsManager.showRewardAds(
                                    IconPreviewActivity.this,
                                    getScreenName(),
                                    () -> {
                                        rewardCount--;
                                        if (rewardCount <= 0) {
                                            Helper.makeToastTop(R.string.toast_unlock_all_icon_success);
                                            // Unlocking everything also hides the unlock-all
                                            // button and closes the dialog, so no further ads can
                                            // be requested from this screen.
                                            adapter.unlockAll();
                                            binding.btnUnlockAll.setVisibility(View.GONE);
                                            dialogReward.dismiss();
                                        } else {
                                            dialogReward.setRewardCount(rewardCount, maxRewardCount);
                                        }
                                    },
                                    () -> Helper.makeToastBottom(R.string.watch_ads_failure)
                            );
                        }

                        @Override
                        public void onPremium() {
                            App.trackingEvent("icon_preview_premium");
                            DialogPremium.create(IconPreviewActivity.this, "unlock_all_icons").show();
                            dialogReward.dismiss();
                        }
                    })
                    .showPopupWindow();
        });
        binding.btnApplyAll.setOnClickListener(v -> {
            // The adapter's install list is saved as one batch, and the callback gets the list of
            // models that were saved.
            themePresenter.saveShortCuts(adapter.getListIconInstall(), data -> {
                App.trackingEvent("icon_preview_apply_all");
                // The old batch is replaced before the empty check, so an empty result also clears
                // the previous entries. Only index 0 is requested here, and onMessageEvent drives
                // the rest.
                listIconAdd.clear();
                listIconAdd.addAll(data);
                if (!data.isEmpty()) {
                    workPresenter.postTraffic(new LogTraffic(contentModel.getId(), 15, 0), null);
                    currentAdd = 0;
                    File file = new File(data.get(0).getIcon().getUrl().getPreview());
                    binding.loading.setVisibility(View.VISIBLE);
                    Helper.addShortcutViaActivity(pm, data.get(0), FileUtil.getBitmapFromFile(file.getAbsolutePath()));
                } else {
                    Helper.makeToast(R.string.download_failed);
                }
            });
        });
    }

    private void initListApp() {
        // MAIN with LAUNCHER matches the activities that appear as app entries in the launcher.
        Intent startActivityIntent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER);
        // From API 33 the query takes a ResolveInfoFlags object, while older releases use the
        // int-flag overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveInfoList = pm.queryIntentActivities(
                    startActivityIntent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA)
            );
        } else {
            resolveInfoList = pm.queryIntentActivities(
                    startActivityIntent,
                    PackageManager.GET_META_DATA
            );
        }
    }

    private List<InstallIconModel> initListIcon() {
        // Icons for installed apps first, then ordered by package name
        return contentModel.getContents().stream()
                .map(media -> new InstallIconModel(Helper.getPackageName(resolveInfoList, media.getKeyType()), media))
                .sorted((o1, o2) -> {
                    // Installed state is looked up through the PackageManager on every comparison.
                    // Boolean.compare(false, true) is -1, so when o1 is installed and o2 is not,
                    // the negated flags put o1 first.
                    boolean o1HaveApp = Helper.haveApp(pm, o1.getPackageName());
                    boolean o2HaveApp = Helper.haveApp(pm, o2.getPackageName());
                    int compare = Boolean.compare(!o1HaveApp, !o2HaveApp);
                    if (compare != 0) {
                        return compare;
                    }
                    // When both items have the same installed state, they are ordered by package
                    // name with case ignored.
                    return o1.getPackageName().compareToIgnoreCase(o2.getPackageName());
                })
                .collect(Collectors.toList());
    }

    private void registerShortcutAddedReceiver() {
        // The receiver object is created once and reused on later onStart calls.
        if (shortcutAddedReceiver == null) {
            shortcutAddedReceiver = new ShortcutAddedReceiver();
        }

        IntentFilter filter = new IntentFilter("general.intent.action.SHORTCUT_ADDED");
        // Up to API 33 the two-argument register is used. Newer releases get an explicit
        // RECEIVER_EXPORTED flag, which Android requires for receivers registered at runtime that
        // listen to broadcasts not sent by the system.
        if (Build.VERSION.SDK_INT <= 33) {
            registerReceiver(shortcutAddedReceiver, filter);
            return;
        }
        registerReceiver(shortcutAddedReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    private void unregisterShortcutAddedReceiver() {
        // The field is nulled after unregistering, because unregistering a receiver twice throws
        // IllegalArgumentException.
        if (shortcutAddedReceiver != null) {
            unregisterReceiver(shortcutAddedReceiver);
            shortcutAddedReceiver = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means the shortcut broadcast is heard only
        // while the activity is visible.
        registerShortcutAddedReceiver();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterShortcutAddedReceiver();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks together with the nulling make repeated calls harmless; detaching ends
        // each presenter's link to EmptyView.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    /**
     * The content travels as JSON in an extra, and the activity opens only from the ad callback.
     * showFixAds picks showInternFixAds over showInternAds.
     */
    public static void startActivity(AppCompatActivity parentActivity, String screenName, ContentModel contentModel, boolean showFixAds) {
        App.trackingEvent("icon_preview_in");
        if (showFixAds) {
            // The ad placement name is the caller's screen name plus "_icon_preview_screen". The
            // caller's screen name also travels in the KEY_GET_SCREEN extra.
            AdsManager.showInternFixAds(parentActivity, screenName + "_icon_preview_screen", () -> {
                Intent intent = new Intent(parentActivity, IconPreviewActivity.class);
                intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
                intent.putExtra("KEY_GET_SCREEN", screenName);
                parentActivity.startActivity(intent);
            });
        } else {
            AdsManager.showInternAds(parentActivity, screenName + "_icon_preview_screen", () -> {
                Intent intent = new Intent(parentActivity, IconPreviewActivity.class);
                intent.putExtra(KEY_GET_CONTENT, GsonConverter.gson().toJson(contentModel));
                intent.putExtra("KEY_GET_SCREEN", screenName);
                parentActivity.startActivity(intent);
            });
        }
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("icon_preview_out");
        // Back is always reported as handled, and finish runs only from the ad callback, so the
        // screen stays open until the interstitial flow calls back.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), () -> {
            IconPreviewActivity.this.finish();
        });
        return true;
    }
}
