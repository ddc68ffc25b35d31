/*
 * Sends a Volley string request whose body is the detail screen's SOAP text, labelled as SOAP XML;
 * VerifyClickListener builds soapBody before queuing it.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class BillVerifyRequest extends StringRequest {

    final VerifyClickListener outer;

    BillVerifyRequest(final VerifyClickListener owner, final int method, final String URL, final Response.Listener listener, final Response.ErrorListener errorListener) {
        super(method, URL, listener, errorListener);
        outer = owner;
    }

    @Override
    public byte[] getBody() {
        // Read when Volley asks for the body, encoded with the platform default charset.
        return outer.outer.detailScreen.soapBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }
}
