/*
 * Handles the balance dialog's positive button: a click dismisses the dialog and does nothing
 * else, whichever button index arrives.
 */
package com.norvalia;

import android.content.DialogInterface;

/** The balance dialog's Ok button: closes it. */
class BalanceOkClickListener implements DialogInterface.OnClickListener {
    final BalanceDialogListener owner;

    BalanceOkClickListener(BalanceDialogListener listener) {
        owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
