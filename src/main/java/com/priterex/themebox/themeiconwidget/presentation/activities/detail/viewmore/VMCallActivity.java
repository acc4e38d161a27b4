/*
 * Shows a paged grid of call themes, either trending ones or those of one category, and opens a
 * theme's detail screen on tap. onCreate builds a WorkPresenter, reads the category id and title
 * from the intent, then loads the first page through callData. Scroll-driven load-more,
 * pull-to-refresh and the reload button all lead back into callData. showList holds every page
 * loaded so far, and isLoading keeps at most one request running. Entering and leaving both pass
 * through an interstitial ad whose callback does the actual start or finish.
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
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.CallThemeDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvThemeAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class VMCallActivity extends BaseActivity<ActivityViewMore1Binding> {
    private RcvThemeAdapter adapter;
    /**
     * Every theme loaded so far, across pages; each response is appended here and the whole list
     * is handed to the adapter again.
     */
    private List<ThemeModel> showList;
    /**
     * Set from the moment callData starts a request until that request's callback runs; while it
     * is set, further callData calls do nothing.
     */
    private boolean isLoading = false;
    private WorkPresenter workPresenter;
    private static final String KEY_GET_CATEGORY_ID = "KEY_GET_CATEGORY_ID";
    private static final String KEY_GET_CATEGORY_TITLE = "KEY_GET_CATEGORY_TITLE";
    /**
     * -1 means no category, so trending themes are loaded instead; it is also the value used when
     * the intent lacks the extra.
     */
    private int categoryId = -1;
    private String title = "";

    @Override
    public String getScreenName() {
        return "view_more_call_screen";
    }

    @Override
    public Class<ActivityViewMore1Binding> getBindingClass() {
        return ActivityViewMore1Binding.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("vm_theme_activity");
        // The order matters because initEvent wires up the adapter and presenter that initData
        // creates.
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
        // Starts from the first page before the initial load.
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

        // The scroll listener shares the presenter's theme pagination, whose load-more listener on
        // the next line calls callData; the cast needs rcvContent's layout manager to be a
        // GridLayoutManager.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(workPresenter.getThemePagination(), (GridLayoutManager) binding.rcvContent.getLayoutManager()));
        workPresenter.getThemePagination().setOnLoadMoreListener(pagination -> callData());

        binding.swRefresh.setOnRefreshListener(() -> {
            App.trackingEvent("vm_theme_refresh");
            workPresenter.getThemePagination().reset();
            showList.clear();
            // A page still loading is dropped, so the first page loads now and no older one lands.
            workPresenter.getCompositeDisposable().clear();
            // The dropped request's callback never clears isLoading, so it is cleared here, or the
            // callData below would return at once.
            isLoading = false;
            callData();
        });
        // Same reset as pull-to-refresh, without the tracking event.
        binding.btnReload.setOnClickListener(view -> {
            workPresenter.getThemePagination().reset();
            showList.clear();
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        adapter.setOnItemClickListener(model -> {
            CallThemeDetailActivity.startActivity(this, getScreenName(), model);
        });
    }

    private void callData() {
        // The refresh spinner is hidden on every call, even when a request is already running and
        // this call returns early.
        binding.swRefresh.setRefreshing(false);
        if (isLoading) return;
        isLoading = true;
        binding.progressLoading.setVisibility(View.VISIBLE);

        // Example: a category with id 7 loads that category sorted on "created_at", while -1 loads
        // the trending list sorted on "weekly_rating".
        if (categoryId == -1) {
            callTrending();
        }
        else {
            callCategory();
        }
    }

    private void callTrending() {
        workPresenter.getAllPhoneTheme("weekly_rating", data -> {
            // A null result with nothing loaded yet shows the error layout and hides the list.
            binding.loadErrLayout.setVisibility(data == null && showList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && showList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                // Pages are appended, so the adapter always receives the full accumulated list
                // rather than only the new page.
                showList.addAll(data.getData());
                adapter.setData(showList);
            }

            binding.progressLoading.setVisibility(View.GONE);
            // Cleared on success and on failure alike, so the next load-more can go ahead.
            isLoading = false;
        });
    }

    private void callCategory() {
        workPresenter.getAllPhoneThemeByCategories( "created_at", categoryId, data -> {
            // Same rule as the trending callback: if a later page fails, the list already loaded
            // stays shown and the error layout stays hidden.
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
        // Detaches the presenter and clears the field; the null check skips this when there is no
        // presenter left.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String previousScreen, Category category) {
        App.trackingEvent("vm_theme_in");
        // The placement name joins the caller's screen with this one, so "home" gives
        // "home_view_more_call_screen"; the activity starts only when the ad callback runs.
        AdsManager.showInternAds(parentActivity, previousScreen + "_view_more_call_screen", () -> {
            Intent intent = new Intent(parentActivity, VMCallActivity.class);
            intent.putExtra(KEY_GET_CATEGORY_ID, category.getId());
            intent.putExtra(KEY_GET_CATEGORY_TITLE, category.getName());
            // The caller's screen name is passed on under a literal key rather than under one of
            // the constants above.
            intent.putExtra("KEY_GET_SCREEN", previousScreen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("vm_theme_out");
        // finish runs from the ad callback, and returning true reports the back press as handled
        // here.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
