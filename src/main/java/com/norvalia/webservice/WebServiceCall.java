package com.norvalia.webservice;

import com.android.volley.Request;
import com.norvalia.BasePage;
import com.norvalia.PageSoapRequest;
import com.norvalia.XmlRequestBuilder;
import com.norvalia.callback.StatusCallback;
import com.norvalia.config.UserInfo;
import com.norvalia.model.ResponseStatus;

import org.json.JSONObject;

/**
 * A bill payment call: sends the service's "name|value$..." fields with the location fix, keeps the
 * reply's status in ResponseStatus (and the new balance in UserInfo) and hands its code to the
 * callback.
 */
public class WebServiceCall {
    private final BasePage page;
    private final StatusCallback callback;
    private final String[] request;

    public WebServiceCall(BasePage page, StatusCallback callback, String serviceId, String fields, String latitude, String longitude,
                          String accuracy, String smsPin, String remark, String reference) {
        this.page = page;
        this.callback = callback;
        this.request = new String[]{"SERID", serviceId, "FIELDS", fields, "LAT", latitude, "LNG", longitude, "ACC", accuracy,
                "PIN", smsPin, "RMK", remark, "REF", reference};
    }

    public void callService(String method) {
        BasePage.showProgressDialog(page);
        String body = page.buildSoapRequest(XmlRequestBuilder.request("UBBP", request), method);
        page.send(new PageSoapRequest(page, Request.Method.POST, BasePage.serviceUrl(), response -> {
            BasePage.closeProgressDialog();
            try {
                JSONObject reply = BasePage.mrresp(response);
                ResponseStatus.setStatusCode(reply.getString("STCODE"));
                ResponseStatus.setStatusMessage(reply.getString("STMSG"));
                if (reply.has("BALANCE")) {
                    UserInfo.setBalance(reply.getString("BALANCE"));
                }
            } catch (Exception e) {
                ResponseStatus.setStatusCode("-1");
                ResponseStatus.setStatusMessage(page.getString(com.norvalia.StringIds.common_error));
            }
            callback.onStatusReceived(ResponseStatus.getStatusCode());
        }, error -> {
            BasePage.closeProgressDialog();
            ResponseStatus.setStatusCode("-1");
            ResponseStatus.setStatusMessage(page.getErrorMessage(page, "583", error));
            callback.onStatusReceived(ResponseStatus.getStatusCode());
        }, body), method);
    }
}
