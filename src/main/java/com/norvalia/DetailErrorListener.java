/*
 * Handles a failed request for OSerDynamicDetail. It logs the message under tag 581, hands the
 * error to c.d.a.a_2.a, closes the progress dialog, and then shows the error text from the
 * screen's soapBuilder with the error icon.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

class DetailErrorListener implements Response.ErrorListener {
    final OSerDynamicDetail detail;

    DetailErrorListener(OSerDynamicDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        VolleyLog.e("581", "Error: " + volleyError.getMessage());
        c.d.a.a_2.a(volleyError);
        BasePage.closeProgressDialog();
        BasePage.showMessage(detail, detail.soapBuilder.getErrorMessage(this.detail, "581", volleyError), DrawableIds.error);
    }
}
