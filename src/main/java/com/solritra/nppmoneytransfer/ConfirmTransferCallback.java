package com.solritra.nppmoneytransfer;

/**
 * Callback for the "Yes" button. It passes the amount and mode captured in TransferConfirmListener
 * to sendMoney.
 */
class ConfirmTransferCallback implements c.c.a.a.a.a_2 {
    final TransferConfirmListener owner;

    ConfirmTransferCallback(TransferConfirmListener listener) {
        owner = listener;
    }

    @Override
    public void a() {

        NPPMTSend.sendMoney(owner.activity, owner.amount, owner.mode);
    }
}
