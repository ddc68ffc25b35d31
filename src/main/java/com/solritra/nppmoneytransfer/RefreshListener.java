/*
 * Reacts to a swipe-to-refresh on NPPMTSend by posting a RefreshTask to run 2000 ms later, on a
 * Handler tied to the current thread's Looper.
 */
package com.solritra.nppmoneytransfer;

import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final NPPMTSend activity;

    RefreshListener(NPPMTSend activity) {
        this.activity = activity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        new Handler().postDelayed(new RefreshTask(this), 2000L);
    }
}
