/*
 * Builds the widget collection screen in two chained requests. callData first asks for widget
 * content (type 10) sorted by weekly_rating and keeps up to 7 items as a "Trending" category. Only
 * after that answer does it call callCategory, which fetches the category list. listShow is then
 * assembled with Trending first, each widget set is tagged with its row's category, and the result
 * goes to a RcvCategoryAdapter using the widget card. Tapping a set opens the preview of its first
 * widget, and "view more" opens the full category. Leaving the screen, like entering it, goes
 * through an interstitial ad.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityWidgetCollectionBinding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.WidgetPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore.VMWidgetActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvCategoryAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Categories of widget content (type 10), as IconPackActivity lists icon packs: a "Trending" row of
 * at most 7 widget sets first, then the server's categories.
 */
public class WidgetCollectionActivity extends BaseActivity<ActivityWidgetCollectionBinding> {
    /**
     * Created in onCreate and dropped in onDestroy; its results arrive through the callbacks
     * passed to each call.
     */
    private WorkPresenter workPresenter;
    private RcvCategoryAdapter adapter;
    /**
     * Stays null until a trending request returns items; a reload that comes back empty keeps the
     * last one.
     */
    private Category cateTrending;
    /**
     * Replaced only by a non-empty response, so a failed reload still shows the previously loaded
     * categories.
     */
    private List<Category> listOriginal = new ArrayList<>();
    /**
     * Rebuilt on every category response; the adapter copies it in setData.
     */
    private final List<Category> listShow = new ArrayList<>();

    @Override
    public String getScreenName() {
        return "widget_collection_screen";
    }

    @Override
    public Class<ActivityWidgetCollectionBinding> getBindingClass() {
        return ActivityWidgetCollectionBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("widget_collection_activity");

        workPresenter = new WorkPresenter();
        // EmptyView stands in as the presenter's view, because this screen reads results only from
        // the call callbacks.
        workPresenter.attachView(EmptyView.INSTANCE);
        // Card type 7 makes every row use the widget card.
        adapter = new RcvCategoryAdapter(7);
        binding.rcvCategory.setAdapter(adapter);

        initEvent();
        callData();
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("widget_collection_back");
            onBackPressed();
        });

        // Reload reruns the whole chain, trending first, then categories.
        binding.btnReload.setOnClickListener(v -> callData());

        adapter.setOnItemClickListener(new RcvCategoryAdapter.OnItemClickListener() {
            @Override
            public void onViewMore(Category category) {
                VMWidgetActivity.startActivity(WidgetCollectionActivity.this, getScreenName(), category);
            }

            @Override
            public void onItemClick(String keyNative, Object data) {
                if (data instanceof ContentModel) {
                    // A widget set opens its first widget, small before large.
                    ContentModel model = (ContentModel) data;
                    List<WidgetModel> widgets = new ArrayList<>(model.getWidgetModels(2, false));
                    widgets.addAll(model.getWidgetModels(3, false));
                    // A set with no widgets of either group ignores the tap.
                    if (!widgets.isEmpty()) {
                        WidgetPreviewActivity.startActivity(WidgetCollectionActivity.this, getScreenName(), widgets.get(0), true);
                    }
                }
            }
        });
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);
        // Paging is restarted so every load, including a reload, asks for the first page again.
        workPresenter.getContentPagination().reset();
        workPresenter.getAllContentByType(10, "weekly_rating", data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                cateTrending = new Category(-1L, "Trending");
                cateTrending.setContents(Helper.limitContent(data.getData(), 7));
            }
            // Runs whether or not trending succeeded, so the category list always loads and the
            // spinner is always hidden.
            callCategory();
        });
    }

    private void callCategory() {
        workPresenter.getAllCategoryByContentType(10, data -> {
            if (data != null && !Helper.isEmptyList(data.getData())) {
                listOriginal = data.getData();
            }
            // Cleared before rebuilding, so repeated reloads never duplicate rows.
            listShow.clear();
            if (cateTrending != null) listShow.add(cateTrending);
            listShow.addAll(listOriginal);
            // Tags every widget set with the category it is listed under, for the logs.
            listShow.forEach(category -> category.getContents().forEach(content ->
                    content.setCategories(Collections.singletonList(new Category(category.getId(), category.getName())))));
            adapter.setData(listShow);

            binding.progressLoading.setVisibility(View.GONE);
            // The error layout appears only when trending and categories are both empty, for
            // example on a first load where both requests fail.
            binding.loadErrLayout.setVisibility(listShow.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvCategory.setVisibility(listShow.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached and nulled once, so a second teardown does nothing.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String screen) {
        App.trackingEvent("widget_collection_in");
        // The activity starts only in the ad callback; the ad placement and the extra are both
        // named after the calling screen.
        AdsManager.showInternAds(parentActivity, screen + "_widget_collection_screen", () -> {
            Intent intent = new Intent(parentActivity, WidgetCollectionActivity.class);
            intent.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("widget_collection_out");
        // Returning true stops the default back handling; finish runs only after the ad flow calls
        // back.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
