package com.norvalia;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;

/**
 * Verify button: checks every field, builds the name|value payload and posts a UB_VerifyBill SOAP
 * request.
 */
class VerifyClickListener implements View.OnClickListener {

    //Creation of the VerifyClickListener class implementing the View.OnClickListener interface.
    final FieldListResponseListener outer;

    // The constructor of the VerifyClickListener class with a parameter owner of type FieldListResponseListener
    VerifyClickListener(final FieldListResponseListener owner) {
        outer = owner;
    }

    /**
     * The onClick method is called when the button is clicked.
     * It handles the click event.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(final View v) {

        //Initializing the string builder.
        StringBuilder sb = new StringBuilder();
        ViewGroup parentCont = outer.detailScreen.findViewById(ViewIds.detail_container);

        //Iterating over the field list and appending the values to the string builder.
        for (int i = 0; i < outer.detailScreen.fieldList.size(); i++) {

            //To check whether the field type is master or choice
            if (outer.detailScreen.fieldList.get(i).getFieldType().equalsIgnoreCase("master") || outer.detailScreen.fieldList.get(i).getFieldType().equalsIgnoreCase("choice")) {
                sb.append(outer.detailScreen.fieldList.get(i).getFieldName()).append("|");
                Spinner spinner = parentCont.findViewWithTag("spinner" + outer.detailScreen.fieldList.get(i).getFieldName());

                // Position 0 counts as no choice, so a mandatory spinner left there stops the
                // verify with a message. The first failing field wins.
                if ((outer.detailScreen.fieldList.get(i).getMandatoryFlag() == 1) && spinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessage(outer.detailScreen, "Select " + outer.detailScreen.fieldList.get(i).getLabel(), DrawableIds.error);
                    return;
                } else {
                    // The sent value comes from the spinner's own adapter at its position, not from
                    // the spinner's displayed text.
                    sb.append(((OSerDynamicDetail.SpinnerAdapter) spinner.getAdapter()).getOption(spinner.getSelectedItemPosition()).getValue());
                }
            } else {
                sb.append(outer.detailScreen.fieldList.get(i).getFieldName()).append("|");
                EditText editText = parentCont.findViewWithTag("txtField" + outer.detailScreen.fieldList.get(i).getFieldName());
                if (outer.detailScreen.fieldList.get(i).getMandatoryFlag() == 1) {
                    if (editText.getText().toString().length() > 0) {
                        sb.append(editText.getText().toString());
                    } else {
                        BasePage.showMessage(outer.detailScreen, "Enter " + outer.detailScreen.fieldList.get(i).getLabel(), DrawableIds.error);
                        return;
                    }
                } else {
                    // Optional text fields are sent even when empty, e.g. "B|" followed by "$".
                    sb.append(editText.getText().toString());
                }
            }

            // Each field ends with "$", e.g. A=12 and B=x give "A|12$B|x$".
            sb.append("$");
        }

        //checking the value is non-empty and making the api request to verify the data.
        if (sb.toString().length() > 0) {
            // With an empty field list sb stays empty, so there is no progress dialog and no
            // request.
            try {
                BasePage.showProgressDialog(outer.detailScreen);
                // Drops the trailing "$": "A|12$B|x$" becomes "A|12$B|x".
                String fields = sb.toString().substring(0, sb.length() - 1);

                if (BasePage.isNetworkAvailable(outer.detailScreen)) {
                    outer.detailScreen.requestXml = XmlRequestBuilder.buildRequest("UBVB", outer.detailScreen.serviceId, fields, OSerDynamicDetail.latitude, OSerDynamicDetail.longitude, OSerDynamicDetail.accuracy);
                    // Stored on the screen because BillVerifyRequest reads soapBody from there
                    // when it sends.
                    outer.detailScreen.soapBody = outer.detailScreen.webServiceHelper.buildSoapRequest(outer.detailScreen.requestXml, "UB_VerifyBill");

                    // outer.requestTag is passed as the request URL.
                    Request<String> stringRequest = new BillVerifyRequest(this, Request.Method.POST, outer.requestTag,
                            new BillVerifyResponseListener(this, parentCont), new BillVerifyErrorListener(this));

                    // The timeout comes from BasePage.requestTimeout; retry count and backoff use
                    // Volley defaults.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(BasePage.requestTimeout,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    AppController.getInstance().addToRequestQueue(stringRequest, "billVerify_req");
                } else {
                    BasePage.closeProgressDialog();
                    BasePage.showMessage(outer.detailScreen, outer.detailScreen.getResources().getString(StringIds.checkinternet), DrawableIds.error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                c.d.a.a_2.a(e);
            }
        }
    }
}
