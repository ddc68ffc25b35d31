package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A field's master list request; its body is the screen's soapBody when the request is made. */
class MasterListRequest extends StringRequest {
    final FieldListResponseListener outer;
    final String body;

    MasterListRequest(FieldListResponseListener owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        outer = owner;
        body = owner.detailScreen.soapBody;
    }

    @Override
    public byte[] getBody() {
        return body.getBytes();
    }

    @Override
    public String getBodyContentType() {
        return "application/soap+xml";
    }
}
