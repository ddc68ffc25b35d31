package com.norvalia;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.core.app.ActivityCompat;

import com.norvalia.model.ResponseStatus;

/**
 * Submit button: checks the fields, the SMS PIN and the location, then asks for confirmation
 * before paying.
 */
class SubmitClickListener implements View.OnClickListener {

    //Creation of the SubmitClickListener class implementing the View.OnClickListener interface.
    final FieldListResponseListener outer;

    // The constructor of the SubmitClickListener class with a parameter owner of type FieldListResponseListener
    SubmitClickListener(final FieldListResponseListener owner) {
        outer = owner;
    }

    /**
     *The onClick method is called when the button is clicked.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        //Initializing the string builder.
        StringBuilder sb = new StringBuilder();
        ViewGroup parentCont = outer.detailScreen.findViewById(ViewIds.detail_container);

        //Iterating over the field list and appending the values to the string builder.
        for (int i = 0; i < outer.detailScreen.fieldList.size(); i++) {

            //To check whether the field type is master or choice
            if (outer.detailScreen.fieldList.get(i).getFieldType().equalsIgnoreCase("master") || outer.detailScreen.fieldList.get(i).getFieldType().equalsIgnoreCase("choice")) {
                sb.append(outer.detailScreen.fieldList.get(i).getFieldName()).append("|");
                Spinner spinner = parentCont.findViewWithTag("spinner" + outer.detailScreen.fieldList.get(i).getFieldName());

                // Position 0 counts as no choice. The first invalid field shows its message and
                // stops the submit.
                if (outer.detailScreen.fieldList.get(i).isMandatory() && spinner.getSelectedItemPosition() == 0) {
                    BasePage.showMessage(outer.detailScreen, "Select " + outer.detailScreen.fieldList.get(i).getLabel(), DrawableIds.error);
                    return;
                } else {
                    sb.append(((OSerDynamicDetail.SpinnerAdapter) spinner.getAdapter()).getOption(spinner.getSelectedItemPosition()).getValue());
                }
            } else {
                sb.append(outer.detailScreen.fieldList.get(i).getFieldName()).append("|");
                EditText editText = parentCont.findViewWithTag("txtField" + outer.detailScreen.fieldList.get(i).getFieldName());
                // Mandatory text must be non-empty; optional text is appended as is, even when
                // empty.
                if (outer.detailScreen.fieldList.get(i).isMandatory() && editText.getText().toString().length() > 0) {
                    sb.append(editText.getText().toString());
                } else if (!outer.detailScreen.fieldList.get(i).isMandatory()) {
                    sb.append(editText.getText().toString());
                } else if (outer.detailScreen.fieldList.get(i).isMandatory()) {
                    BasePage.showMessage(outer.detailScreen, "Enter " + outer.detailScreen.fieldList.get(i).getLabel(), DrawableIds.error);
                    return;
                }
            }

            // Same format as verify, e.g. "A|12$B|x$". The trailing "$" is removed later in
            // ConfirmPaymentClickListener.
            sb.append("$");
        }

        // The PIN is checked only after all fields pass and only when ResponseStatus requires it.
        // Its field is found by the tag "txtFieldSMSPin".
        if (ResponseStatus.isSmsPinRequired()) {
            //Displaying the error message when SMS_PIN is Invalid.
            EditText editText = parentCont.findViewWithTag("txtFieldSMSPin");
            String sms_pin = editText.getText().toString();
            if (!outer.detailScreen.webServiceHelper.isValidSmsPin(outer.detailScreen, sms_pin)) {
                BasePage.showMessage(outer.detailScreen, BasePage.invalidSmsPinMessage, DrawableIds.error);
                editText.requestFocus();
                return;
            }
        }

        // Only when all three location values are empty: either permissions are requested with
        // code 1 or a location request starts. Both paths stop here, so the user must press submit
        // again.
        if (OSerDynamicDetail.latitude.isEmpty() && OSerDynamicDetail.longitude.isEmpty() && OSerDynamicDetail.accuracy.isEmpty()) {
            //Checking the permission.
            if (!BasePage.hasPermissions(outer.detailScreen, outer.detailScreen.permissions)) {
                ActivityCompat.requestPermissions(outer.detailScreen, outer.detailScreen.permissions, 1);
                return;
            }else {
                outer.detailScreen.requestLocation();
            }
            return;
        }
        //Confirm Payment Dialog
        outer.detailScreen.prepareConfirmMessage();
        // A new builder on each submit. sb goes to the CONFIRM listener by reference and is read
        // only when CONFIRM is pressed.
        outer.detailScreen.confirmDialog = new AlertDialog.Builder(outer.detailScreen);
        //Configure title and message.
        outer.detailScreen.confirmDialog.setTitle(StringIds.app_name);
        outer.detailScreen.confirmDialog.setIcon(DrawableIds.confirmation);
        outer.detailScreen.confirmDialog.setMessage(outer.detailScreen.confirmMessage);
        outer.detailScreen.confirmDialog.setPositiveButton("CONFIRM", new ConfirmPaymentClickListener(this, sb));
        outer.detailScreen.confirmDialog.setNegativeButton("CANCEL", new CancelClickListener(this));
        //Showing the AlertDialog.
        outer.detailScreen.confirmDialog.show();

    }
}
