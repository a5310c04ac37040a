package com.zalvetra.classroom.utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * What the paged lists do with their pull-to-refresh layout when a list request fails.
 */
public class RefreshLayoutUtils {

    /**
     * Ends the refresh or load-more that a failed request leaves running. A load-more advanced the
     * page before its request, so the page is given back and the next pull asks for it again.
     *
     * @return the page index to keep
     */
    public static int finishFailedPull(RefreshLayout layout, int pageIndex) {
        // A running load-more gives its page back: page 3 becomes 2, and the next pull asks for 3
        // again. A failed refresh keeps the index as it was.
        if (layout.isLoading()) {
            pageIndex--;
            layout.finishLoadMore(false);
        }
        // Both states are checked, so a layout that is in either one is ended.
        if (layout.isRefreshing()) {
            layout.finishRefresh(false);
        }
        return pageIndex;
    }
}
