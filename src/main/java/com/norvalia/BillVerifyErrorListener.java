package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/**
 * Verification request failure: logs under tag "582", closes the progress dialog, then shows an
 * error text built from the VolleyError.
 */
class BillVerifyErrorListener implements Response.ErrorListener {

    //Creation of the BillVerifyErrorListener class implementing the Response.ErrorListener interface.
    final VerifyClickListener outer;

    //The constructor of the BillVerifyErrorListener class with a parameter owner of type VerifyClickListener
    BillVerifyErrorListener(final VerifyClickListener owner) {
        outer = owner;
    }

    /**
     * The onErrorResponse method is called when an error occurs during the server request.
     * It takes a VolleyError as input and handles the error.
     *
     * @param error The VolleyError that occurred.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {

        //Displaying the log message and logging the error.
        VolleyLog.e("582", "Error: " + error.getMessage());
        c.d.a.a_2.a(error);
        BasePage.closeProgressDialog();

        //Displaying the response.
        OSerDynamicDetail dynamicDetail = outer.outer.detailScreen;
        // The same "582" tag as the log line is passed when building the user message.
        BasePage.showMessage(dynamicDetail, dynamicDetail.webServiceHelper.getErrorMessage(dynamicDetail, "582", error), DrawableIds.error);
    }
}
