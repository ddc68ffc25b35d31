/*
 * Shows ResponseStatus's message as it is when the dialog is built, so the status must be set
 * before the dialog is shown.
 */
package com.norvalia;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.norvalia.config.AppConfig;
import com.norvalia.model.ResponseStatus;

/** Shows the last reply's status message; its Ok button closes it. */
public class StatusDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Ok button only dismisses the fragment.
        return new AlertDialog.Builder(getActivity()).setTitle(AppConfig.getAppName()).setIcon(DrawableIds.information)
                .setMessage(ResponseStatus.getStatusMessage()).setPositiveButton("Ok", (dialog, which) -> dismiss()).create();
    }
}
