package com.norvalia;

import android.content.DialogInterface;

import com.norvalia.webservice.WebServiceCall;

/**
 * CONFIRM button of the payment dialog: sends the fields collected by SubmitClickListener as a
 * UB_BillPayment call.
 */
class ConfirmPaymentClickListener implements DialogInterface.OnClickListener {

      //Creation of the ConfirmPaymentClickListener class implementing the DialogInterface.OnClickListener interface.
      final SubmitClickListener outer;
      final StringBuilder payload;

    //The constructor of the ConfirmPaymentClickListener class with a parameter payload of type StringBuilder.
    ConfirmPaymentClickListener(final SubmitClickListener owner, final StringBuilder builder) {
        outer = owner;
        payload = builder;
    }

    /**
     *The onClick method is called when the user clicks on the dialog button.
     *
     * @param dialog The dialog interface.
     * @param which  The identifier of the clicked button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (payload.toString().length() > 0) {
            try {
                // Drops the trailing "$", e.g. "A|12$B|x$" becomes "A|12$B|x". An empty payload
                // skips the call entirely.
                String fields = payload.toString().substring(0, payload.length() - 1);
                if (BasePage.isNetworkAvailable(outer.outer.detailScreen)) {
                    WebServiceCall paymentCall = new WebServiceCall(outer.outer.detailScreen, new PaymentResultListener(this), outer.outer.detailScreen.serviceId, fields, OSerDynamicDetail.latitude, OSerDynamicDetail.longitude, OSerDynamicDetail.accuracy,"","","");
                    paymentCall.callService("UB_BillPayment");
                } else {
                    BasePage.showMessage(outer.outer.detailScreen, outer.outer.detailScreen.getResources().getString(StringIds.checkinternet), DrawableIds.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                c.d.a.a_2.a(e);
            }
        }

        // Runs on every path, including no connection and a caught exception, so the dialog always
        // closes.
        dialog.dismiss();

    }
}
