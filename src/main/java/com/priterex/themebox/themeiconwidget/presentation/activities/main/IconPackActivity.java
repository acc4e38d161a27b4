/*
 * Lists icon-pack categories for content type 9, headed by a "Trending" row. Loading is chained:
 * callData fetches type-9 content ordered by "weekly_rating" and keeps the first seven items as
 * the trending category. callCategory then fetches the type-9 categories, and initShow merges both
 * into listShow before the adapter is refreshed. The reload button repeats the whole chain.
 * Category rows open a view-more screen, and type-9 items open the icon preview.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityIconPackBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.IconPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMIconActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvCategoryAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.List;

public class IconPackActivity extends BaseActivity<ActivityIconPackBinding> {
    private WorkPresenter workPresenter;
    private RcvCategoryAdapter adapter;
    /**
     * Built in memory with id -1. It keeps its previous value when a later trending request
     * returns nothing, and stays null if no request has returned data.
     */
    private Category cateTrending;
    /**
     * Categories from the server. A missing or empty response leaves the previous list in place.
     */
    private List<Category> listOriginal;
    private List<Category> listShow;

    @Override
    public String getScreenName() {
        return "icon_pack_screen";
    }

    @Override
    public Class<ActivityIconPackBinding> getBindingClass() {
        return ActivityIconPackBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("icon_pack_activity");

        initAds();

        initData();

        initView();

        initEvent();
    }

    private void initAds() {
        // Starts loading the native ad before the content requests are made.
        AdsManager.loadNative(AdsManager.NATIVE_COLLAPSE_LIST, null);
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        listOriginal = new ArrayList<>();
        listShow = new ArrayList<>();

        adapter = new RcvCategoryAdapter(
                2
        );

        callData();
    }

    private void initView() {
        binding.rcvCategory.setAdapter(adapter);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("icon_pack_back");

            onBackPressed();
        });

        binding.btnReload.setOnClickListener(v -> callData());

        adapter.setOnItemClickListener(new RcvCategoryAdapter.OnItemClickListener() {
            @Override
            public void onViewMore(Category category) {
                VMIconActivity.startActivity(IconPackActivity.this, getScreenName(), category);
            }

            @Override
            public void onItemClick(String keyNative, Object data) {
                if (data instanceof ContentModel) {
                    ContentModel model = (ContentModel) data;
                    // Only type-9 content opens the icon preview. Other items and non-ContentModel
                    // data do nothing.
                    if (model.getType() == 9) {
                        IconPreviewActivity.startActivity(IconPackActivity.this, getScreenName(), model, true);
                    }
                }
            }
        });
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);

        // Each load resets pagination before its request.
        workPresenter.getContentPagination().reset();

        workPresenter.getAllContentByType(
                9,
                "weekly_rating",
                data -> {
                    if (data != null && !Helper.isEmptyList(data.getData())) {
                        List<ContentModel> trending = data.getData();

                        cateTrending = new Category(-1L, "Trending");
                        // Keeps at most seven items: with 12 results the row gets indices 0 to 6,
                        // and with 3 results it gets all 3.
                        cateTrending.setContents(trending.subList(0, Math.min(7, trending.size())));
                    }

                    // Categories are requested even when the trending request returned nothing.
                    callCategory();
                });
    }

    private void callCategory() {
        workPresenter.getAllCategoryByContentType(
                9,
                data -> {
                    if (data != null && !Helper.isEmptyList(data.getData())) {
                        listOriginal = data.getData();
                    }

                    initShow();
                    adapter.setData(listShow);
                    binding.progressLoading.setVisibility(View.GONE);

                    // The error layout replaces the list when there is nothing to show, and the
                    // list replaces it otherwise.
                    binding.loadErrLayout.setVisibility(Helper.isEmptyList(listShow) ? View.VISIBLE : View.GONE);
                    binding.rcvCategory.setVisibility(!Helper.isEmptyList(listShow) ? View.VISIBLE : View.GONE);
                });
    }

    private void initShow() {
        // Rebuilt from scratch on each load, with trending first and then the server categories,
        // so repeated reloads do not duplicate rows.
        if (listShow == null) {
            listShow = new ArrayList<>();
        }
        listShow.clear();

        if (cateTrending != null) {
            listShow.add(cateTrending);
        }
        listShow.addAll(listOriginal);

        // tag every content with the category it is listed under
        listShow.forEach(category -> category.getContents().forEach(contentModel ->
                contentModel.setCategories(new ArrayList<Category>(){{
                    // Each content gets its own one-element list holding a new Category built from
                    // only the id and name.
                    add(new Category(category.getId(), category.getName()));
                }})));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen) {
        App.trackingEvent("icon_pack_in");

        // The screen opens only from the interstitial callback, with the caller's screen name in
        // KEY_GET_SCREEN.
        AdsManager.showInternAds(parentActivity, screen + "_icon_pack_screen", () -> {
            Intent intent = new Intent(parentActivity, IconPackActivity.class);
            intent.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("icon_pack_out");

        // Back shows an interstitial and then goes home through Helper.goHome rather than
        // finishing this screen.
        AdsManager.showInternAds(this, getScreenName() + "_main_screen", () -> Helper.goHome(this));
        return true;
    }

}
