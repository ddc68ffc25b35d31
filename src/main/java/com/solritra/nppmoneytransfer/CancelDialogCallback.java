/*
 * Empty callback handed by TransferConfirmListener to its confirmation dialog; calling a() has no
 * effect.
 */
package com.solritra.nppmoneytransfer;

class CancelDialogCallback implements c.c.a.a.a.a_2 {
    final TransferConfirmListener owner;

    CancelDialogCallback(TransferConfirmListener listener) {
        owner = listener;
    }

    @Override
    public void a() {
    }
}
