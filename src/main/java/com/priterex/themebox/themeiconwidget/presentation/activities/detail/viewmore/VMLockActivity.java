/*
 * Shows one category of lock-screen content as a grid that loads 30 items at a time by offset and
 * appends each page to originalList, which the adapter then shows. initData reads the category id
 * and title from the launching intent and starts the first load. initEvent wires scrolling,
 * pull-to-refresh and the reload button, and each of these ends in callData. callData guards with
 * isLoading and hands off to callCategory, whose callback updates the list, the error layout and
 * isHaveNextPage. Opening and leaving the screen both go through an interstitial-ad call, whose
 * callback starts or finishes the activity.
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
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.LockScreenDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvLockAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Prefs;
import com.priterex.themebox.themeiconwidget.utils.paging.Pagination;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class VMLockActivity extends BaseActivity<ActivityViewMore1Binding> {
    /**
     * Intent extra keys shared by startActivity, which writes them, and initData, which reads
     * them.
     */
    private static final String KEY_GET_CATEGORY_ID = "KEY_GET_CATEGORY_ID";
    private static final String KEY_GET_CATEGORY_TITLE = "KEY_GET_CATEGORY_TITLE";
    private WorkPresenter workPresenter;
    private RcvLockAdapter adapter;
    /**
     * Every page loaded so far, in arrival order. Refresh and reload clear it, and after each page
     * the adapter is given this whole list.
     */
    private List<ContentModel> originalList;
    private Pagination pagination;
    /**
     * Stays -1 when the intent carries no category id, and is passed as is to the presenter.
     */
    private int categoryId = -1;
    private String title = "";
    private boolean isLoading = false;
    /**
     * Offset of the page last requested. It grows by 30 on each load-more and goes back to 0 on
     * refresh or reload.
     */
    private int offset = 0;
    /**
     * Set from each response in callCategory and read by the load-more listener. It is false until
     * the first page arrives, so scrolling cannot page before then.
     */
    private boolean isHaveNextPage = false;

    @Override
    public String getScreenName() {
        return "view_more_lock_screen";
    }

    @Override
    public Class<ActivityViewMore1Binding> getBindingClass() {
        return ActivityViewMore1Binding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("vm_lock_activity");
        initData();
        initView();
        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        // EmptyView is attached as the presenter's view; this screen reads results from the
        // callbacks it passes to the presenter's calls.
        workPresenter.attachView(EmptyView.INSTANCE);

        categoryId = getIntent().getIntExtra(KEY_GET_CATEGORY_ID, -1);
        // getStringExtra returns null when the extra is missing, and that null replaces the empty
        // default.
        title = getIntent().getStringExtra(KEY_GET_CATEGORY_TITLE);

        adapter = new RcvLockAdapter();
        originalList = new ArrayList<>();
        pagination = new Pagination();
        offset = 0;

        // The first load starts here, before initView puts the adapter on the grid; the callback
        // fills that same adapter instance.
        callData();
    }

    private void initView() {
        binding.title.setText(title);
        binding.rcvContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(view -> {
            App.trackingEvent("vm_lock_back");
            onBackPressed();
        });

        // The scroll listener reports to this screen's own Pagination, whose load-more listener is
        // set next. The cast expects the layout to give the grid a GridLayoutManager.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(pagination, (GridLayoutManager) binding.rcvContent.getLayoutManager()));
        pagination.setOnLoadMoreListener(pagination -> {
            // Paging goes on only when the last response reported a next page and none is loading.
            if (isHaveNextPage && !isLoading) {
                offset += 30;
                callData();
            }
        });

        binding.swRefresh.setOnRefreshListener(() -> {
            App.trackingEvent("vm_lock_refresh");
            // Clears the list, resets the offset and drops a page still loading, so the reload
            // starts from the first page instead of appending to it.
            originalList.clear();
            offset = 0;
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        binding.btnReload.setOnClickListener(view -> {
            // Reload does the same reset as pull-to-refresh, without the tracking event.
            originalList.clear();
            offset = 0;
            workPresenter.getCompositeDisposable().clear();
            isLoading = false;
            callData();
        });

        // Opens the lock-screen detail for the tapped item, passing this screen's name and true.
        adapter.setOnItemClickListener(model -> LockScreenDetailActivity.startActivity(this, getScreenName(), model, true));
    }

    private void callData() {
        // Drops the request while another is in flight, so scrolling cannot fetch overlapping
        // pages; refresh and reload drop the one in flight first.
        if (isLoading) return;

        isLoading = true;
        // Stops the refresh spinner at once and shows progressLoading in its place while the page
        // loads.
        binding.swRefresh.setRefreshing(false);
        binding.progressLoading.setVisibility(View.VISIBLE);

        callCategory();
    }

    private void callCategory() {
        workPresenter.getAllImageWithCategory(offset, categoryId, list -> {
            // The presenter reports a failed load as an empty list. Only when the grid then has
            // nothing to show is the error layout shown and the grid hidden; an empty further page
            // keeps what is shown.
            boolean nothing = originalList.isEmpty() && (list == null || list.isEmpty());
            binding.loadErrLayout.setVisibility(nothing ? View.VISIBLE : View.GONE);
            binding.rcvContent.setVisibility(nothing ? View.GONE : View.VISIBLE);

            if (list != null) {
                // Replaces each item's categories with a single Category of id -1 that carries
                // this screen's title, built by an anonymous ArrayList subclass.
                list.forEach(model -> model.setCategories(new ArrayList<Category>(){{ add(new Category(-1L, title));}}));
                originalList.addAll(list);
                adapter.setData(originalList);
            }

            binding.progressLoading.setVisibility(View.GONE);
            isLoading = false;

            // A next page is assumed only when this page was full and the following window still
            // fits in TOTAL_IMAGE, which reads as 0 when it is not stored. With TOTAL_IMAGE at 75,
            // offset 0 gives 30 <= 75 and offset 30 gives 60 <= 75, but offset 60 gives 90 > 75.
            // Paging therefore stops after three pages, and a TOTAL_IMAGE of 0 never allows a
            // second page.
            isHaveNextPage = list != null && list.size() == 30 && (offset + 30 <= Prefs.getInt("TOTAL_IMAGE", 0));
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
        App.trackingEvent("vm_lock_in");
        AdsManager.showInternAds(
                parentActivity,
                screenName + "_view_more_lock_screen",
                () -> {
                    Intent intent = new Intent(parentActivity, VMLockActivity.class);
                    intent.putExtra(KEY_GET_CATEGORY_ID, category.getId());
                    intent.putExtra(KEY_GET_CATEGORY_TITLE, category.getName());
                    intent.putExtra("KEY_GET_SCREEN", screenName);
                    parentActivity.startActivity(intent);
                }
        );
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("vm_lock_out");
        AdsManager.showInternAds(
                this,
                getScreenName() + "_" + getPreviousScreen(),
                () -> finish());
        return true;
    }
}
