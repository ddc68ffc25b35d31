/*
 * Advances refreshCount, passes it to recipientAdapter.refresh and stops the spinner. For example,
 * 4 becomes 5, then 5 resets to 0 and becomes 1.
 */
package com.solritra.nppmoneytransfer;

class RefreshTask implements Runnable {
    final RefreshListener owner;

    RefreshTask(RefreshListener refreshListener) {
        owner = refreshListener;
    }

    @Override
    public void run() {
        if (owner.activity.refreshCount > 4) {
            owner.activity.refreshCount = 0;
        }
        owner.activity.recipientAdapter.refresh(++owner.activity.refreshCount);
        owner.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
