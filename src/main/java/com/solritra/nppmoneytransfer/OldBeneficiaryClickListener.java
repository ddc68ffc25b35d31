package com.solritra.nppmoneytransfer;

import android.view.View;

/** Opens the dialog that asks for the account number to search. */
class OldBeneficiaryClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    OldBeneficiaryClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showAccountEntryDialog();
    }
}
