/*
 * Posted by SendMoneyResponseListener with a 2000 ms delay on STCODE 0; it calls d() on the submit
 * button.
 */
package com.solritra.nppmoneytransfer;

class DismissSendProgressTask implements Runnable {
    final SendMoneyResponseListener owner;

    DismissSendProgressTask(SendMoneyResponseListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        owner.activity.submitButton.d();
    }
}
