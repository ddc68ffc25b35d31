package com.norvalia;

import com.android.volley.Response;

/** A field's master list request; its body is the screen's soapBody when the request is made. */
class MasterListRequest extends PageSoapRequest {
    final FieldListResponseListener outer;

    MasterListRequest(FieldListResponseListener owner, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(owner.detailScreen, method, url, listener, errorListener, owner.detailScreen.soapBody);
        outer = owner;
    }
}
