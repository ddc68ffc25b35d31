/*
 * Shows the user's balance and discount, read from UserInfo, in a dialog when the result callback
 * fires, after refreshing the balance view on the activity's context.
 */
package com.norvalia;

import android.app.AlertDialog;

import com.norvalia.callback.ResultCallback;
import com.norvalia.config.AppConfig;
import com.norvalia.config.UserInfo;

class BalanceDialogListener implements ResultCallback {
    final BalanceCheck activity;

    BalanceDialogListener(BalanceCheck balanceCheck) {
        this.activity = balanceCheck;
    }

    @Override
    public void onResult(String result) {
        // The balance and discount are read from UserInfo. The result string passed in is not
        // used.
        String balanceDiscount = "Your Current Balance is " + UserInfo.getBalance() + "\nYour Discount is " + UserInfo.getDiscount();
        // The balance view is refreshed before the dialog is built.
        BasePage.updateBalanceView(activity.context);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity.context);
        // setCancelable(false) stops a back press or an outside touch from closing the dialog. The
        // Ok button, handled by BalanceOkClickListener with access to this listener, is the way
        // out.
        alertDialog.setMessage(balanceDiscount).setCancelable(false).setTitle(AppConfig.getAppName()).setIcon(DrawableIds.information).setPositiveButton("Ok", new BalanceOkClickListener(this));
        AlertDialog dialog = alertDialog.create();
        dialog.show();
    }
}
