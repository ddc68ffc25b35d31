package com.solritra.nppmoneytransfer;

import android.view.View;

/** Closes the OTP dialog; the recipient stays unconfirmed. */
class OtpCancelClickListener implements View.OnClickListener {
    final NPPAddRecipient activity;

    OtpCancelClickListener(NPPAddRecipient activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.otpDialog.a();
    }
}
