/*
 * Looks up money transfer transactions for the refund screen: the user picks a date range and
 * enters a transaction id, a sender mobile or a recipient mobile. submitReport checks these inputs
 * in a fixed order and, when they pass, posts an NPP_TransactionReport request whose answer goes
 * to TransactionReportListener. The range starts as today at both ends and is changed by the range
 * picker through onDateSet; onResume rebinds a picker already on screen. Both the menu submit item
 * and onActionSelected lead to submitReport.
 */
package com.solritra.nppmoneytransfer;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.norvalia.BasePage;
import com.norvalia.XmlRequestBuilder;
import com.norvalia.config.AppConfig;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.solritra.nppmoneytransfer.listener.TransactionListener;
import com.solritra.nppmoneytransfer.model.Beneficiary;
import com.solritra.nppmoneytransfer.refund.RefundFragment;
import com.solritra.nppmoneytransfer.refund.RefundPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;

///mt refund activity
public class NPPMTRefund extends NPPBasePage implements DatePickerDialog.OnDateSetListener, TransactionListener {

    ViewPager viewPager;
    RefundPagerAdapter pagerAdapter;
    RefundFragment tabFragment;
    private TextView selectDateText;
    private EditText trnIdField;
    private EditText senderMobileField;
    private EditText recipientMobileField;
    /**
     * Static, so all instances share one range and the values outlive the activity in the same
     * process; months here are 1-based, unlike Calendar.
     */
    private static int fromYear;
    private static int fromMonth;
    private static int fromDay;
    private static int toYear;
    private static int toMonth;
    private static int toDay;
    Calendar calendar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npp_mt_custom_refund);

        viewPager = ((ViewPager) findViewById(R.id.viewPager));
        recipientMobileField=((EditText) findViewById(R.id.recepientMob));
        senderMobileField=((EditText) findViewById(R.id.senderMob));
        trnIdField=((EditText) findViewById(R.id.mtTrnId));
        selectDateText=((TextView) findViewById(R.id.selectDate));

        // The default range is today to today, read in the device's time zone.
        calendar = Calendar.getInstance();
        fromYear = calendar.get(Calendar.YEAR);
        fromMonth = calendar.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0; the stored month is 1-based for display and for the report
        // request.
        fromMonth++;
        fromDay = calendar.get(Calendar.DAY_OF_MONTH);
        toYear=fromYear;
        toMonth=fromMonth;
        toDay=fromDay;
        // Shown as day/month/year without zero padding, so day 5 of month 3 appears as 5/3
        // followed by the year.
        selectDateText.setText(fromDay + "/" + fromMonth + "/" + fromYear +" - "+toDay + "/" + toMonth + "/" + toYear );


        selectDateText.setOnClickListener(new SelectDateClickListener(this));


    }

    @Override
    public void onDateSet(DatePickerDialog view, int fromYear, int fromMonth, int fromDay, int toYear, int toMonth, int toDay) {
        // The picker reports 0-based months, so 1 is added to match onCreate; the parameters
        // shadow the static fields, hence the class-qualified names.
        NPPMTRefund.fromDay = fromDay;
        NPPMTRefund.fromMonth = fromMonth +1;
        NPPMTRefund.fromYear  = fromYear;
        NPPMTRefund.toDay = toDay;
        NPPMTRefund.toMonth = toMonth +1;
        NPPMTRefund.toYear =toYear;

        String date = NPPMTRefund.fromDay + "/" + NPPMTRefund.fromMonth + "/" + NPPMTRefund.fromYear + " - "+NPPMTRefund.toDay + "/" + NPPMTRefund.toMonth + "/" + NPPMTRefund.toYear;

        selectDateText.setText(date);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds a picker found under the tag Datepickerdialog to this instance, so a range
        // chosen after the activity is recreated still reaches onDateSet.
        DatePickerDialog dpd = (DatePickerDialog) getFragmentManager()
                .findFragmentByTag("Datepickerdialog");
        if (dpd != null) dpd.setOnDateSetListener(this);

    }

    @Override
    public void onItemsLoaded(ArrayList<Beneficiary> mtTransactionArrayList) {

    }

    @Override
    public void onTransactionsLoaded(String transactionStatus, int responseCode, String statusDescription, ArrayList<Beneficiary> mtTransactionArrayList) {

    }

    @Override
    public void onActionSelected(int item) {
        // Same path as the submit item in the options menu.
        submitReport();
    }
    //validate the input and request the transaction report
    private void submitReport(){
        String senderMobile = senderMobileField.getText().toString();
        String recipientMobile = recipientMobileField.getText().toString();
        String transactionId = trnIdField.getText().toString();

        // Built from the static 1-based fields, so day 5 of month 3 gives 5/3/ followed by the
        // year.
        String fromDate = fromDay + "/" + fromMonth + "/" + fromYear;
        String toDate = toDay + "/" + toMonth + "/" + toYear;

        // Checks run in order and only the first failure is shown: a transaction id or sender
        // mobile is required, and any mobile entered must be exactly 10 characters. Example: an
        // empty id with sender 98765 gets the 10-digit sender message, while an empty recipient
        // mobile passes.
        if (transactionId.isEmpty() && senderMobile.isEmpty()) {
            showErrorDialog(this, "Please Enter Sender Mobile No OR Trn ID");
        } else if (!senderMobile.isEmpty() && senderMobile.length() != 10) {
            showErrorDialog(this, "Please Enter 10 Digit Sender Mobile No");
        } else if (!recipientMobile.isEmpty() && recipientMobile.length() != 10) {
            showErrorDialog(this, "Please Enter 10 Digit Recepient Mobile No");
        } else {
            // Range checking is left to BasePage with the mode string validatebothFromToDate; when
            // it fails, nothing is sent from here.
            if (new BasePage().validateDateRange(NPPMTRefund.this, fromMonth, fromYear, fromDay, toMonth, toYear, toDay, "validatebothFromToDate")) {
                try {
                    if (BasePage.isNetworkAvailable(this)) {
                        // An empty list handed to the response listener together with this
                        // activity.
                        ArrayList arrayList = new ArrayList<>();

                        // NTRP is the report request type and -2 is passed as the builder's fourth
                        // argument; fields left blank go in as empty strings.
                        String strXML = XmlRequestBuilder.buildReportRequest("NTRP", fromDate, toDate, -2, recipientMobile, senderMobile, transactionId);
                        String content = new BasePage().buildSoapRequest(strXML, "NPP_TransactionReport");
                        // The progress dialog appears only after the request text has been built.
                        BasePage.showProgressDialog(this);
                        String url = AppConfig.getBaseUrl()+"DMRService.asmx";
                        c.b.b.j.a_2 jsonObjectRequest = c.b.a_2.a(url);
                        jsonObjectRequest.a("application/soap+xml");
                        jsonObjectRequest.a(content.getBytes());

                        jsonObjectRequest.a((Object) "NPP_TransactionReport");
                        jsonObjectRequest.a(c.b.b.o.HIGH);
                        jsonObjectRequest.a().a(new TransactionReportListener(this, arrayList));

                    } else {
                        // Offline, the error comes from a fresh NPPBasePage, with this activity as
                        // the dialog's context.
                        new NPPBasePage().showErrorDialog(this, getResources().getString(R.string.checkinternet));

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        }

    }

  //// option menu
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
      getMenuInflater().inflate(R.menu.menu_nppmt_report, menu);
      return true;
  }
    //action bar menu selection
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        // Any item returns true, whether or not it is the submit action.
        if (menuItem.getItemId() == R.id.action_submit)
        {
            submitReport();
    }
  return true;
  }

}
