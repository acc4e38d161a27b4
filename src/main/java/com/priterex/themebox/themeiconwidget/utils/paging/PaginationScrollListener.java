package com.priterex.themebox.themeiconwidget.utils.paging;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks the pagination for more when a downward scroll shows one of the last few items, unless it
 * is loading or on its last page. It never sets the loading flag itself.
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
        if (dy <= 0 || pagination.isLoading() || pagination.isLastPage()) return;
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible >= layoutManager.getItemCount() - 1 - THRESHOLD) {
            pagination.loadMore();
        }
    }
}
