/*
 * Handles a reply whose STMSG carries the charge for a pending transfer. On STCODE 0 it keeps the
 * charge in activity.charge and shows a confirmation listing the recipient, amount, mode and
 * charge. The amount and mode from the constructor reach sendMoney through
 * ConfirmTransferCallback, which reads them from this listener. Other codes show STMSG and clear
 * the charge; network, empty-reply and parse failures show the generic common_error text.
 */
package com.solritra.nppmoneytransfer;

import android.util.Log;

import com.norvalia.BasePage;
import com.norvalia.config.AppConfig;

import org.json.JSONObject;

class TransferConfirmListener implements c.b.f.p {
    final NPPMTSend activity;
    /**
     * 1 is shown as IMPS and any other value as NEFT, e.g. 2 gives "NEFT".
     */
    final int mode;
    final String amount;

    TransferConfirmListener(NPPMTSend activity, int mode, String amount) {
        this.activity = activity;
        this.mode = mode;
        this.amount = amount;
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
        BasePage.closeProgressDialog();
        activity.basePage.showErrorDialog(activity, activity.getResources().getString(R.string.common_error));
    }

    @Override // c.b.f.p
    public void a(String response) {
        if (!response.isEmpty()) {
            try {
                JSONObject json = new JSONObject(response.substring(response.indexOf("{"), response.lastIndexOf("}") + 1));
                Log.d(activity.tag, "" + json);
                JSONObject jsonObjmrresp = json.getJSONObject("MRRESP");
                int stcode = jsonObjmrresp.getInt("STCODE");
                // Closed after parsing and before either dialog. A parse failure before this point
                // is handled by the catch, which closes it.
                BasePage.closeProgressDialog();
                if (stcode == 0) {
                    String tranmode = mode == 1 ? "IMPS" : "NEFT";
                    activity.charge = jsonObjmrresp.getString("STMSG");
                    // selectedRecipient must be set. If it is null, the NullPointerException lands
                    // in the catch and the generic error is shown.
                    String msg = "Recpient Name : " + activity.selectedRecipient.getRecipientName() +
                            "\nBank Name : " + activity.selectedRecipient.getBankName() +
                            "\nA/c no : " + activity.selectedRecipient.getAccountNo() +
                            "\nMobile No : " + activity.selectedRecipient.getMobileNo() +
                            "\nAmount : " + amount +
                            "\nTrnMode : " + tranmode +
                            "\nCharge : " + activity.charge;
                    c.c.a.a.f_2 notifyDialog = new c.c.a.a.f_2(activity);
                    notifyDialog.b(AppConfig.getAppName());
                    notifyDialog.a(msg);
                    notifyDialog.b(R.color.dialogInfoBackgroundColor);
                    notifyDialog.a(R.drawable.ic_dialog_info, R.color.white);
                    notifyDialog.a(true);
                    notifyDialog.b(activity.getString(R.string.dialog_yes_button));
                    notifyDialog.h(R.color.dialogInfoBackgroundColor);
                    notifyDialog.g(R.color.white);
                    notifyDialog.a(activity.getString(R.string.dialog_no_button));
                    notifyDialog.f(R.color.dialogInfoBackgroundColor);
                    notifyDialog.e(R.color.white);
                    // Both callbacks hold this listener, so the confirm path reads amount and mode
                    // from it when invoked.
                    notifyDialog.b(new ConfirmTransferCallback(this));
                    notifyDialog.a(new CancelDialogCallback(this));
                    notifyDialog.d();
                    // Returning skips the error dialog and the charge reset below.
                    return;
                }
                activity.basePage.showErrorDialog(activity, jsonObjmrresp.getString("STMSG"));
                activity.charge = "";
            } catch (Exception e) {
                // Also reached after closeProgressDialog has already run, e.g. when STMSG is
                // missing on STCODE 0.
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
