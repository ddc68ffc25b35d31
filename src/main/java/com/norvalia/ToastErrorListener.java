/*
 * Reports a failed request for a BasePage. It logs the message under tag 561, hands the error to
 * c.d.a.a_2.a, and shows a long toast with the text page.getErrorMessage builds for this error and
 * context.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

import android.content.Context;
import android.widget.Toast;

/** Error listener that reports a failed request in a toast. */
class ToastErrorListener implements Response.ErrorListener {
    final BasePage page;
    final Context context;

    ToastErrorListener(BasePage basePage, Context context) {
        this.page = basePage;
        this.context = context;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        VolleyLog.e("561", "Error: " + volleyError.getMessage());
        c.d.a.a_2.a(volleyError);
        Toast errorToast = Toast.makeText(context, page.getErrorMessage(context, "561", volleyError), Toast.LENGTH_LONG);

        errorToast.show();
    }

}
