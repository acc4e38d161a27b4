/*
 * Shows themes in a grid: trending themes when no category id was passed, otherwise the themes of
 * one category, with each loaded page appended to showList. Paging state lives in the presenter's
 * theme Pagination, which initData resets and the scroll listener drives; its load-more listener
 * calls callData directly. callData guards with isLoading and picks callTrending or callCategory
 * by categoryId. Both of those callbacks update showList, the adapter and the error layout in the
 * same way. Refresh and reload reset the pagination, clear showList and drop the request in flight
 * before loading again.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityViewMore1Binding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ThemeModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.MainThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvThemeAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class VMThemeActivity extends BaseActivity<ActivityViewMore1Binding> {
    private static final String KEY_GET_CATEGORY_ID = "KEY_GET_CATEGORY_ID";
    private static final String KEY_GET_CATEGORY_TITLE = "KEY_GET_CATEGORY_TITLE";
    private WorkPresenter workPresenter;
    private RcvThemeAdapter adapter;
    private boolean isLoading = false;
    /**
     * -1, which is also the value when the intent has no id, selects the trending feed in
     * callData.
     */
    private int categoryId = -1;
    private String title = "";
    /**
     * Every theme loaded so far. After each page is appended, the adapter is given this whole
     * list.
     */
    private List<ThemeModel> showList;

    @Override
    public String getScreenName() {
        return "view_more_theme_screen";
    }

    @Override
    public Class<ActivityViewMore1Binding> getBindingClass() {
        return ActivityViewMore1Binding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("vm_theme_activity");
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        categoryId = getIntent().getIntExtra(KEY_GET_CATEGORY_ID, -1);
        title = getIntent().getStringExtra(KEY_GET_CATEGORY_TITLE);

        showList = new ArrayList<>();

        adapter = new RcvThemeAdapter();

        // The pagination object belongs to the presenter rather than to this screen, and it is
        // reset here before the first callData.
        workPresenter.getThemePagination().reset();

        callData();
    }

    private void initView() {
        binding.title.setText(title);
        binding.rcvContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("vm_theme_back");
            onBackPressed();
        });

        // The cast expects the layout to give the grid a GridLayoutManager.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(workPresenter.getThemePagination(), (GridLayoutManager) binding.rcvContent.getLayoutManager()));
        // No next-page check happens here; extra load-more calls are dropped only by the isLoading
        // guard in callData.
        workPresenter.getThemePagination().setOnLoadMoreListener(pagination -> callData());

        binding.swRefresh.setOnRefreshListener(() -> {
            App.trackingEvent("vm_theme_refresh");
            workPresenter.getThemePagination().reset();
            showList.clear();
            // A page still loading is dropped, so the first page loads now and no older one lands.
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        binding.btnReload.setOnClickListener(view -> {
            // Same reset as pull-to-refresh, without the tracking event.
            workPresenter.getThemePagination().reset();
            showList.clear();
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        // Opens the theme detail screen for the tapped theme, passing this screen's name.
        adapter.setOnItemClickListener(model -> MainThemeDetailActivity.startActivity(this, getScreenName(), model));
    }

    private void callData() {
        // Stopped before the isLoading check, so the refresh spinner is hidden even on calls that
        // are then dropped.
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
        // The trending feed is sorted by weekly_rating and takes no category.
        workPresenter.getAllTheme("weekly_rating", data -> {
            // Null data means failure: with nothing loaded yet, the error layout replaces the grid.
            binding.loadErrLayout.setVisibility(data == null && showList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && showList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                // Pages are appended in arrival order, and nothing here filters duplicates across
                // pages.
                showList.addAll(data.getData());
                adapter.setData(showList);
            }

            binding.progressLoading.setVisibility(View.GONE);
            isLoading = false;
        });
    }

    private void callCategory() {
        // Category pages are sorted by created_at. The callback matches callTrending's, including
        // its error-layout rule.
        workPresenter.getAllThemeByCategory(categoryId, "created_at", data -> {
            binding.loadErrLayout.setVisibility(data == null && showList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && showList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                showList.addAll(data.getData());

                adapter.setData(showList);
            }

            binding.progressLoading.setVisibility(View.GONE);
            isLoading = false;
        });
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
        App.trackingEvent("vm_theme_in");
        AdsManager.showInternAds(
                parentActivity,
                screenName + "_view_more_theme_screen",
                () -> {
                    Intent intent = new Intent(parentActivity, VMThemeActivity.class);
                    intent.putExtra(KEY_GET_CATEGORY_ID, category.getId());
                    intent.putExtra(KEY_GET_CATEGORY_TITLE, category.getName());
                    intent.putExtra("KEY_GET_SCREEN", screenName);
                    parentActivity.startActivity(intent);
                }
        );
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("vm_theme_out");
        AdsManager.showInternAds(
                this,
                getScreenName() + "_" + getPreviousScreen(),
                () -> finish());
        return true;
    }
}
