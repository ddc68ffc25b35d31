/*
 * Lets pull-to-refresh start only while the list's first row is at least partly on screen, by
 * enabling or disabling the page's SwipeRefreshLayout on every scroll.
 */
package com.norvalia;

import android.widget.AbsListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PageScrollListener implements AbsListView.OnScrollListener {
    final BasePage page;

    PageScrollListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override
    public void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        SwipeRefreshLayout refreshLayout = page.swipeRefreshLayout;
        boolean enabled;
        // With row 4 as the first visible item, the layout is disabled, so a downward swipe
        // scrolls the list back instead of starting a refresh.
        if (firstVisibleItem == 0) {
            enabled = true;
        } else {
            enabled = false;
        }
        refreshLayout.setEnabled(enabled);
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
    }
}
