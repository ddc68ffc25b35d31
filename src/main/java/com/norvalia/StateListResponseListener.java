/*
 * Parses a state-list response and replaces the stored state table when the status is 0. It
 * reports success, the server's message or a generic error in a long toast. The status code is
 * kept in the shared ResponseStatus.
 */
package com.norvalia;

import com.android.volley.Response;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.model.ResponseStatus;
import com.norvalia.model.StateItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Listener for the state list response; stores the states and reports the result in a toast. */
class StateListResponseListener implements Response.Listener<String> {
    final BasePage page;
    final Context context;

    StateListResponseListener(BasePage basePage, Context context) {
        this.page = basePage;
        this.context = context;
    }

///region Response
@Override
public void onResponse(String response)
    {
        // A null or empty response returns with no toast and no change to the stored states.
        if ((response == null) || (response.isEmpty())) {
            return;
        }

        try {
            // Keeps the text from the first { to the last }, dropping any envelope around the
            // JSON. With no braces, substring(-1, 0) throws and the catch shows the error toast.
            response = response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1);
            JSONObject responseObject = new JSONObject(response);
            Log.d("jsonObject  group2", "" + responseObject);
            responseObject = responseObject.getJSONObject("MRRESP");
            String statusCode = responseObject.getString("STCODE");
            ResponseStatus.setStatusCode(statusCode);
            // STMSG is an array for several states or a single object for one state. A value of
            // any other type leaves the list empty, so the table is cleared and nothing is
            // inserted.
            Object stmsg = responseObject.get("STMSG");
            Toast toast;
            if (statusCode.equals("0")) {
                JSONObject stateObject;
                StateItem state;
                ArrayList<StateItem> liststt = new ArrayList<StateItem>();
                // The table is cleared only after the whole list is read, so an exception in
                // between keeps the stored states.

                if (stmsg instanceof JSONArray) {
                    JSONArray stateArray = responseObject.getJSONArray("STMSG");
                    int i = 0;
                    while (i < stateArray.length()) {
                        stateObject = stateArray.getJSONObject(i);
                        state = new StateItem();
                        state.setStateId(stateObject.getInt("STID"));
                        state.setStateName(stateObject.getString("STNM"));
                        liststt.add(state);
                        i++;
                    }
                }
                else if (stmsg instanceof JSONObject) {
                    stateObject = responseObject.getJSONObject("STMSG");
                    state = new StateItem();
                    state.setStateId(stateObject.getInt("STID"));
                    state.setStateName(stateObject.getString("STNM"));
                    liststt.add(state);
                }
                page.storage.deleteTable(DatabaseHelper.TABLE_STATE);
                page.storage.insertStates(DatabaseHelper.TABLE_STATE, liststt);
                toast = Toast.makeText(context, "561" + "State Updated Successfully", Toast.LENGTH_LONG);
            } else {
                // On any status other than 0, STMSG is read as the error text and the table is
                // left as it was.
                ResponseStatus.setStatusMessage(responseObject.getString("STMSG"));
                toast = Toast.makeText(context, "561 " + ResponseStatus.getStatusMessage(), Toast.LENGTH_LONG);
            }
            toast.show();
            return;
        }
            catch (Exception e) {
            // Parse and storage failures end here. The stored states stay as they were unless the
            // failure came after deleteTable.
            e.printStackTrace();
            Toast.makeText(context, "561 " + context.getString(StringIds.error_occured), Toast.LENGTH_LONG).show();
        }

    }
///endregion
}
