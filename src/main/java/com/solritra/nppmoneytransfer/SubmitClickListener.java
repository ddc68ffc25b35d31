/*
 * Handles the submit click on NPPMTSend, branching on customerState. In state 0 it calls
 * lookUpSender with the typed mobile number. In state 2 it posts the typed OTP as an
 * NPP_VerifyCustomer SOAP request to DMRService.asmx, and VerifyCustomerListener handles the
 * reply. In any other state only e() is called on the button.
 */
package com.solritra.nppmoneytransfer;

import android.view.View;

import com.norvalia.XmlRequestBuilder;
import com.norvalia.config.AppConfig;

class SubmitClickListener implements View.OnClickListener {
    final NPPMTSend activity;

    SubmitClickListener(NPPMTSend activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        String sendermobile = activity.senderMobileInput.getText().toString();
        if (!sendermobile.isEmpty() && !sendermobile.equals("")) {
            activity.submitButton.e();
            // 0: sender not looked up yet, 2: waiting for the customer OTP
            if (activity.customerState == 0) {
                NPPMTSend.lookUpSender(activity, sendermobile);
            } else if (activity.customerState == 2) {
                // An empty OTP shows a prompt and calls b() on the button; no request is sent.
                if (activity.otpInput.getText().toString().length() == 0) {
                    activity.basePage.showErrorDialog(activity, "Kindly Provide OTP");
                    activity.submitButton.b();
                    return;
                }
                String request = XmlRequestBuilder.buildOtpRequest("NVC", activity.senderMobileInput.getText().toString(), activity.otpInput.getText().toString());
                String soapRequest = activity.basePage.buildSoapRequest(request, "NPP_VerifyCustomer");
                // The endpoint is AppConfig's base URL plus DMRService.asmx. The content type
                // application/soap+xml is the SOAP 1.2 media type.
                c.b.b.j.a_2 requestObj = c.b.a_2.a(AppConfig.getBaseUrl() + "DMRService.asmx");
                requestObj.a("application/soap+xml");
                // getBytes() with no argument encodes the request in the platform default charset.
                requestObj.a(soapRequest.getBytes());
                requestObj.a((Object) "NPP_VerifyCustomer");
                requestObj.a(c.b.b.o.HIGH);
                requestObj.a().a(new VerifyCustomerListener(this));
            }
            return;
        }
        // An empty mobile number shows this message without calling e() on the button.
        activity.basePage.showErrorDialog(activity, "Kindly Provide Sender Mobile No.");
    }
}
