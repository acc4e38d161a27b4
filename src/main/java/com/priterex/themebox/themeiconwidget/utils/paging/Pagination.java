/*
 * Holds one list's paging counters and a load-more hook. Only PaginationScrollListener, in the
 * same package, can fire the hook through loadMore. Nothing in this class sets loading or
 * lastPage, so the load-more listener must set them, or the scroll listener keeps firing.
 */
package com.priterex.themebox.themeiconwidget.utils.paging;

/**
 * Paging state of one list: the last page asked for (0 before the first), and the loading and
 * last-page flags. PaginationScrollListener calls the load-more listener near the list's end.
 */
public class Pagination {
    private int page;
    private boolean loading;
    private boolean lastPage;
    private OnLoadMoreListener onLoadMoreListener;

    /** Moves to the next page and returns it: 1 after construction or reset(). */
    public int plusPage() {
        return ++page;
    }

    /** Steps back after a failed request, so the next plusPage() asks for the same page again. */
    public void minusPage() {
        // There is no lower bound: called at page 0, it goes to -1, and the next plusPage gives 0.
        page--;
    }

    public void reset() {
        // The listener is kept; only the counters and flags return to their starting values.
        page = 0;
        loading = false;
        lastPage = false;
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    void loadMore() {
        if (onLoadMoreListener != null) onLoadMoreListener.onLoadMore(this);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Pagination pagination);
    }
}
