package com.solritra.nppmoneytransfer;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

/** Searches the beneficiaries of the entered account number and closes the entry dialog. */
class AccountSubmitClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;
    final Dialog dialog;
    final EditText accountField;

    AccountSubmitClickListener(NPPAddRecipient activity, Dialog dialog, EditText accountField) {
        this.activity = activity;
        this.dialog = dialog;
        this.accountField = accountField;
    }

    @Override
    public void onClick(View view) {
        String accountNo = accountField.getText().toString();
        if (accountNo.isEmpty()) {
            accountField.setError("Please Enter Account No");
            return;
        }
        dialog.dismiss();
        activity.searchBeneficiary(accountNo);
    }
}
