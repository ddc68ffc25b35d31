/*
 * Posts an NRROTP request carrying the sender's stored mobile and the pending recipient id. When
 * the reply's STCODE is 0, the server's STMSG is shown as a long toast; other codes and failed
 * requests reach the shared ReplyListener error dialogs.
 */
package com.solritra.nppmoneytransfer;

import android.view.View;
import android.widget.Toast;

import com.norvalia.BasePage;
import com.norvalia.XmlRequestBuilder;

import org.json.JSONObject;

/** Asks the server to send the pending recipient's OTP again. */
class RecipientOtpResendClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    RecipientOtpResendClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Opened before the post; the ReplyListener closes it on every outcome, whether a reply or
        // an error.
        BasePage.showProgressDialog(activity);
        String request = XmlRequestBuilder.request("NRROTP", "CM", activity.prefs.getString(SharedPrefs.CUSTOMER_MOBILE, ""),
                "RID", activity.pendingText);
        activity.post(request, "NPP_ResendRecipientOTP", new ReplyListener(activity) {
            @Override
            void onSuccess(JSONObject reply) throws org.json.JSONException {
                Toast.makeText(activity, reply.getString("STMSG"), Toast.LENGTH_LONG).show();
            }
        });
    }
}
