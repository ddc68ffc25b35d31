/*
 * Stops the page's swipe-refresh spinner, then reloads the page's data and updates its UI,
 * reaching the page through its PageRefreshListener.
 */
package com.norvalia;

class RefreshRunnable implements Runnable {


    final PageRefreshListener outer;

    RefreshRunnable(final PageRefreshListener listener) {
        outer = listener;
    }

    @Override
    public void run() {
        // This method is called when refreshing.
        outer.page.swipeRefreshLayout.setRefreshing(false);
        outer.page.loadData();
        outer.page.updateUi();
    }
}
