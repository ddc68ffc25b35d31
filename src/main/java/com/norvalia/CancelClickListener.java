package com.norvalia;

import android.content.DialogInterface;

/**
 * CANCEL button of the payment confirmation: only closes the dialog, so the collected fields are
 * dropped and no payment request is sent.
 */
class CancelClickListener implements DialogInterface.OnClickListener {


    //Creation of the CancelClickListener class implementing the DialogInterface.OnClickListener interface.
    final SubmitClickListener outer;

    // The constructor of the CancelClickListener class with a parameter owner of type SubmitClickListener.
    CancelClickListener(final SubmitClickListener owner) {
        outer = owner;
    }

    /**
     * The onClick method is called when the user clicks on the dialog button.
     * @param dialog The dialog interface.
     * @param which  The identifier of the clicked button.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
