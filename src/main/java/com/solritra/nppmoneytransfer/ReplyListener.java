package com.solritra.nppmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A money transfer reply: on STCODE 0 the MRRESP goes to onSuccess, otherwise its STMSG is shown as
 * an error; a failed request or an unreadable reply shows the common error. The progress dialog
 * closes first.
 */
abstract class ReplyListener implements c.b.f.p {
    final NPPBasePage page;

    ReplyListener(NPPBasePage page) {
        this.page = page;
    }

    abstract void onSuccess(JSONObject reply) throws JSONException;

    @Override // c.b.f.p
    public void a(c.b.d.a_2 error) {
        Log.d(page.getClass().getSimpleName(), "onError errorDetail : " + error.c());
        BasePage.closeProgressDialog();
        page.showErrorDialog(page, page.getString(R.string.common_error));
    }

    @Override // c.b.f.p
    public void a(String response) {
        BasePage.closeProgressDialog();
        try {
            JSONObject reply = BasePage.mrresp(response);
            if (reply.getInt("STCODE") == 0) {
                onSuccess(reply);
            } else {
                page.showErrorDialog(page, reply.getString("STMSG"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            page.showErrorDialog(page, page.getString(R.string.common_error));
        }
    }
}
