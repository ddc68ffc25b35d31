package com.solritra.nppmoneytransfer.listener;

/** Receives the beneficiary picked from a list. */
public interface RecipientSelectListener {
    void onRecipientSelected(String bankName, String recipientMobile, String accountNumber, String recipientName, String ifsc);
}
