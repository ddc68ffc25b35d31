/*
 * Success callback for a field's master list. It unwraps the reply's MRRESP object and shows the
 * STMSG text when STCODE is not "0". Otherwise it turns each MNAME/MID pair into a spinner option
 * and appends it to the given adapter.
 */
package com.norvalia;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/** A field's master list: its options, an array or one object, fill that field's spinner. */
class MasterListResponseListener implements Response.Listener<String> {
    final FieldListResponseListener outer;
    final OSerDynamicDetail.SpinnerAdapter adapter;

    MasterListResponseListener(FieldListResponseListener owner, OSerDynamicDetail.SpinnerAdapter adapter) {
        outer = owner;
        this.adapter = adapter;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject reply = BasePage.mrresp(response);
            if (!reply.getString("STCODE").equals("0")) {
                BasePage.showMessage(outer.detailScreen, reply.getString("STMSG"), DrawableIds.error);
                return;
            }
            // rows wraps a single object in a one-element array, so a list with one option is
            // handled like a longer one.
            JSONArray options = BasePage.rows(reply, "STMSG");
            for (int i = 0; i < options.length(); i++) {
                // SpinnerItem is an inner class, so each option must be created through the detail
                // screen instance.
                OSerDynamicDetail.SpinnerItem option = outer.detailScreen.new SpinnerItem();
                option.setLabel(options.getJSONObject(i).getString("MNAME"));
                option.setValue(options.getJSONObject(i).getString("MID"));
                adapter.add(option);
            }
        } catch (Exception e) {
            // Any parse failure lands here, including a missing key; options added before the
            // failing one stay in the adapter.
            c.d.a.a_2.a(e);
            BasePage.showMessage(outer.detailScreen, "581  " + outer.detailScreen.getString(StringIds.error_occured), DrawableIds.error);
        }
    }
}
