package com.norvalia;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Volley string request carrying a SOAP envelope that is fixed when the request is built.
 */
class SoapStringRequest extends StringRequest {

      //Creation of the SoapStringRequest class extending the StringRequest class.
      final BasePage page;
      final String body;


    /**The constructor of the SoapStringRequest class.
     *
     * @param activity   The BasePage object.
     * @param method     The HTTP request method (GET, POST, etc.).
     * @param stringUrl The URL of the request.
     * @param listener   The listener to receive the response data.
     * @param errorListener The listener to handle request errors.
     * @param SOAPContent The SOAP content to be sent in the request body.
     */
    SoapStringRequest(BasePage activity, int method, String stringUrl, Response.Listener listener, Response.ErrorListener errorListener, String SOAPContent) {
        super(method, stringUrl, listener, errorListener);
        this.page = activity;
        this.body = SOAPContent;
    }

    /**
     * A null body throws NullPointerException when b() is called.
     */
    @Override
    public byte[] getBody() { //To pass the content in the request
        //Returning the body of the request as a byte array, using the default charset.
        return body.getBytes();
    }

    /**
     * application/soap+xml is the SOAP 1.2 media type.
     */
    @Override
    public String getBodyContentType() { //Returning the SOAP content type.

        return "application/soap+xml";
    }
}
