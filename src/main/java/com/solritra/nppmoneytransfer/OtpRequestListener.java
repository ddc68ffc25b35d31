/*
 * Handles a server reply about a customer OTP for NPPMTSend. On STCODE 0 it disables the send
 * button and enables the resend button. For any MRRESP that parses, it then fills otpInput from
 * the reply and toasts STMSG. Every path closes the progress dialog, and failures show the generic
 * common_error dialog.
 */
package com.solritra.nppmoneytransfer;

import android.util.Log;
import android.widget.Toast;

import com.norvalia.BasePage;

import org.json.JSONObject;

class OtpRequestListener implements c.b.f.p {
    final NPPMTSend owner;

    OtpRequestListener(NPPMTSend owner) {
        this.owner = owner;
    }

    @Override // c.b.f.p
    public void a(c.b.d.a_2 error) {
        String message;
        if (error.b() != 0) {
            Log.d(owner.tag, "onError errorCode : " + error.b());
            Log.d(owner.tag, "onError errorBody : " + error.a());
            message = "onError errorDetail : " + error.c();
        } else {
            message = "onError errorDetail : " + error.c();
        }
        Log.d(owner.tag, message);
        BasePage.closeProgressDialog();
        owner.basePage.showErrorDialog(owner, owner.getResources().getString(R.string.common_error));
    }

    @Override // c.b.f.p
    public void a(String response) {
        Log.d(owner.tag, response);
        if (!response.isEmpty()) {
            try {
                // Closed before parsing, so the dialog is already gone if parsing fails; the catch
                // also closes it.
                BasePage.closeProgressDialog();
                JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                Log.d(owner.tag, "" + json);
                JSONObject jsonObjmrresp = json.getJSONObject("MRRESP");
                if (jsonObjmrresp.getInt("STCODE") == 0) {
                    // Only sendOtpButton is null-checked, so resendOtpButton must exist whenever
                    // this reply arrives.
                    if (owner.sendOtpButton != null) {
                        owner.sendOtpButton.setEnabled(false);
                    }
                    owner.resendOtpButton.setEnabled(true);
                }
                // A reply without an OTP key blanks the field and replaces any typed value.
                owner.otpInput.setText(jsonObjmrresp.has("OTP") ? jsonObjmrresp.getString("OTP") : "");
                // Outside the STCODE check, so success and failure messages are both toasted.
                Toast.makeText(owner, jsonObjmrresp.getString("STMSG"), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
                BasePage.closeProgressDialog();
                owner.basePage.showErrorDialog(owner, owner.getResources().getString(R.string.common_error));
            }
        } else {
            BasePage.closeProgressDialog();
            owner.basePage.showErrorDialog(owner, owner.getResources().getString(R.string.common_error));
        }
    }
}
