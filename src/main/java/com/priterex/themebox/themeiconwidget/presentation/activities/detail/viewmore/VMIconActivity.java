/*
 * Lists content of type 9 in a paged grid, either trending or limited to the category id passed in
 * the intent, and opens IconPreviewActivity for a tapped item. onCreate creates a WorkPresenter,
 * reads the intent extras and asks callData for the first page. Scrolling to the end, pulling to
 * refresh and pressing reload all lead back to callData. showList accumulates the pages, and
 * isLoading keeps at most one request running. A native ad is shown on every resume, and an
 * interstitial sits between this screen and the screens on either side of it.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.detail.viewmore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityViewMore1Binding;
import com.priterex.themebox.themeiconwidget.domain.model.Category;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.preview.IconPreviewActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvIconAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class VMIconActivity extends BaseActivity<ActivityViewMore1Binding> {
    private RcvIconAdapter adapter;
    /**
     * All items fetched so far; every response adds to it and the adapter is given the whole list
     * again.
     */
    private List<ContentModel> showList;
    /**
     * True while a request is in flight; callData returns early while it is set, so scroll events
     * cannot stack requests.
     */
    private boolean isLoading = false;
    private WorkPresenter workPresenter;
    private static final String KEY_GET_CATEGORY_ID = "KEY_GET_CATEGORY_ID";
    private static final String KEY_GET_CATEGORY_TITLE = "KEY_GET_CATEGORY_TITLE";
    /**
     * Stays -1 when the intent has no category id, which selects the trending request.
     */
    private int categoryId = -1;
    private String title = "";

    @Override
    public String getScreenName() {
        return "view_more_icon_screen";
    }

    @Override
    public Class<ActivityViewMore1Binding> getBindingClass() {
        return ActivityViewMore1Binding.class;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("vm_icon_activity");
        initData();
        initView();
        // initEvent relies on the adapter and presenter built in initData, so it has to come after
        // it.
        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        categoryId = getIntent().getIntExtra(KEY_GET_CATEGORY_ID, -1);
        title = getIntent().getStringExtra(KEY_GET_CATEGORY_TITLE);

        showList = new ArrayList<>();
        adapter = new RcvIconAdapter();
        workPresenter.getThemePagination().reset();
        callData();
    }

    private void initView() {
        binding.title.setText(title);
        binding.rcvContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("vm_icon_back");
            onBackPressed();
        });

        // Load-more here is driven by the presenter's content pagination, and its listener on the
        // next line calls callData; the cast fails unless rcvContent uses a GridLayoutManager.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(workPresenter.getContentPagination(), (GridLayoutManager) binding.rcvContent.getLayoutManager()));
        workPresenter.getContentPagination().setOnLoadMoreListener(pagination -> callData());

        binding.swRefresh.setOnRefreshListener(() -> {
            App.trackingEvent("vm_icon_refresh");
            workPresenter.getContentPagination().reset();
            showList.clear();
            // A page still loading is dropped, so the first page loads now and no older one lands.
            workPresenter.getCompositeDisposable().clear();
            // With the pending request dropped, its callback never resets this flag, so the reset
            // happens here before the reload.
            isLoading = false;
            callData();
        });
        // Does the same as pull-to-refresh, minus the tracking event.
        binding.btnReload.setOnClickListener(view -> {
            workPresenter.getContentPagination().reset();
            showList.clear();
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        adapter.setOnItemClickListener(model -> {
            IconPreviewActivity.startActivity(this, getScreenName(), model, true);
        });
    }

    private void callData() {
        // Stops the pull-to-refresh spinner on every call, including the calls that are ignored
        // because a load is in progress.
        binding.swRefresh.setRefreshing(false);
        if (isLoading) return;
        isLoading = true;
        binding.progressLoading.setVisibility(View.VISIBLE);

        // Example: category id 3 fetches type 9 items of that category sorted on "created_at",
        // while -1 fetches trending type 9 items sorted on "weekly_rating".
        if (categoryId == -1) {
            callTrending();
        }
        else {
            callCategory();
        }
    }

    private void callTrending() {
        workPresenter.getAllContentByType(9,"weekly_rating", data -> {
            // A null result with nothing loaded yet puts the error layout in place of the list.
            binding.loadErrLayout.setVisibility(data == null && showList.isEmpty() ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(data == null && showList.isEmpty() ? View.GONE : View.VISIBLE);

            if (data != null) {
                // Appending keeps the earlier pages, so after three pages the adapter holds all
                // three.
                showList.addAll(data.getData());
                adapter.setData(showList);
            }

            binding.progressLoading.setVisibility(View.GONE);
            // Reset on both outcomes, so a failed page does not block later load-more.
            isLoading = false;
        });
    }

    private void callCategory() {
        workPresenter.getAllContentByTypeAndCategory(9, categoryId, "created_at", data -> {
            // A failure after some items are already shown keeps them visible; the error layout
            // appears only when nothing has loaded.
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
    protected void onResume() {
        super.onResume();
        // The native ad is requested again on each resume and placed into nativeAdView, and the
        // remaining arguments go to AdsManager unchanged.
        AdsManager.showNative(getScreenName(), AdsManager.NATIVE_COLLAPSE_LIST, 16, R.layout.template_native_3, binding.nativeAdView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and drops the reference; when the field is already null nothing
        // is done.
        if (workPresenter != null) {
            workPresenter.detachView();
            workPresenter = null;
        }
    }

    public static void startActivity(AppCompatActivity parentActivity, String previousScreen, Category category) {
        App.trackingEvent("vm_icon_in");
        // The ad placement is the caller's screen plus this screen's suffix, for example
        // "home_view_more_icon_screen"; the intent is built and started only inside the ad
        // callback.
        AdsManager.showInternAds(parentActivity, previousScreen + "_view_more_icon_screen", () -> {
            Intent intent = new Intent(parentActivity, VMIconActivity.class);
            intent.putExtra(KEY_GET_CATEGORY_ID, category.getId());
            intent.putExtra(KEY_GET_CATEGORY_TITLE, category.getName());
            // The caller's screen travels under a literal key, separate from the two constants of
            // this class.
            intent.putExtra("KEY_GET_SCREEN", previousScreen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("vm_icon_out");
        // The activity closes from the interstitial's callback, and returning true reports the
        // back press as consumed.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }

}
