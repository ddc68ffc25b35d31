/*
 * Handles a server reply for NPPMTSend. On STCODE 0 it stores the returned balance, discount and
 * outstanding figures in UserInfo, updates the sender limit text and clears the transfer form. Any
 * other code shows the server's STMSG. Both callbacks close the shared progress dialog before
 * showing a dialog, and every failure path shows the generic common_error text.
 */
package com.solritra.nppmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.norvalia.config.UserInfo;

import org.json.JSONObject;

class BalanceUpdateListener implements c.b.f.p {
    final NPPMTSend activity;

    BalanceUpdateListener(NPPMTSend activity) {
        this.activity = activity;
    }

    @Override // c.b.f.p
    public void a(c.b.d.a_2 error) {
        String message;
        // A nonzero b() adds two extra log lines; the detail line built from c() is logged either
        // way.
        if (error.b() != 0) {
            Log.d(activity.tag, "onError errorCode : " + error.b());
            Log.d(activity.tag, "onError errorBody : " + error.a());
            message = "onError errorDetail : " + error.c();
        } else {
            message = "onError errorDetail : " + error.c();
        }
        Log.d(activity.tag, message);
        BasePage.closeProgressDialog();
        activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
    }

    @Override // c.b.f.p
    public void a(String response) {
        if (!response.isEmpty()) {
            try {
                // Keeps only the text from the first '{' to the last '}', so anything around the
                // JSON is dropped. A reply missing either brace throws and ends in the catch
                // block.
                JSONObject jsonObj = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                Log.d(activity.tag, "" + jsonObj);
                JSONObject jsonObjmrresp = jsonObj.getJSONObject("MRRESP");
                int stcode = jsonObjmrresp.getInt("STCODE");
                // Closed before branching so both outcomes see it closed. If parsing throws
                // earlier, the catch closes it instead.
                BasePage.closeProgressDialog();
                if (stcode == 0) {
                    activity.transferDialog.a();
                    activity.basePage.showSuccessDialog(activity, jsonObjmrresp.getString("STMSG"));
                    // Values are stored as the strings received. They are written before
                    // updateBalanceView runs at the end of this branch.
                    UserInfo.setBalance(jsonObjmrresp.getString("BALANCE"));
                    UserInfo.setDiscount(jsonObjmrresp.getString("DISCOUNT"));
                    UserInfo.setOutstanding(jsonObjmrresp.getString("OS"));
                    activity.senderLimitText.setText(jsonObjmrresp.getString("LIMIT"));
                    // Blanks the amount, remark, PIN and OTP inputs and resets the mode to IMPS,
                    // so the next transfer starts from an empty form.
                    activity.amountInput.setText("");
                    activity.remarkInput.setText("");
                    activity.impsRadio.setChecked(true);
                    activity.transferPinInput.setText("");
                    activity.transferOtpInput.setText("");
                    BasePage.updateBalanceView(activity);
                } else {
                    // A nonzero STCODE leaves UserInfo and the form untouched.
                    activity.basePage.showErrorDialog(activity, jsonObjmrresp.getString("STMSG"));
                }
            } catch (Exception e) {
                // Missing keys also end here, including one hit after some UserInfo values were
                // already set, e.g. BALANCE stored but DISCOUNT absent.
                e.printStackTrace();
                BasePage.closeProgressDialog();
                activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
            }
        } else {
            BasePage.closeProgressDialog();
            activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
        }
    }
}
