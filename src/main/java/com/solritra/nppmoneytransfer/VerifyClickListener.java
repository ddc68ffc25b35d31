/*
 * Checks three preconditions in order: a bank is chosen, that bank allows verification, and an
 * account number is entered. The first check that fails shows its error dialog and stops. Only
 * when all pass does it post an NVA request with the sender's mobile, bank id, account number and
 * IFSC. The ReplyListener then fills the name and the balance on success.
 */
package com.solritra.nppmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.XmlRequestBuilder;
import com.norvalia.config.UserInfo;
import com.solritra.nppmoneytransfer.model.Bank;

import org.json.JSONObject;

/**
 * Verifies the entered account with its bank: the holder's name fills the recipient name, and the
 * verify charge is taken from the balance.
 */
class VerifyClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    VerifyClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String accountNo = activity.accountNumberField.getText().toString();
        Bank bank = null;
        // The loop does not stop at a match, so the last bank with that id wins. A bankId that
        // matches none leaves bank null and gives the "Please Select Bank" error.
        for (Bank each : activity.bankList) {
            if (each.getBankId() == activity.bankId) {
                bank = each;
            }
        }
        if (bank == null) {
            activity.showErrorDialog(activity, "Please Select Bank");
        } else if (bank.getAccVerification() != 1) {
            activity.showErrorDialog(activity, "Account verification is not available for this bank");
        } else if (accountNo.isEmpty()) {
            activity.showErrorDialog(activity, "Please Enter Account No");
        } else {
            BasePage.showProgressDialog(activity);
            // bankId goes out as decimal text, e.g. 12 becomes "12". The IFSC field is sent as
            // typed, even when empty.
            String request = XmlRequestBuilder.request("NVA", "CM", activity.prefs.getString(SharedPrefs.CUSTOMER_MOBILE, ""),
                    "BANKID", String.valueOf(activity.bankId), "AN", accountNo, "IFSC", activity.ifscField.getText().toString());
            activity.post(request, "NPP_VerifyAccount", new ReplyListener(activity) {
                @Override
                void onSuccess(JSONObject reply) throws org.json.JSONException {
                    activity.recipientNameField.setText(reply.getString("RNM"));
                    UserInfo.setBalance(reply.getString("BALANCE"));
                    activity.showSuccessDialog(activity, reply.getString("STMSG"));
                }
            });
        }
    }
}
