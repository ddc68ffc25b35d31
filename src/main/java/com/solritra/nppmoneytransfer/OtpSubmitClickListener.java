/*
 * Reads the OTP typed for the pending recipient and posts it as an NCR request, together with the
 * sender's stored mobile and the pending recipient id. On a successful reply it builds a
 * Beneficiary from the form's current fields. The progress dialog opened here is closed by the
 * ReplyListener before onSuccess or any error dialog runs.
 */
package com.solritra.nppmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.XmlRequestBuilder;
import com.solritra.nppmoneytransfer.model.Beneficiary;

import org.json.JSONObject;

/** Confirms the pending recipient with its OTP; the confirmed recipient joins the beneficiaries that back returns. */
class OtpSubmitClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    OtpSubmitClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String otp = activity.otpField.getText().toString();
        // An empty OTP stops here, before any progress dialog opens, so nothing needs closing.
        if (otp.isEmpty()) {
            activity.showErrorDialog(activity, "Kindly Provide OTP");
            return;
        }
        BasePage.showProgressDialog(activity);
        // CUSTOMER_MOBILE falls back to an empty string when no sender was saved. pendingText is
        // sent as the RID, so it must already hold the recipient's id.
        String request = XmlRequestBuilder.request("NCR", "CM", activity.prefs.getString(SharedPrefs.CUSTOMER_MOBILE, ""),
                "RID", activity.pendingText, "OTP", otp);
        activity.post(request, "NPP_ConfirmRecipient", new ReplyListener(activity) {
            @Override
            void onSuccess(JSONObject reply) throws org.json.JSONException {
                activity.otpDialog.a();
                // The fields are read from the form when the reply arrives, not when the OTP was
                // sent, so edits made while the request runs end up in the saved beneficiary.
                Beneficiary beneficiary = new Beneficiary();
                beneficiary.setRecipientId(activity.pendingText);
                beneficiary.setBeneficiaryName(activity.recipientNameField.getText().toString());
                beneficiary.setAccountNo(activity.accountNumberField.getText().toString());
                beneficiary.setBankName(activity.bankAutoComplete.getText().toString());
                beneficiary.setIfsc(activity.ifscField.getText().toString());
                beneficiary.setMobileNo(activity.recipientMobileField.getText().toString());
                activity.beneficiaries.add(beneficiary);
                activity.showSuccessDialog(activity, reply.getString("STMSG"));
            }
        });
    }
}
