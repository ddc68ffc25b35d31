/*
 * Handles a sender reply for NPPMTSend and moves customerState, which SubmitClickListener reads on
 * each click. STCODE 0 stores the sender in sessionStore, fills the sender views and
 * recipientList, swaps the search layout for the detail layout and sets state 1. STCODE 2 shows a
 * dialog whose callback opens the registration prompt. STCODE 3 reveals the OTP input, sets state
 * 2 and requests an OTP. Other codes show STMSG and bring back the search layout. Network,
 * empty-reply and parse failures set state 0, so the next submit calls lookUpSender again.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norvalia.XmlRequestBuilder;
import com.norvalia.config.AppConfig;
import com.solritra.nppmoneytransfer.model.RecipientModel;

import org.json.JSONArray;
import org.json.JSONObject;

class SendMoneyResponseListener implements c.b.f.p {
    final NPPMTSend activity;
    /**
     * Used only by RegistrationDialogCallback, which copies it into the registration mobile field
     * after STCODE 2.
     */
    final String mobileNo;

    SendMoneyResponseListener(NPPMTSend activity, String mobileNo) {
        this.activity = activity;
        this.mobileNo = mobileNo;
    }

    @Override // c.b.f.p
    public void a(c.b.d.a_2 error) {
        String message;
        if (error.b() != 0) {
            Log.d(activity.tag, "onError errorCode : " + error.b());
            Log.d(activity.tag, "onError errorBody : " + error.a());
            message = "onError errorDetail : " + error.c();
        } else {
            message = "onError errorDetail : " + error.c();
        }
        Log.d(activity.tag, message);
        activity.submitButton.b();
        activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
        // State 0 makes SubmitClickListener call lookUpSender on the next click instead of
        // verifying an OTP.
        activity.customerState = 0;
    }

    @Override // c.b.f.p
    public void a(String response) {
        // An empty reply ends like a failed request: the submit button is reset with b().
        if (!response.isEmpty()) {
            try {
                JSONArray jsonArray;
                // Keeps only the text from the first '{' to the last '}'. A reply missing either
                // brace throws into the catch block, which calls b() and resets the state to 0.
                JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                Log.d(activity.tag, "" + json);
                JSONObject jsonObjmrresp = json.getJSONObject("MRRESP");
                int stcode = jsonObjmrresp.getInt("STCODE");
                if (stcode == 0) {
                    activity.submitButton.c();
                    // Posted before the sender details are parsed, so d() still runs 2000 ms later
                    // even if that parsing throws and the catch calls b().
                    activity.submitButton.postDelayed(new DismissSendProgressTask(this), 2000L);
                    // Set before parsing STMSG; any later exception in this branch puts it back to
                    // 0 in the catch.
                    activity.customerState = 1;
                    // getCurrentFocus returns null when no view has focus; in that case no
                    // keyboard hide is attempted.
                    View view = activity.getCurrentFocus();
                    if (view != null) {
                        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // On success STMSG is an object holding the sender fields. The other branches
                    // read it as a plain string.
                    JSONObject json1 = jsonObjmrresp.getJSONObject("STMSG");
                    // Stored in argument order: CNO, CMNO, CNM, LIMIT, RVC, IMPS, NEFT, LOCATION.
                    // getInt throws if CNO, IMPS, NEFT or LOCATION is missing or not numeric.
                    activity.sessionStore.saveSenderDetails(json1.getInt("CNO"), json1.getString("CMNO"), json1.getString("CNM"), json1.getString("LIMIT"), json1.getString("RVC"), json1.getInt("IMPS"), json1.getInt("NEFT"), json1.getInt("LOCATION"));
                    activity.senderNameText.setText(json1.getString("CNM"));
                    activity.senderMobileText.setText(json1.getString("CMNO"));
                    activity.senderLimitText.setText(json1.getString("LIMIT"));
                    // Without a RECP key, recipientList and the recipient views are left as they
                    // were.
                    if (json1.has("RECP")) {
                        // RECP is an array for several recipients and a single object for one
                        Object json2 = json1.get("RECP");
                        if (json2 instanceof JSONArray) {
                            jsonArray = json1.getJSONArray("RECP");
                            // Each entry needs all eight keys. A missing key throws partway
                            // through, after earlier entries were already added.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject json3 = jsonArray.getJSONObject(i);
                                RecipientModel recipientModel = new RecipientModel();
                                recipientModel.setRecipientNo(json3.getString("RNO"));
                                recipientModel.setRecipientId(json3.getString("RID"));
                                recipientModel.setRecipientName(json3.getString("RNM"));
                                recipientModel.setMobileNo(json3.getString("RMNO"));
                                recipientModel.setBankName(json3.getString("RBNM"));
                                recipientModel.setIfsc(json3.getString("RIFSC"));
                                recipientModel.setAccountNo(json3.getString("RACNO"));
                                recipientModel.setAccountStatus(json3.getInt("ASTATUS"));
                                // Entries are appended and recipientList is not cleared here, so
                                // they add to whatever the list already holds.
                                activity.recipientList.add(recipientModel);
                            }
                        } else if (json2 instanceof JSONObject) {
                            JSONObject json4 = json1.getJSONObject("RECP");
                            RecipientModel recipientModel = new RecipientModel();
                            recipientModel.setRecipientNo(json4.getString("RNO"));
                            recipientModel.setRecipientId(json4.getString("RID"));
                            recipientModel.setRecipientName(json4.getString("RNM"));
                            recipientModel.setMobileNo(json4.getString("RMNO"));
                            recipientModel.setBankName(json4.getString("RBNM"));
                            recipientModel.setIfsc(json4.getString("RIFSC"));
                            recipientModel.setAccountNo(json4.getString("RACNO"));
                            recipientModel.setAccountStatus(json4.getInt("ASTATUS"));
                            activity.recipientList.add(recipientModel);
                        }
                        // If the list is empty, the no-recipient view replaces the refreshable
                        // list. Otherwise showRecipientList runs.
                        if (activity.recipientList == null || activity.recipientList.size() <= 0) {
                            activity.noRecipientView.setVisibility(View.VISIBLE);
                            activity.swipeRefreshLayout.setVisibility(View.GONE);
                        } else {
                            activity.showRecipientList();
                        }
                    }
                    activity.menuEnabled = false;
                    // Asks Android to rebuild the options menu after menuEnabled is cleared.
                    activity.invalidateOptionsMenu();
                    activity.senderSearchLayout.setVisibility(View.GONE);
                    activity.senderDetailLayout.setVisibility(View.VISIBLE);
                    // The AUTO_ACTION value defaults to 0 when unset. Only 1 triggers
                    // performAutoAction with autoActionTarget, after the detail layout is visible.
                    int flag = activity.sessionStore.getInt(SharedPrefs.AUTO_ACTION, 0);
                    if (flag == 1) {
                        activity.performAutoAction(activity.autoActionTarget);
                    }
                } else if (stcode == 2) {
                    activity.submitButton.b();
                    c.c.a.a.c_2 notifyDialog = new c.c.a.a.c_2(activity);
                    notifyDialog.b(AppConfig.getAppName());
                    notifyDialog.a(jsonObjmrresp.getString("STMSG"));
                    notifyDialog.b(R.color.dialogErrorBackgroundColor);
                    notifyDialog.a(R.drawable.ic_dialog_error, R.color.white);
                    notifyDialog.a(true);
                    notifyDialog.a(activity.getString(R.string.dialog_ok_button));
                    notifyDialog.e(R.color.dialogErrorBackgroundColor);
                    notifyDialog.a(activity.getString(R.string.dialog_ok_button));
                    notifyDialog.a(new RegistrationDialogCallback(this));
                    notifyDialog.d();
                } else if (stcode == 3) {
                    // State 2 makes the next submit send the typed OTP for verification instead of
                    // a new lookup.
                    activity.otpInput.setVisibility(View.VISIBLE);
                    activity.resendOtpButton.setVisibility(View.VISIBLE);
                    activity.customerState = 2;
                    activity.basePage.showErrorDialog(activity, jsonObjmrresp.getString("STMSG"));
                    // The OTP request uses the text in senderMobileInput, not mobileNo.
                    NPPMTSend.requestOtp(activity,
                            activity.basePage.buildSoapRequest(XmlRequestBuilder.buildMobileRequest("NRCOTP", activity.senderMobileInput.getText().toString()), "NPP_ResendCOTP"),
                            "NTD_ResendCOTP");
                    activity.submitButton.b();
                } else {
                    activity.submitButton.b();
                    activity.basePage.showErrorDialog(activity, jsonObjmrresp.getString("STMSG"));
                    activity.senderSearchLayout.setVisibility(View.VISIBLE);
                    activity.senderDetailLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Catches JSON errors and missing keys from every branch above.
                activity.submitButton.b();
                e.printStackTrace();
                activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
                activity.customerState = 0;
            }
        } else {
            activity.submitButton.b();
            activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
            activity.customerState = 0;
        }
    }
}
