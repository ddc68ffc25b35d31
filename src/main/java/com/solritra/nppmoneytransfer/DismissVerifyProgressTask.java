/*
 * Posted 2000 ms after VerifyCustomerListener receives a non-empty reply; it calls d() on the
 * submit button.
 */
package com.solritra.nppmoneytransfer;

class DismissVerifyProgressTask implements Runnable {
    final VerifyCustomerListener owner;

    DismissVerifyProgressTask(VerifyCustomerListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.owner.activity.submitButton.d();
    }
}
