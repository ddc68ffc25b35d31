package com.solritra.nppmoneytransfer;

import android.view.View;

import com.norvalia.BasePage;
import com.norvalia.XmlRequestBuilder;

import org.json.JSONObject;

/** Adds the entered recipient to the stored sender; the server then asks for the recipient's OTP. */
class AddRecipientSubmitClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    AddRecipientSubmitClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String accountNo = activity.accountNumberField.getText().toString();
        String ifsc = activity.ifscField.getText().toString();
        String name = activity.recipientNameField.getText().toString();
        String mobile = activity.recipientMobileField.getText().toString();
        if (activity.bankId == 0) {
            activity.showErrorDialog(activity, "Please Select Bank");
        } else if (accountNo.isEmpty() || ifsc.isEmpty() || name.isEmpty()) {
            activity.showErrorDialog(activity, "Please Enter Account No, IFSC and Recipient Name");
        } else if (mobile.length() != 10) {
            activity.showErrorDialog(activity, "Please Enter 10 Digit Recepient Mobile No");
        } else {
            BasePage.showProgressDialog(activity);
            String request = XmlRequestBuilder.request("NAR", "CM", activity.prefs.getString(SharedPrefs.CUSTOMER_MOBILE, ""),
                    "BANKID", String.valueOf(activity.bankId), "AN", accountNo, "IFSC", ifsc, "RNM", name, "RMNO", mobile);
            activity.post(request, "NPP_AddRecipient", new ReplyListener(activity) {
                @Override
                void onSuccess(JSONObject reply) throws org.json.JSONException {
                    // The recipient waits for its OTP under this id.
                    activity.pendingText = reply.getString("RID");
                    if (activity.otpDialog == null) {
                        activity.otpDialog = new c.g.a.b_2(activity);
                        activity.otpDialog.setContentView(activity.otpView);
                    }
                    activity.otpField.setText("");
                    activity.otpDialog.show();
                }
            });
        }
    }
}
