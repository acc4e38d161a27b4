/*
 * Presents content of type 12 in a paged grid, trending or for the one category named in the
 * intent, and opens KeyboardPreviewActivity when an item is tapped. onCreate sets up a
 * WorkPresenter, takes the category id and title from the intent and starts the first page through
 * callData. The scroll listener, pull-to-refresh and the reload button feed into that same method.
 * showList gathers every page, and isLoading allows only one request at a time. Interstitial ads
 * gate both entering and leaving the screen.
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
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.KeyboardPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvKeyboardAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class VMKeyboardActivity extends BaseActivity<ActivityViewMore1Binding> {
    private RcvKeyboardAdapter adapter;
    /**
     * Holds the items of every page fetched so far; each response adds to it and the adapter gets
     * the full list back.
     */
    private List<ContentModel> showList;
    /**
     * Guards callData: set when a request begins and cleared in its callback, so extra triggers
     * meanwhile are ignored.
     */
    private boolean isLoading = false;
    private WorkPresenter workPresenter;
    private static final String KEY_GET_CATEGORY_ID = "KEY_GET_CATEGORY_ID";
    private static final String KEY_GET_CATEGORY_TITLE = "KEY_GET_CATEGORY_TITLE";
    /**
     * -1, the default when no category extra arrives, makes callData fetch trending items instead
     * of one category.
     */
    private int categoryId = -1;
    private String title = "";

    @Override
    public String getScreenName() {
        return "view_more_keyboard_screen";
    }

    @Override
    public Class<ActivityViewMore1Binding> getBindingClass() {
        return ActivityViewMore1Binding.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("vm_keyboard_activity");
        initData();
        initView();
        // initEvent uses the adapter and presenter that initData sets up, so it runs last.
        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        categoryId = getIntent().getIntExtra(KEY_GET_CATEGORY_ID, -1);
        title = getIntent().getStringExtra(KEY_GET_CATEGORY_TITLE);

        showList = new ArrayList<>();
        adapter = new RcvKeyboardAdapter();
        workPresenter.getThemePagination().reset();
        callData();
    }

    private void initView() {
        binding.title.setText(title);
        binding.rcvContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("vm_keyboard_back");
            onBackPressed();
        });

        // Uses the presenter's content pagination, whose load-more listener on the next line calls
        // callData; the cast requires a GridLayoutManager on rcvContent.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(workPresenter.getContentPagination(), (GridLayoutManager) binding.rcvContent.getLayoutManager()));
        workPresenter.getContentPagination().setOnLoadMoreListener(pagination -> callData());

        binding.swRefresh.setOnRefreshListener(() -> {
            App.trackingEvent("vm_keyboard_refresh");
            workPresenter.getContentPagination().reset();
            showList.clear();
            // A page still loading is dropped, so the first page loads now and no older one lands.
            workPresenter.getCompositeDisposable().clear();
            // The dropped request will not reach its callback to clear this flag, so it is cleared
            // by hand or callData would skip the reload.
            isLoading = false;
            callData();
        });
        // Same steps as pull-to-refresh, without logging an event.
        binding.btnReload.setOnClickListener(view -> {
            workPresenter.getContentPagination().reset();
            showList.clear();
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        adapter.setOnItemClickListener(model -> {
            KeyboardPreviewActivity.startActivity(this, getScreenName(), model);
        });
    }

    private void callData() {
        // Ends the refresh animation every time, even for calls that return early because a load
        // is still running.
        binding.swRefresh.setRefreshing(false);
        if (isLoading) return;
        isLoading = true;
        binding.progressLoading.setVisibility(View.VISIBLE);

        // Example: category id 4 fetches type 12 items of that category sorted on "created_at",
        // while -1 fetches type 12 trending items sorted on "weekly_rating".
        if (categoryId == -1) {
            callTrending();
        }
        else {
            callCategory();
        }
    }

    private void callTrending() {
        workPresenter.getAllContentByType(12, "weekly_rating", data -> {
            // A null result with nothing loaded yet swaps the list for the error layout.
            binding.loadErrLayout.setVisibility(data == null && showList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && showList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                // New items go after the earlier pages, and the adapter receives the whole
                // accumulated list each time.
                showList.addAll(data.getData());
                adapter.setData(showList);
            }

            binding.progressLoading.setVisibility(View.GONE);
            // Cleared whether or not data arrived, so another page can be requested next.
            isLoading = false;
        });
    }

    private void callCategory() {
        workPresenter.getAllContentByTypeAndCategory(12, categoryId, "created_at", data -> {
            // Once items are on screen, a failed page leaves them visible; the error layout only
            // replaces an empty list.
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
        // Detaches the presenter and nulls the field, doing nothing if it is already null.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String previousScreen, Category category) {
        App.trackingEvent("vm_keyboard_in");
        // The placement name is the caller's screen followed by "_view_more_keyboard_screen", as
        // in "home_view_more_keyboard_screen"; this screen opens only from the ad callback.
        AdsManager.showInternAds(parentActivity, previousScreen + "_view_more_keyboard_screen", () -> {
            Intent intent = new Intent(parentActivity, VMKeyboardActivity.class);
            intent.putExtra(KEY_GET_CATEGORY_ID, category.getId());
            intent.putExtra(KEY_GET_CATEGORY_TITLE, category.getName());
            // The caller's screen is stored under a literal key, apart from the constants declared
            // in this class.
            intent.putExtra("KEY_GET_SCREEN", previousScreen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("vm_keyboard_out");
        // finish is deferred to the ad callback, and returning true reports the back press as
        // handled.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }
}
