/*
 * Error callback for a field's master list request. It logs the failure under code 581 through
 * VolleyLog, then shows the screen's error text, chosen by error type and prefixed with 581, in a
 * dialog on the detail screen.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/** A failed master list request: logged, and its text shown. */
class MasterListErrorListener implements Response.ErrorListener {
    final FieldListResponseListener outer;

    MasterListErrorListener(FieldListResponseListener owner) {
        outer = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        VolleyLog.e("581", "Error: " + error.getMessage());
        BasePage.showMessage(outer.detailScreen, outer.detailScreen.getErrorMessage(outer.detailScreen, "581", error), DrawableIds.error);
    }
}
