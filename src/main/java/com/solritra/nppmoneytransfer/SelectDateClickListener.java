package com.solritra.nppmoneytransfer;

import android.view.View;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;

import java.util.Calendar;

/** Opens the date range picker on today's date; the report screen receives the range. */
class SelectDateClickListener implements View.OnClickListener {
    final NPPMTRefund activity;

    SelectDateClickListener(NPPMTRefund activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar now = Calendar.getInstance();
        DatePickerDialog.newInstance(activity, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
                .show(activity.getFragmentManager(), "Datepickerdialog");
    }
}
