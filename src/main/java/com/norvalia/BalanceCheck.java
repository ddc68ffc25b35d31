package com.norvalia;

import com.android.volley.Request;
import com.android.volley.Response;
import com.norvalia.callback.ResultCallback;
import com.norvalia.config.UserInfo;

import org.json.JSONObject;

/** Asks the server for the retailer's balance and discount and keeps them in UserInfo. */
public class BalanceCheck {
    final BasePage context;

    public BalanceCheck(BasePage page) {
        this.context = page;
    }

    /** Asks for the balance, then shows it in a dialog; a failed request closes the progress and is shown. */
    public void showBalance() {
        BasePage.showProgressDialog(context);
        request(new BalanceDialogListener(this), error -> {
            BasePage.closeProgressDialog();
            BasePage.showMessage(context, context.getErrorMessage(context, "551", error), DrawableIds.error);
        });
    }

    /** Asks for the balance; a failed request is only logged. */
    public void request(final ResultCallback callback) {
        request(callback, new LogErrorListener(context, "BALANCE"));
    }

    /** On success the callback gets the reply's message; a refusal is shown as an error. */
    public void request(final ResultCallback callback, Response.ErrorListener errorListener) {
        String body = context.buildSoapRequest(XmlRequestBuilder.buildRequest("UBGB"), "UB_GetBalance");
        context.send(new PageSoapRequest(context, Request.Method.POST, BasePage.serviceUrl(), response -> {
            BasePage.closeProgressDialog();
            try {
                JSONObject reply = BasePage.mrresp(response);
                if (reply.getString("STCODE").equals("0")) {
                    UserInfo.setBalance(reply.getString("BALANCE"));
                    UserInfo.setDiscount(reply.getString("DISCOUNT"));
                    callback.onResult(reply.getString("STMSG"));
                } else {
                    BasePage.showMessage(context, reply.getString("STMSG"), DrawableIds.error);
                }
            } catch (Exception e) {
                c.d.a.a_2.a(e);
                BasePage.showMessage(context, context.getString(StringIds.common_error), DrawableIds.error);
            }
        }, errorListener, body), "balance_req");
    }
}
