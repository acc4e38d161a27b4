/*
 * Scroll callback that fires Pagination.loadMore once the last visible item is within THRESHOLD of
 * the end of the list. It does nothing while the pagination is loading or on its last page.
 */
package com.priterex.themebox.themeiconwidget.utils.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the pagination for more whenever a scroll, or a layout that changes the visible items, shows
 * one of the last few items, unless it is loading or on its last page. So a first page that leaves
 * the end of the list in view asks for the next. It never sets the loading flag itself.
 */
public class PaginationScrollListener extends RecyclerView.OnScrollListener {
    private static final int THRESHOLD = 4;

    private final Pagination pagination;
    private final LinearLayoutManager layoutManager;

    public PaginationScrollListener(Pagination pagination, LinearLayoutManager layoutManager) {
        this.pagination = pagination;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (pagination.isLoading() || pagination.isLastPage()) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 20 items the test is lastVisible >= 15, so the last five positions trigger it. With
        // 3 items the bound is -2, so any position passes. Even an empty list's NO_POSITION of -1
        // passes its bound of -5.
        if (lastVisible >= layoutManager.getItemCount() - 1 - THRESHOLD) {
            pagination.loadMore();
        }
    }
}
