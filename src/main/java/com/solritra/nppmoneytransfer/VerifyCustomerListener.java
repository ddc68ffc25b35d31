/*
 * Handles the reply to the NPP_VerifyCustomer request that SubmitClickListener sends in
 * customerState 2. Every non-empty reply first closes the progress dialog, calls c() on the button
 * and posts DismissVerifyProgressTask. On STCODE 0 it shows the success message, hides the OTP
 * input and resend button, and calls lookUpSender again for the typed mobile number. Other codes
 * show STMSG; network and empty-reply failures show the generic error and call b().
 */
package com.solritra.nppmoneytransfer;

import android.util.Log;
import android.view.View;

import com.norvalia.BasePage;

import org.json.JSONObject;

class VerifyCustomerListener implements c.b.f.p {
    /**
     * The activity is reached through this SubmitClickListener's activity field.
     */
    final SubmitClickListener owner;

    VerifyCustomerListener(SubmitClickListener listener) {
        owner = listener;
    }

    @Override // c.b.f.p
    public void a(c.b.d.a_2 error) {
        String message;
        if (error.b() != 0) {
            Log.d(owner.activity.tag, "onError errorCode : " + error.b());
            Log.d(owner.activity.tag, "onError errorBody : " + error.a());
            message = "onError errorDetail : " + error.c();
        } else {
            message = "onError errorDetail : " + error.c();
        }
        Log.d(owner.activity.tag, message);
        BasePage.closeProgressDialog();
        owner.activity.submitButton.b();
        owner.activity.basePage.showErrorDialog(owner.activity, owner.activity.getResources().getString(R.string.common_error));
    }

    @Override // c.b.f.p
    public void a(String response) {
        Log.d(owner.activity.tag, response);
        // An empty reply ends like a failed request: the progress dialog closes and the button resets.
        if (!response.isEmpty()) {
            try {
                BasePage.closeProgressDialog();
                owner.activity.submitButton.c();
                // Posted before the reply is parsed, so even an unparseable reply gets c() now and
                // d() 2000 ms later.
                owner.activity.submitButton.postDelayed(new DismissVerifyProgressTask(this), 2000L);
                // Keeps only the text from the first '{' to the last '}'. A reply missing either
                // brace throws into the catch block.
                JSONObject mrresp = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1)).getJSONObject("MRRESP");
                if (mrresp.getInt("STCODE") == 0) {
                    owner.activity.basePage.showSuccessDialog(owner.activity, mrresp.getString("STMSG"));
                    owner.activity.otpInput.setVisibility(View.GONE);
                    owner.activity.resendOtpButton.setVisibility(View.GONE);
                    // customerState is not changed here; it stays 2 until some other code sets it.
                    NPPMTSend.lookUpSender(owner.activity, owner.activity.senderMobileInput.getText().toString());
                    return;
                }
                // The OTP input, resend button and customerState are left as they were, so another
                // submit retries verification.
                owner.activity.basePage.showErrorDialog(owner.activity, mrresp.getString("STMSG"));
            } catch (Exception e) {
                // JSON errors and missing keys end here.
                e.printStackTrace();
                owner.activity.basePage.showErrorDialog(owner.activity, owner.activity.getResources().getString(R.string.common_error));
                BasePage.closeProgressDialog();
            }
        } else {
            BasePage.closeProgressDialog();
            owner.activity.submitButton.b();
            owner.activity.basePage.showErrorDialog(owner.activity, owner.activity.getResources().getString(R.string.common_error));
        }
    }
}
