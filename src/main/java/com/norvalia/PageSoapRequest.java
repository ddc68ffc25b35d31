package com.norvalia;

class PageSoapRequest extends c.a.a.a.m {
    final BasePage page;

    /**
     * Unlike DetailSoapRequest, the body is fixed at construction and does not follow later
     * changes on the page.
     */
    PageSoapRequest(BasePage basePage, int method, String url, c.a.a.s.b_2<String> listener, c.a.a.s.a_2 errorListener, String requestBody) {
        super(method, url, listener, errorListener);
        this.page = basePage;
        this.body = requestBody;
    }

    @Override
    public byte[] b() {
        return this.body.getBytes();
    }

    @Override
    public String c() {
        return "application/soap+xml";
    }

    final String body;
}
