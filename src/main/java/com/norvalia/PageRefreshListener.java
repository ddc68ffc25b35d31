package com.norvalia;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh listener that shows the refresh indicator and runs RefreshRunnable after four seconds. */
class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final BasePage page;

    PageRefreshListener(BasePage basePage) {
        this.page = basePage;
    }

    @Override
    public void onRefresh() {
        page.swipeRefreshLayout.setRefreshing(true);
        // The Handler is bound to the calling thread's looper. RefreshRunnable runs after 4000 ms.
        new Handler().postDelayed(new RefreshRunnable(this), 4000L);

    }
}
