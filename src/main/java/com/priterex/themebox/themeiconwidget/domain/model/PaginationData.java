/*
 * Read-only generic holder for one page of results: the payload of type T and the next page's URL,
 * both filled by deserialization.
 */
package com.priterex.themebox.themeiconwidget.domain.model;

/**
 * One page of a list reply. JSON: {"data":[...],"next_page_url":"..."|null}; null marks the last
 * page.
 */
public class PaginationData<T> {
    private T data;
    private String nextPageUrl;

    public T getData() {
        return data;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }
}
