/*
 * A Volley string request for OSerDynamicDetail whose body is the screen's soapBody, sent as
 * application/soap+xml.
 */
package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

class DetailSoapRequest extends StringRequest {
    final OSerDynamicDetail detail;

    DetailSoapRequest(OSerDynamicDetail detail, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.detail = detail;
    }

    @Override
    public byte[] getBody() {
        // soapBody is read only when the body is requested and encoded with the platform default
        // charset. A change to soapBody before that point changes what is sent.
        return detail.soapBody.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }
}
