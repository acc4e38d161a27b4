/*
 * Shows a paged grid of type-13 content ordered by "created_at", with a back button, a reload
 * button and a native ad. Each page returned by the presenter is appended to listShow, and the
 * whole list is handed to the adapter, so the grid grows as the user scrolls. The pagination
 * object lives in the presenter and is shared by the initial load, the scroll listener and the
 * reload button. Each reset restarts paging from the beginning.
 */
package com.priterex.themebox.themeiconwidget.presentation.activities.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.priterex.themebox.themeiconwidget.App;
import com.priterex.themebox.themeiconwidget.R;
import com.priterex.themebox.themeiconwidget.ads.AdsManager;
import com.priterex.themebox.themeiconwidget.databinding.ActivityControlPanelBinding;
import com.priterex.themebox.themeiconwidget.domain.model.ContentModel;
import com.priterex.themebox.themeiconwidget.presentation.activities.base.BaseActivity;
import com.priterex.themebox.themeiconwidget.presentation.activities.detail.detail.ControlPanelDetailActivity;
import com.priterex.themebox.themeiconwidget.presentation.adapters.rcv.RcvConsoleAdapter;
import com.priterex.themebox.themeiconwidget.presentation.localmodels.EmptyView;
import com.priterex.themebox.themeiconwidget.presentation.presenters.WorkPresenter;
import com.priterex.themebox.themeiconwidget.utils.Helper;
import com.priterex.themebox.themeiconwidget.utils.paging.PaginationScrollListener;

import java.util.ArrayList;
import java.util.List;

public class ControlPanelActivity extends BaseActivity<ActivityControlPanelBinding> {
    /**
     * Attached to EmptyView.INSTANCE. Results arrive through the callbacks passed to each request
     * instead.
     */
    private WorkPresenter workPresenter;
    private RcvConsoleAdapter adapter;
    /**
     * Accumulates every page loaded since the last reset. The adapter receives this whole list
     * each time.
     */
    private List<ContentModel> listShow;

    @Override
    public String getScreenName() {
        return "control_panel_screen";
    }

    @Override
    public Class<ActivityControlPanelBinding> getBindingClass() {
        return ActivityControlPanelBinding.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.trackingEvent("control_panel_activity");

        initData();

        initView();

        initEvent();
    }

    private void initData() {
        workPresenter = new WorkPresenter();
        workPresenter.attachView(EmptyView.INSTANCE);

        listShow = new ArrayList<>();

        adapter = new RcvConsoleAdapter();

        // Pagination starts from its first page before the first request.
        workPresenter.getContentPagination().reset();
        callData();
    }

    private void initView() {
        binding.rcvContent.setAdapter(adapter);
    }

    private void initEvent() {
        binding.btnBack.setOnClickListener(v -> {
            App.trackingEvent("control_panel_back");

            onBackPressed();
        });

        // The recycler's layout manager must be a GridLayoutManager, or this cast throws. Reaching
        // the end of the list fires the load-more listener, which fetches the next page through
        // callData.
        binding.rcvContent.addOnScrollListener(new PaginationScrollListener(workPresenter.getContentPagination(), (GridLayoutManager) binding.rcvContent.getLayoutManager()));
        workPresenter.getContentPagination().setOnLoadMoreListener(pagination -> callData());

        binding.btnReload.setOnClickListener(v -> {
            // Reload restarts from the first page and empties the list, so earlier pages are not
            // appended a second time.
            workPresenter.getContentPagination().reset();
            listShow.clear();
            callData();
        });

        adapter.setOnItemClickListener(model -> ControlPanelDetailActivity.startActivity(this, getScreenName(), model));
    }

    private void callData() {
        binding.progressLoading.setVisibility(View.VISIBLE);

        workPresenter.getAllContentByType(
                13,
                "created_at",
                data -> {
                    // An empty or missing page leaves the list as it was. The spinner is hidden
                    // either way.
                    if (data != null && !Helper.isEmptyList(data.getData())) {
                        listShow.addAll(data.getData());

                        adapter.setData(listShow);
                    }

                    binding.progressLoading.setVisibility(View.GONE);
                });
    }

    private void showNativeCollapse() {
        // Runs on every resume, 250 ms after it, so the ad is shown again each time the screen
        // comes back.
        postDelayed(() -> AdsManager.showNative(getScreenName(),
                AdsManager.NATIVE_COLLAPSE_CONTROL,
                21,
                R.layout.template_native_3,
                binding.nativeAdView), 250);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showNativeCollapse();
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
        App.trackingEvent("control_panel_in");

        // The screen opens only from the interstitial callback. The caller's screen name goes into
        // KEY_GET_SCREEN.
        AdsManager.showInternAds(parentActivity, screen + "_control_panel_screen", () -> {
            Intent intent = new Intent(parentActivity, ControlPanelActivity.class);
            intent.putExtra("KEY_GET_SCREEN", screen);
            parentActivity.startActivity(intent);
        });
    }

    @Override
    protected boolean onHandleBackPressed() {
        App.trackingEvent("control_panel_out");

        // finish runs from the ad callback, so the screen closes after the interstitial. The
        // placement key joins this screen's name with the previous screen's.
        AdsManager.showInternAds(this, getScreenName() + "_" + getPreviousScreen(), this::finish);
        return true;
    }

}
