package com.norvalia;

import android.content.Intent;
import android.widget.Toast;

import com.norvalia.callback.StatusCallback;
import com.norvalia.model.ResponseStatus;

/**
 * Implementation of the StatusCallback interface to handle the result of a payment operation.
 */
class PaymentResultListener implements StatusCallback {

    //Creation of the PaymentResultListener class implementing the StatusCallback interface.
    final ConfirmPaymentClickListener outer;

    //The constructor of the PaymentResultListener class with a parameter owner of type ConfirmPaymentClickListener.
    PaymentResultListener(ConfirmPaymentClickListener owner) {
        this.outer = owner;
    }

    /**
     * Method called when a response is received from the payment operation.
     * It handles the response and displays appropriate messages based on the result.
     *
     */
    @Override
    public void onStatusReceived(String status) {

        //Checking for the success status code.
        if (status.equals("0")) {

            //Setting the msg and navigating back to the home screen.
            Toast.makeText(outer.outer.outer.detailScreen, ResponseStatus.getStatusMessage(), Toast.LENGTH_SHORT).show();

            // Implicit intent whose action is the package name plus ".HomePage"; an activity must
            // declare that action to receive it.
            Intent mIntent = new Intent(outer.outer.outer.detailScreen.getPackageName() + ".HomePage");
            // CLEAR_TOP removes activities above an existing home instance, so back does not
            // return to this payment screen.
            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            outer.outer.outer.detailScreen.startActivity(mIntent);
            // Must follow startActivity directly for the custom transition to apply.
            outer.outer.outer.detailScreen.overridePendingTransition(AnimationIds.pull_in_left,
                    AnimationIds.push_out_right);

        } else {
            // A status other than "0" shows the stored message as an error and stays on this
            // screen.
            BasePage.showMessage(outer.outer.outer.detailScreen, ResponseStatus.getStatusMessage(), DrawableIds.error);
        }
    }
}
