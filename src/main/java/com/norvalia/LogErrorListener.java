package com.norvalia;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;

/**
 * Only logs the failure under the given tag and reports it. Nothing is shown to the user, and no
 * progress dialog is closed.
 */
class LogErrorListener implements Response.ErrorListener {

    //creation of LogErrorListener class implementing Response.ErrorListener interface.
    final BasePage page;
    final String tag;

    // The constructor of the LogErrorListener class with two parameters: activity of type BasePage and LOG_TAG of type String.
    LogErrorListener(final BasePage activity, final String LOG_TAG) {
        this.page = activity;
        this.tag = LOG_TAG;
    }

    /**
     *  The onErrorResponse method is called when an error occurs during the request.
     * @param error The VolleyError that occurred during the request.
     */
    @Override
    public void onErrorResponse(final VolleyError error) {

        //Displaying the error message and logging the exception.
        VolleyLog.e(tag, "Error: " + error.getMessage());
        c.d.a.a_2.a(error);
    }
}
