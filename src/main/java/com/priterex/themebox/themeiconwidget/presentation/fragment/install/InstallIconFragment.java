/*
 * Lists the icons of one content item as shortcut candidates, pairs each with a launcher app found
 * by its key type, and lets the user retarget, unlock and install them. onViewCreated runs
 * initData, initView and initEvent in that order, because initView and initEvent use the adapter
 * and app list that initData builds. To install, ThemePresenter first saves the models; then
 * shortcuts are added one at a time. The click handler adds the first, and each OnAddShortCutEvent
 * that reaches onMessageEvent adds the next. listIconAdd and currentAdd carry that queue between
 * the two, and EventBus registration lasts from onAttach to onDetach.
 */
package com.priterex.themebox.themeiconwidget.presentation.fragment.install;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.ads.RemoteManager;
import com.priterex.themebox.themeiconwidget.databinding.FragmentInstallIconBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.LogTraffic;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvInstallIconAdapter;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogChangerAppIcon;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogPremium;
import com.priterex.themebox.themeiconwidget.presentation.dialogs.DialogReward;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.InstallIconModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.FileUtil;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.gson.GsonConverter;
import com.mct.base.ui.BaseActivity;
import com.mct.base.ui.binding.BaseBindingFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstallIconFragment extends BaseBindingFragment<FragmentInstallIconBinding> {
    /**
     * Argument key under which newInstance stores the content model as Gson JSON; initData reads
     * it back from the arguments.
     */
    private static final String KEY_GET_CONTENT = "KEY_GET_CONTENT";
    private RcvInstallIconAdapter adapter;
    /**
     * Launcher activities found by initListApp. They are used to pick a package for each icon and
     * as the choices in the change-app dialog.
     */
    private List<ResolveInfo> resolveInfoList;
    private BaseActivity mActivity;
    private WorkPresenter workPresenter;
    private ThemePresenter themePresenter;
    private PackageManager pm;
    private ContentModel iconContent;
    /**
     * Queue of saved shortcut models being installed; each apply action replaces it and
     * onMessageEvent reads it.
     */
    private List<InstallIconModel> listIconAdd;
    /**
     * Index in listIconAdd of the shortcut whose add is in progress; it is reset to 0 before each
     * install run.
     */
    private int currentAdd = 0;
    /**
     * Ads still needed for unlock-all, and the total required. initData overwrites the defaults of
     * 2 from remote config. rewardCount lives as long as the fragment, so progress survives
     * closing the dialog partway.
     */
    private int rewardCount = 2, maxRewardCount = 2;

    public static InstallIconFragment newInstance(ContentModel iconContent) {
        Bundle args = new Bundle();
        args.putString(KEY_GET_CONTENT, GsonConverter.gson().toJson(iconContent));
        InstallIconFragment fragment = new InstallIconFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<FragmentInstallIconBinding> getBindingClass() {
        return FragmentInstallIconBinding.class;
    }

    // Called after each shortcut is added; adds the next pending one or reports success when all are done
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent.OnAddShortCutEvent event) {
        // The pre-increment counts the finished add first. With three queued shortcuts, the first
        // event makes currentAdd 1 and adds item 1, the second adds item 2, and the third makes it
        // 3, which ends the run.
        if (++currentAdd >= listIconAdd.size()) {
            binding.loading.setVisibility(View.GONE);
            // A single-icon run reports success type 2 with that icon's key type; a run of several
            // reports type 3.
            if (listIconAdd.size() == 1) {
                EventBus.getDefault().post(new EventBusEvent.OnInstallThemeSuccessEvent(2, listIconAdd.get(0).getIcon().getKeyType()));
            } else {
                EventBus.getDefault().post(new EventBusEvent.OnInstallThemeSuccessEvent(3));
            }
        } else {
            if (!listIconAdd.isEmpty()) {
                // The bitmap for the next shortcut is read from the local preview path of the
                // queued model.
                File iconFile = new File(listIconAdd.get(currentAdd).getIcon().getUrl().getPreview());
                binding.loading.setVisibility(View.VISIBLE);
                Helper.addShortcutViaActivity(pm, listIconAdd.get(currentAdd), FileUtil.getBitmapFromFile(iconFile.getAbsolutePath()));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach means onMessageEvent receives events only
        // while the fragment is attached.
        EventBus.getDefault().register(this);
        workPresenter = new WorkPresenter();
        // Both presenters are attached to EmptyView rather than this fragment, so results are
        // taken from the callbacks passed to each call.
        workPresenter.attachView(EmptyView.INSTANCE);
        themePresenter = new ThemePresenter();
        themePresenter.attachView(EmptyView.INSTANCE);
        // The cast requires the host to be a BaseActivity. onDetach clears the reference, and
        // callbacks check it for null before use.
        mActivity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
        mActivity = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        App.trackingEvent("install_icon_fragment");
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        // Both counters restart from the remote value each time the view is created.
        rewardCount = maxRewardCount = RemoteManager.getRewardUnlockAllCount();
        pm = App.getInstance().getPackageManager();
        String json = getArguments().getString(KEY_GET_CONTENT);
        // With empty JSON the method stops here, leaving iconContent, adapter and listIconAdd
        // unset.
        if (TextUtils.isEmpty(json)) return;
        iconContent = GsonConverter.gson().fromJson(json, ContentModel.class);
        adapter = new RcvInstallIconAdapter(pm);
        listIconAdd = new ArrayList<>();
        // initListApp must run before initListIcon, which maps key types through resolveInfoList.
        initListApp();
        initListIcon();
    }

    private void initView() {
        // Both buttons need parsed content; unlock-all is also hidden for premium users.
        binding.btnApplyAll.setVisibility(iconContent == null ? View.GONE : View.VISIBLE);
        binding.btnUnlockAll.setVisibility(iconContent != null && !AdsManager.isPremium() ? View.VISIBLE : View.GONE);
        binding.rcvContent.setAdapter(adapter);
        // The list is rebuilt from iconContent and the apps installed at this moment.
        adapter.setData(initListIcon());
    }

    private void initEvent() {
        adapter.setOnItemEventListener(new RcvInstallIconAdapter.OnItemEventListener() {
            @Override
            public void onChangerApp(InstallIconModel model, int position) {
                if (mActivity == null) return;
                App.trackingEvent("install_icon_changer_app");
                DialogChangerAppIcon dialog = new DialogChangerAppIcon(pm, mActivity);
                // Choosing an app stores its package on the model and redraws only that row.
                dialog.setListApp(resolveInfoList).setOnItemClickListener(resolveInfo -> {
                            model.setPackageName(resolveInfo.activityInfo.packageName);
                            adapter.changerIcon(model, position);
                            dialog.dismiss();
                        })
                        .showPopupWindow();
            }

            @Override
            public void onUnlockApp(InstallIconModel model, int position) {
                if (mActivity == null) return;
                DialogReward dialogReward = new DialogReward(mActivity);
                dialogReward.setTitle(mActivity.getString(R.string.unlock_icon_free)).setBtnEnable(true, true).setOnRewardListener(new DialogReward.OnRewardListener() {
                            @Override
                            public void onReward() {
                                App.trackingEvent("install_icon_unlock_app");
                                if (mActivity == null) return;
                                // The first lambda is the success path and the second the failure
                                // path, which only shows a toast.
                                AdsManager.showRewardAds(mActivity, "theme_install_screen", () ->
                                        {
                                            // The toast goes through post and rechecks mActivity,
                                            // while the row unlock and the dismiss run directly in
                                            // the callback.
                                            InstallIconFragment.this.post(() -> {
                                                        if (mActivity == null) return;
                                                        Helper.makeToastTop(R.string.toast_unlock_icon_success);
                                                    }
                                            );

                                            adapter.unlockApp(position);

                                            dialogReward.dismiss();
                                        },
                                        () -> {
                                            Helper.makeToastBottom(R.string.watch_ads_failure);
                                        });
                            }

                            @Override
                            public void onPremium() {
                                App.trackingEvent("install_icon_premium");
                                if (mActivity != null) {
                                    DialogPremium.create(mActivity, "unlock_icon").show();
                                }
                                dialogReward.dismiss();

                            }
                        })
                        .showPopupWindow();
            }

            @Override
            public void onApplyApp(InstallIconModel model, int position) {
                // saveShortcut hands back the stored model; its preview path names the local icon
                // file used for the shortcut bitmap.
                themePresenter.saveShortcut(model, savedModel -> {
                            App.trackingEvent("install_icon_apply_app");
                            try {
                                workPresenter.postTraffic(
                                        new LogTraffic(iconContent.getId(), 15, 0),
                                        null);
                                File iconFile = new File(savedModel.getIcon().getUrl().getPreview());
                                // Replacing the queue with this one model and resetting currentAdd
                                // means the next OnAddShortCutEvent ends the run with the
                                // single-icon success type 2.
                                listIconAdd.clear();
                                listIconAdd.add(savedModel);
                                currentAdd = 0;
                                binding.loading.setVisibility(View.VISIBLE);
                                Helper.addShortcutViaActivity(pm, savedModel, FileUtil.getBitmapFromFile(iconFile.getAbsolutePath()));
                            } catch (Exception e) {
                                if (mActivity == null) return;
                                Helper.makeToast(R.string.download_failed);
                            }
                        }
                );
            }
        });
        binding.btnUnlockAll.setOnClickListener(v -> {
            if (mActivity == null) return;
            DialogReward dialogReward = new DialogReward(mActivity);
            // With maxRewardCount 0 the reward button is hidden, and the counter is shown only
            // when more than one ad is required.
            dialogReward.setTitle(mActivity.getString(R.string.unlock_all_icon_premium))
                    .setBtnEnable(maxRewardCount > 0, true)
                    .setRewardCount(rewardCount, maxRewardCount > 1 ? maxRewardCount : 0)
                    .setOnRewardListener(new DialogReward.OnRewardListener() {
                        @Override
                        public void onReward() {
                            App.trackingEvent("install_icon_unlock_all");
                            if (mActivity == null) return;
                            AdsManager.showRewardAds(mActivity, "theme_install_screen", () -> {
                                        // Each completed ad lowers the count. With maxRewardCount
                                        // 3, going from 3 to 2 and from 2 to 1 only refreshes the
                                        // dialog counter. Going from 1 to 0 unlocks every row,
                                        // hides the button and closes the dialog.
                                        rewardCount--;
                                        if (rewardCount <= 0) {
                                            Helper.makeToastTop(R.string.toast_unlock_all_icon_success);

                                            adapter.unlockAll();
                                            binding.btnUnlockAll.setVisibility(View.GONE);
                                            dialogReward.dismiss();
                                        } else {
                                            // This branch is reached only when maxRewardCount is
                                            // above 1, so showing the counter here matches the
                                            // rule used when the dialog opened.
                                            dialogReward.setRewardCount(rewardCount, maxRewardCount);
                                        }
                                    },
                                    () -> {
                                        Helper.makeToastBottom(R.string.watch_ads_failure);
                                    });
                        }

                        @Override
                        public void onPremium() {
                            App.trackingEvent("install_icon_premium");
                            if (mActivity != null) {
                                DialogPremium.create(mActivity, "unlock_all_icons").show();
                            }
                            dialogReward.dismiss();
                        }
                    })
                    .showPopupWindow();
        });
        binding.btnApplyAll.setOnClickListener(v -> {
            // The adapter's install list is saved as a batch, and the list returned to the
            // callback, not the adapter's, is what gets queued.
            themePresenter.saveShortCuts(adapter.getListIconInstall(), list -> {
                        App.trackingEvent("install_icon_apply_all");
                        listIconAdd.clear();
                        listIconAdd.addAll(list);
                        // Traffic is logged once per batch. Only the first shortcut is added here;
                        // onMessageEvent adds the rest.
                        if (!list.isEmpty()) {
                            workPresenter.postTraffic(
                                    new LogTraffic(iconContent.getId(), 15, 0),
                                    null);
                            currentAdd = 0;
                            File iconFile = new File(list.get(0).getIcon().getUrl().getPreview());
                            binding.loading.setVisibility(View.VISIBLE);
                            Helper.addShortcutViaActivity(pm, list.get(0), FileUtil.getBitmapFromFile(iconFile.getAbsolutePath()));
                        } else {
                            // An empty result is reported as a download failure, and listIconAdd
                            // is left empty.
                            if (mActivity == null) return;
                            Helper.makeToast(R.string.download_failed);
                        }
                    }
            );
        });
    }

    private void initListApp() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // From Android 13 (TIRAMISU) the ResolveInfoFlags overload is used; older releases take
        // the int flags overload.
        resolveInfoList = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ?
                pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA)) :
                pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);
    }

    // Installed apps first, then alphabetical by package name
    private List<InstallIconModel> initListIcon() {
        // Without content this returns an empty list rather than null, so setData always receives
        // a list.
        if (iconContent == null) return new ArrayList<>();
        return iconContent.getContents()
                .stream()
                .map(media -> new InstallIconModel(Helper.getPackageName(resolveInfoList, media.getKeyType()), media))
                .sorted((o1, o2) -> {
                    // Negating haveApp makes an installed app compare as false, which sorts first.
                    // An installed package comes before a missing one whatever their names, since
                    // compare(false, true) is -1.
                    int i = Boolean.compare(!Helper.haveApp(pm, o1.getPackageName()), !Helper.haveApp(pm, o2.getPackageName()));
                    if (i != 0) {
                        return i;
                    }
                    return o1.getPackageName().compareToIgnoreCase(o2.getPackageName());
                })
                .collect(Collectors.toList());
    }
}
