package com.solritra.nppmoneytransfer;

import android.view.View;

import com.norvalia.XmlRequestBuilder;

class ResendOtpClickListener implements View.OnClickListener {
    final NPPMTSend activity;

    ResendOtpClickListener(NPPMTSend activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The mobile field is used without an empty check. The request is wrapped and sent through
        // requestOtp, using NTD_ResendCOTP as both the wrapper name and the tag.
        String otpRequest = XmlRequestBuilder.buildMobileRequest("NRCOTP", activity.senderMobileInput.getText().toString());
        otpRequest = activity.basePage.buildSoapRequest(otpRequest, "NTD_ResendCOTP");
        NPPMTSend.requestOtp(activity, otpRequest, "NTD_ResendCOTP");
    }
}
