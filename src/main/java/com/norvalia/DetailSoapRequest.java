package com.norvalia;

class DetailSoapRequest extends c.a.a.a.m {
    final OSerDynamicDetail detail;

    DetailSoapRequest(OSerDynamicDetail detail, int method, String url, c.a.a.s.b_2<String> listener, c.a.a.s.a_2 errorListener) {
        super(method, url, listener, errorListener);
        this.detail = detail;
    }

    @Override
    public byte[] b() {
        // Reads detail.soapBody on each call, so the bytes sent are whatever soapBody holds at
        // that moment.
        return detail.soapBody.getBytes();
    }

    @Override
    public String c() {
        return "application/soap+xml";
    }
}
