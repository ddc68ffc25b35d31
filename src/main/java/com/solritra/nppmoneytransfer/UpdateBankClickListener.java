package com.solritra.nppmoneytransfer;

import android.view.View;

/** Fetches the bank list from the server again. */
class UpdateBankClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    UpdateBankClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadBankList();
    }
}
