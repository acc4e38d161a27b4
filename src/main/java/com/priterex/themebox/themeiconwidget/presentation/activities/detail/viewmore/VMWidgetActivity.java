/*
 * Shows widget content of type 10, either trending when no category id was passed or from one
 * category. The content is split into a small-widget grid and a large-widget list, and the user
 * switches between them with two tabs. Each loaded page is appended to originalList, and initList
 * then rebuilds both listSw and listLw from the whole of it. updateList gives the adapter the
 * current tab's list and sets the grid's span count. Paging uses the presenter's content
 * Pagination, whose load-more listener calls callData under the isLoading guard. A native ad is
 * requested on each resume, and opening or leaving the screen goes through an interstitial.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityViewMore2Binding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.WidgetPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvWidgetAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.WidgetModel;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VMWidgetActivity extends BaseActivity<ActivityViewMore2Binding> {
    private static final String KEY_GET_CATEGORY_ID = "KEY_GET_CATEGORY_ID";
    private static final String KEY_GET_CATEGORY_TITLE = "KEY_GET_CATEGORY_TITLE";
    private WorkPresenter workPresenter;
    private RcvWidgetAdapter adapter;
    private boolean isLoading = false;
    private int categoryId = -1;
    private String title = "";
    /**
     * Raw content of every page loaded so far. listSw and listLw are derived from it in initList
     * and are not edited anywhere else.
     */
    private List<ContentModel> originalList;
    /**
     * Small widgets derived in initList, shown two per row while currentType is 0.
     */
    private List<WidgetModel> listSw;
    /**
     * Large widgets derived in initList, shown one per row while currentType is 1.
     */
    private List<WidgetModel> listLw;
    /**
     * 0 for the small tab and 1 for the large tab. Only selectTab sets it, and updateList reads
     * it.
     */
    private int currentType = 0;
    /**
     * Loaded in initData, which runs before initView's first selectTab, and reused on every tab
     * switch.
     */
    private Typeface tfRegular;
    private Typeface tfSemiBold;

    @Override
    public String getScreenName() {
        return "view_more_widget_screen";
    }

    @Override
    public Class<ActivityViewMore2Binding> getBindingClass() {
        return ActivityViewMore2Binding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("vm_widget_activity");
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);
        tfRegular = Helper.getRegularTf();
        tfSemiBold = Helper.getSemiboldTf();

        categoryId = getIntent().getIntExtra(KEY_GET_CATEGORY_ID, -1);
        title = getIntent().getStringExtra(KEY_GET_CATEGORY_TITLE);

        originalList = new ArrayList<>();
        listLw = new ArrayList<>();
        listSw = new ArrayList<>();

        adapter = new RcvWidgetAdapter();

        workPresenter.getThemePagination().reset();

        callData();
    }

    private void initView() {
        binding.title.setText(title);
        binding.rcvContent.setAdapter(adapter);
        // Starts on the small tab. updateList is not called here, so the adapter gets a list only
        // after the first page's callback runs.
        selectTab(0);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("vm_widget_back");
            onBackPressed();
        });

        binding.smallWidget.setOnClickListener(view -> {
            // Switching tabs only swaps in a list that is already derived, and no request is made.
            selectTab(0);
            updateList();
        });

        binding.largeWidget.setOnClickListener(view -> {
            selectTab(1);
            updateList();
        });

        // Scrolling drives the presenter's content pagination, which is the one that refresh and
        // reload reset.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(
                workPresenter.getContentPagination(),
                (GridLayoutManager) binding.rcvContent.getLayoutManager())
        );
        workPresenter.getContentPagination().setOnLoadMoreListener(pagination -> {
            // Logs each load-more at error level under this tag.
            Log.e("CDT_THEME_ICON_CHANGER", "initEvent: load more");
            callData();
        });

        binding.swRefresh.setOnRefreshListener(() -> {
            App.trackingEvent("vm_widget_refresh");
            workPresenter.getContentPagination().reset();
            originalList.clear();
            // A page still loading is dropped, so the first page loads now and no older one lands.
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        binding.btnReload.setOnClickListener(view -> {
            // Same reset as pull-to-refresh, without the tracking event. The adapter keeps showing
            // the old widget lists until the next page's initList rebuilds them.
            workPresenter.getContentPagination().reset();
            originalList.clear();
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        // Opens the widget preview for the tapped WidgetModel, passing this screen's name and
        // true.
        adapter.setOnItemClickListener(model -> WidgetPreviewActivity.startActivity(this, getScreenName(), model, true));
    }

    private void callData() {
        // Stopped before the isLoading check, so the refresh spinner is hidden even when the call
        // is then dropped.
        binding.swRefresh.setRefreshing(false);
        // isLoading blocks overlapping requests until the current callback, or a refresh that
        // drops it, clears it.
        if (isLoading) return;

        isLoading = true;
        binding.progressLoading.setVisibility(View.VISIBLE);

        if (categoryId == -1) {
            callTrending();
        } else {
            callCategory();
        }
    }

    private void callTrending() {
        // Trending asks for content type 10 sorted by weekly_rating.
        workPresenter.getAllContentByType(10,"weekly_rating", data -> {
            binding.loadErrLayout.setVisibility(data == null && originalList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && originalList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                originalList.addAll(data.getData());

                // Both widget lists are rebuilt from all of originalList, and then the current
                // tab's list is shown again, so new widgets appear in whichever tab is selected.
                initList();
                updateList();
            }

            binding.progressLoading.setVisibility(View.GONE);
            isLoading = false;
        });
    }

    private void callCategory() {
        // Category pages ask for type 10 within categoryId, sorted by created_at. The callback
        // matches callTrending's.
        workPresenter.getAllContentByTypeAndCategory(10,categoryId, "created_at", data -> {
            binding.loadErrLayout.setVisibility(data == null && originalList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && originalList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                originalList.addAll(data.getData());

                initList();
                updateList();
            }

            binding.progressLoading.setVisibility(View.GONE);
            isLoading = false;
        });
    }

    private void updateList() {
        // If the grid has no layout manager, requireNonNull throws after the adapter already has
        // the new list, and the catch leaves the span count unchanged.
        try {
            if (currentType == 0) {
                adapter.setData(listSw);
                // Two small widgets per row.
                Objects.requireNonNull((GridLayoutManager) binding.rcvContent.getLayoutManager()).setSpanCount(2);
            } else {
                adapter.setData(listLw);
                // One large widget per row.
                Objects.requireNonNull((GridLayoutManager) binding.rcvContent.getLayoutManager()).setSpanCount(1);
            }
        } catch (Exception e) {}

    }

    private void initList() {
        // Clearing first is needed because the loop walks every page in originalList, not only the
        // new one. Without it, after a second page the first page's widgets would appear twice.
        listSw.clear();
        listLw.clear();

        // Each content item adds what getWidgetModels returns for 2 to the small list and for 3 to
        // the large list, so one item can supply widgets to both tabs.
        originalList.forEach(model -> {
            listSw.addAll(model.getWidgetModels(2, false));
            listLw.addAll(model.getWidgetModels(3, false));
        });
    }

    /**
     * type is 0 (small) or 1 (large). The selected tab gets white semibold text and its default
     * tint. The other gets black_70 regular text on a transparent tint.
     */
    private void selectTab(int type) {
        // Stored so that later updateList calls, including the one after each page loads, keep
        // showing this tab.
        currentType = type;

        binding.smallWidget.setTextColor(getColor(type == 0 ? R.color.white : R.color.black_70));
        binding.smallWidget.setBackgroundTintList(type == 0 ? null : ColorStateList.valueOf(Color.TRANSPARENT));
        binding.smallWidget.setTypeface(type == 0 ? tfSemiBold : tfRegular);

        binding.largeWidget.setTextColor(getColor(type == 1 ? R.color.white : R.color.black_70));
        binding.largeWidget.setBackgroundTintList(type == 1 ? null : ColorStateList.valueOf(Color.TRANSPARENT));
        binding.largeWidget.setTypeface(type == 1 ? tfSemiBold : tfRegular);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the preview screen requests the native ad into
        // nativeAdView again, under this screen's name.
        AdsManager.showNative(
                getScreenName(),
                AdsManager.NATIVE_COLLAPSE_LIST,
                17,
                R.layout.template_native_3,
                binding.nativeAdView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches and drops the presenter. The null check skips this when the presenter was
        // already cleared.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    /**
     * Shows an interstitial tagged with the caller's screen name. Its callback then opens this
     * screen with the category's id and name and the caller's screen name as extras.
     */
    public static void startActivity(AppCompatActivity parentActivity, String screenName, Category category) {
        App.trackingEvent("vm_widget_in");
        AdsManager.showInternAds(
                parentActivity,
                screenName + "_view_more_widget_screen",
                () -> {
                    Intent intent = new Intent(parentActivity, VMWidgetActivity.class);
                    intent.putExtra(KEY_GET_CATEGORY_ID, category.getId());
                    intent.putExtra(KEY_GET_CATEGORY_TITLE, category.getName());
                    intent.putExtra("KEY_GET_SCREEN", screenName);
                    parentActivity.startActivity(intent);
                }
        );
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("vm_widget_out");
        AdsManager.showInternAds(
                this,
                getScreenName() + "_" + getPreviousScreen(),
                () -> finish());
        return true;
    }
}
