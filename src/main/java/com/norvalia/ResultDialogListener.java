package com.norvalia;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;

import com.norvalia.callback.ListCallback;
import com.norvalia.model.ResponseItem;
import com.norvalia.model.ResponseStatus;

import java.util.ArrayList;

/**
 * ResultDialogListener is an implementation of the ListCallback interface.
 * It handles the result of a request and displays the appropriate dialog based on the response.
 */
class ResultDialogListener implements ListCallback {

    //Creation of the ResultDialogListener class implementing the ListCallback interface.
    final BasePage page;
    /**
     * Must be an Activity, because it is cast to one when the success dialog is shown.
     */
    final Context context;


    //The constructor of the ResultDialogListener class with two parameters: activity of type BasePage and thisContext of type Context.
    ResultDialogListener(final BasePage activity, Context thisContext) {
        this.page = activity;
        this.context = thisContext;
    }

    /**
     * Invoked when a response is received from the server.
     * @param arrayList An ArrayList containing the response data.
     */
    @Override
    public void onListReceived(final ArrayList<ResponseItem> arrayList) {

        //Cheking the response current status.
        if (ResponseStatus.getStatusCode().equals("0")) {
            // Success is judged from the status code stored in ResponseStatus.
            FragmentManager fm = ((Activity) context).getFragmentManager();

            //Creation of the non-cancelable dialog fragment.
            DialogFragment pinFragment = new StatusDialogFragment();

            // Not cancelable, so back or a tap outside cannot dismiss it; only code can close it.
            pinFragment.setCancelable(false);

            //Showing the dialog.
            pinFragment.show(fm, "dialog");
        } else {
            //Displaying the error message.
            BasePage.showMessage(context, ResponseStatus.getStatusMessage(), DrawableIds.error);
        }

    }
}
