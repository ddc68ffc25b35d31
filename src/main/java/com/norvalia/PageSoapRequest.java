/*
 * A Volley string request that sends a body fixed at construction as application/soap+xml. Changes
 * made elsewhere after it is built do not alter that body.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class PageSoapRequest extends StringRequest {
    final BasePage page;

    public PageSoapRequest(BasePage basePage, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.page = basePage;
        this.body = requestBody;
    }

    @Override
    public byte[] getBody() {
        // requestBody must be non-null, because getBytes on null throws NullPointerException when
        // the body is requested.
        return this.body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }

    final String body;
}
