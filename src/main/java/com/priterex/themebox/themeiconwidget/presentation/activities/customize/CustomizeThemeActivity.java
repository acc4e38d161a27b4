/*
 * Hosts a theme editor that pairs a live preview view with a three-page ViewPager of wallpaper,
 * widget and icon editor fragments. Choices arrive either as EventBus OnCustomerEvent messages,
 * which are routed by type, or through the OnCustomerChoice callbacks. Each handler stores the
 * latest choice in a field and pushes it to the preview. The preview button renders the preview to
 * an image through ThemePresenter, builds a ThemeModel from the stored background, icon and widget
 * choices, and opens CustomizeThemeDetailActivity with it. Entering and leaving the screen both go
 * through AdsManager.showInternAds, which runs the navigation as a callback.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.customize;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityCustomizeThemeBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.domain.model.Media;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.CustomizeThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.vp.VpAdapter;
import com.priterex.themebox.themeiconwidget.presentation.fragment.customize.EditIconFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.customize.EditWallpaperFragment;
import com.priterex.themebox.themeiconwidget.presentation.fragment.customize.EditWidgetFragment;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EventBusEvent;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.OnCustomerChoice;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.ThemePresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomizeThemeActivity extends BaseActivity<ActivityCustomizeThemeBinding> implements OnCustomerChoice {
    /**
     * Created in initData and attached to the pager in initView, so initData has to run first.
     */
    private VpAdapter vpAdapter;
    private ThemePresenter themePresenter;
    /**
     * Gradient colour arrays loaded from resources; setPagerPosition gives selectColor to the
     * active tab and unSelectColor to the other two.
     */
    private int[] selectColor, unSelectColor;
    /**
     * Starts at template_preview1 and is replaced by onLayoutChanger; getThemeModel re-applies it
     * and the preview launch passes it on.
     */
    private int layoutId = R.layout.template_preview1;
    /**
     * bgContent is seeded with the default background in initView, while iconContent stays null
     * until the first icon choice arrives.
     */
    private ContentModel bgContent, iconContent;
    /**
     * Lists owned by this activity that are cleared and refilled on each widget change;
     * getThemeModel flattens them, small widgets first.
     */
    private List<WidgetModel> lwContents, swContents;

    @Override
    public String getScreenName() {
        return "customize_theme_screen";
    }

    /**
     * Delivered on the main thread, so the handlers can touch views directly; types 1 to 5 map to
     * layout, wallpaper, icon, small-widget and large-widget changes, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventBusEvent.OnCustomerEvent onCustomerEvent) {
        switch (onCustomerEvent.type) {
            case 1:
                onLayoutChanger(onCustomerEvent.layout);
                break;
            case 2:
                onWallPaperChanger(onCustomerEvent.contentModel);
                break;
            case 3:
                onIconChanger(onCustomerEvent.contentModel);
                break;
            case 4:
                onSmallWidgetChanger(onCustomerEvent.mediaList);
                break;
            case 5:
                onLargeWidgetChanger(onCustomerEvent.mediaList);
                break;
        }
    }

    @Override
    public Class<ActivityCustomizeThemeBinding> getBindingClass() {
        return ActivityCustomizeThemeBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        App.trackingEvent("customize_theme_activity");

        // The order matters: initView needs the adapter built by initData, and initEvent wires
        // listeners onto views that are already set up.
        initAds();
        initData();
        initView();
        initEvent();
    }

    private void initAds() {
        //load native
        postDelayed(() -> AdsManager.showNative(getScreenName(), AdsManager.NATIVE_COLLAPSE,
                19,
                R.layout.template_native_3,
                binding.nativeAdView
        ), 300);
    }

    private void initData() {
        themePresenter = new ThemePresenter();
        // The presenter is attached to EmptyView.INSTANCE, and results come back through the
        // lambdas passed to its calls, as in getThemeModel.
        themePresenter.attachView(EmptyView.INSTANCE);

        selectColor = Helper.getIntArrayResource(R.array.gradient1);
        unSelectColor = Helper.getIntArrayResource(R.array.unselected);

        // Both lists are created here, before any widget event can call clear on them.
        lwContents = new ArrayList<>();
        swContents = new ArrayList<>();

        List<Fragment> fragmentList = new ArrayList<>();
        EditWallpaperFragment editWallpaperFragment = new EditWallpaperFragment();
        EditWidgetFragment editWidgetFragment = new EditWidgetFragment();
        EditIconFragment editIconFragment = new EditIconFragment();

        // The insertion order fixes the page indices (0 wallpaper, 1 widget, 2 icon) that the tab
        // listeners and setPagerPosition rely on.
        fragmentList.add(editWallpaperFragment);
        fragmentList.add(editWidgetFragment);
        fragmentList.add(editIconFragment);

        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragmentList);
    }

    private void initView() {
        // Seeds a default background, so the preview and any built theme have one before the user
        // picks a wallpaper.
        onWallPaperChanger(Helper.getContentBgDef());

        // With swiping off, pages change only through the tab clicks; an offscreen limit of 3
        // keeps all three fragments alive across tab switches.
        binding.vpEdit.setPagingEnabled(false);
        binding.vpEdit.setOffscreenPageLimit(3);
        binding.vpEdit.setAdapter(vpAdapter);
    }

    private void initEvent() {
        //on click back button
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("customize_theme_back");
            onBackPressed();
        });

        // The detail screen starts only when getThemeModel hands back the finished theme, which
        // happens after the preview image is saved.
        binding.btnPreview.setOnClickListener(view -> getThemeModel(theme -> CustomizeThemeDetailActivity.startActivity(CustomizeThemeActivity.this, getScreenName(), theme, layoutId)));

        //chuyển fragment
        binding.tabWallpaper.setOnClickListener(view -> binding.vpEdit.setCurrentItem(0));
        binding.tabWidget.setOnClickListener(view -> binding.vpEdit.setCurrentItem(1));
        binding.tabIcon.setOnClickListener(view -> binding.vpEdit.setCurrentItem(2));

        binding.vpEdit.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPagerPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * For example, position 1 gives the widget tab the selected gradient and a visible underline,
     * while the wallpaper and icon tabs get the unselected gradient and hidden lines.
     */
    private void setPagerPosition(int position) {
        binding.tvTabWallpaper.setGradient(position == 0 ? selectColor : unSelectColor);
        binding.tvTabWidget.setGradient(position == 1 ? selectColor : unSelectColor);
        binding.tvTabIcon.setGradient(position == 2 ? selectColor : unSelectColor);

        binding.lineTabWallpaper.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        binding.lineTabWidget.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.lineTabIcon.setVisibility(position == 2 ? View.VISIBLE : View.GONE);
    }

    private void getThemeModel(Consumer<ThemeModel> consumer) {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // Re-applies the current layout so the saved snapshot matches layoutId.
        onLayoutChanger(layoutId);
        // The save is queued with post so it runs after the layout change has been processed; the
        // callback receives the path of the saved image, which becomes the theme's single
        // thumbnail.
        binding.previewView.post(() -> themePresenter.saveCustomTemplate(this, binding.previewView, path -> {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setId(-1L);
            themeModel.setThumbnails(new ArrayList<Media>() {{
                add(new Media(new File(path)));
            }});

            // Contents are ordered background, icon, then one combined widget entry of type 10;
            // iconContent is added as it stands, even when no icon was chosen.
            List<ContentModel> contentModels = new ArrayList<>();
            contentModels.add(bgContent);
            contentModels.add(iconContent);
            ContentModel widgetContent = new ContentModel();
            widgetContent.setType(10);
            widgetContent.setId(-1L);
            List<Media> medias = new ArrayList<>();
            List<Media> thumbnails = new ArrayList<>();
            // Small widgets come first, then large ones, concatenated into one media list and one
            // thumbnail list; for example, two small widgets with one media each and one large
            // widget with one media give three medias.
            new ArrayList<WidgetModel>() {{
                addAll(swContents);
                addAll(lwContents);
            }}.forEach(widgetModel -> {
                medias.addAll(widgetModel.getMediaList());
                thumbnails.addAll(widgetModel.getThumbnail());
            });
            widgetContent.setContents(medias);
            widgetContent.setThumbnails(thumbnails);
            contentModels.add(widgetContent);

            themeModel.setContents(contentModels);

            consumer.accept(themeModel);

            // The loading indicator is hidden only after the consumer has run.
            binding.progressLoading.setVisibility(View.GONE);
        }));
    }

    /**
     * A null background leaves the preview unchanged, whereas updateIcon clears the icons by
     * passing an empty list.
     */
    private void updateBg() {
        if (bgContent != null) {
            binding.previewView.setBg(bgContent);
        }
    }

    private void updateIcon() {
        if (iconContent != null) {
            binding.previewView.setListIconContent(iconContent.getContents());
        } else {
            binding.previewView.setListIconContent(new ArrayList<>());
        }
    }

    @Override
    public void onLayoutChanger(int layout) {
        layoutId = layout;
        binding.previewView.setPreviewLayout(layoutId);
    }

    @Override
    public void onWallPaperChanger(ContentModel contentModel) {
        bgContent = contentModel;
        updateBg();
    }

    @Override
    public void onIconChanger(ContentModel contentModel) {
        iconContent = contentModel;
        updateIcon();
    }

    @Override
    public void onSmallWidgetChanger(List<WidgetModel> mediaList) {
        // Null slots in the stored copy are replaced with a WidgetModel(1, 1, "none") placeholder;
        // each media and thumbnail of a non-null model is stamped with the model's parent id, so
        // it stays traceable once getThemeModel flattens everything.
        swContents.clear();
        swContents.addAll(mediaList);
        for (int i = 0; i < swContents.size(); i++) {
            WidgetModel model = swContents.get(i);
            if (model == null) {
                swContents.set(i, new WidgetModel(1, 1, "none"));
            } else {
                model.getMediaList().forEach(media -> media.setParentId(model.getParentId()));
                model.getThumbnail().forEach(media -> media.setParentId(model.getParentId()));
            }
        }
        binding.previewView.setListSmallWidgetContent(mediaList);
    }

    @Override
    public void onLargeWidgetChanger(List<WidgetModel> mediaList) {
        // Same procedure as the small-widget handler, but null slots become WidgetModel(2, 1,
        // "none").
        lwContents.clear();
        lwContents.addAll(mediaList);

        for (int i = 0; i < lwContents.size(); i++) {
            WidgetModel model = lwContents.get(i);
            if (model == null) {
                lwContents.set(i, new WidgetModel(2, 1, "none"));
            } else {
                model.getMediaList().forEach(media -> media.setParentId(model.getParentId()));
                model.getThumbnail().forEach(media -> media.setParentId(model.getParentId()));
            }
        }
        binding.previewView.setListLargeWidgetContent(mediaList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching and nulling the presenter ends its link to the view once the activity is gone.
        if (themePresenter != null) {
            themePresenter.detachView();
            themePresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, final String screen) {
        App.trackingEvent("customize_theme_in");

        // The screen name is used both as the ad placement prefix and as the KEY_GET_SCREEN extra;
        // for example, "home" gives the placement "home_customize_theme_screen".
        AdsManager.showInternAds(parentActivity, screen + "_customize_theme_screen",
                () -> {
                    Intent intent = new Intent(parentActivity, CustomizeThemeActivity.class);
                    intent.putExtra("KEY_GET_SCREEN", screen);
                    parentActivity.startActivity(intent);
                }
        );
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("customize_theme_out");

        // Returning true marks back as handled here; the activity finishes only from the ad
        // callback.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
