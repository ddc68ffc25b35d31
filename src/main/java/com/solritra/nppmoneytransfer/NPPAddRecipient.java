/*
 * Collects the details of a new money transfer recipient. Bank rows are read from the local bank
 * table, or fetched from the server when that table is empty, and their names feed the
 * autocomplete field. Account search, the account-entry dialog, the OTP view and the submit and
 * verify buttons are each wired to a listener object that is given this activity. The beneficiary
 * picker passes this activity to its adapter as the RecipientSelectListener, so
 * onRecipientSelected fills the form from the chosen entry and sets bankId. bankList, bankNames,
 * bankId and beneficiaries are the state these steps share, and onBackPressed returns
 * beneficiaries as the activity result.
 */
package com.solritra.nppmoneytransfer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.refactor.kmpautotextview.KMPAutoComplTextView;

import com.norvalia.BasePage;
import com.norvalia.XmlRequestBuilder;
import com.norvalia.HelperLib.DatabaseHelper;
import com.norvalia.HelperLib.DbTables;
import com.norvalia.config.AppConfig;
import com.norvalia.config.UserInfo;
import com.solritra.nppmoneytransfer.adapter.OldBeneficiaryAdapter;
import com.solritra.nppmoneytransfer.listener.RecipientSelectListener;
import com.solritra.nppmoneytransfer.model.Bank;
import com.solritra.nppmoneytransfer.model.Beneficiary;
import com.solritra.nppmoneytransfer.model.OldBeneficiary;

import java.util.ArrayList;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;

//activity to add new recepient
public class NPPAddRecipient extends NPPBasePage implements RecipientSelectListener {
    /**
     * Gets focus first when the screen opens; its suggestions are bankNames once the bank table
     * has rows.
     */
    KMPAutoComplTextView bankAutoComplete;
    /**
     * Parallel to bankNames: both are appended in the same loop in BankID ascending order, so
     * index i names the same bank in each list.
     */
    ArrayList<Bank> bankList;
    BasePage basePage;
    Button verifyButton;
    /**
     * Returned to the caller by onBackPressed; when it is empty the result is RESULT_CANCELED
     * instead.
     */
    ArrayList<Beneficiary> beneficiaries;
    /**
     * Id of the bank last matched in onRecipientSelected; it stays 0 until some selection matches
     * a bank.
     */
    int bankId;
    ArrayList<String> bankNames;
    MaterialTapTargetPrompt dialogBuilder;
    /**
     * Holds the latest picker built by showBeneficiaryDialog; onRecipientSelected dismisses it, so
     * it must be set before a selection arrives.
     */
    Dialog benListDialog;
    EditText accountNumberField;
    EditText recipientMobileField;
    private TextView verifyChargeText;
    private TextView updateBankText;
    EditText ifscField;
    ArrayList<OldBeneficiary> oldBeneficiaries;
    EditText otpField;
    private Button oldBeneficiaryButton;
    String pendingText;
    private Button submitButton;
    SharedPrefs prefs;
    EditText recipientNameField;
    TextView resendOtpText;
    View otpView;
    /** The dialog that shows otpView. */
    c.g.a.b_2 otpDialog;
    String tag = NPPAddRecipient.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.npp_addrecepients);

        bankAutoComplete=((KMPAutoComplTextView) findViewById(R.id.autoCompleteBank));
        bankAutoComplete.requestFocus();
        accountNumberField=((EditText) findViewById(R.id.acno));
        ifscField=((EditText) findViewById(R.id.ifsc));
        recipientNameField=((EditText) findViewById(R.id.rec_name));
        recipientMobileField=((EditText) findViewById(R.id.rec_mobno));
        verifyButton=((Button) findViewById(R.id.btnVerify));
        submitButton=((Button) findViewById(R.id.btnSubmit));
        verifyChargeText=((TextView) findViewById(R.id.txt_verifycharge));
        updateBankText=((TextView) findViewById(R.id.updateBank));
        oldBeneficiaryButton=((Button) findViewById(R.id.btnoldbeneficiary));
        bankList=(new ArrayList<Bank>());
        basePage = new BasePage();
        beneficiaries=(new ArrayList<Beneficiary>());
        bankNames=(new ArrayList<String>());
        prefs=new SharedPrefs(this);
        // The charge comes from shared preferences, so the text ends right after "Rs. " when no
        // charge was ever stored.
        verifyChargeText.setText("A/c Verify Charge Rs. "+prefs.getString(SharedPrefs.VERIFY_CHARGE,""));

        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // Prefills the recipient mobile with the stored customer mobile, or leaves it empty.
        recipientMobileField.setText(prefs.getString(SharedPrefs.CUSTOMER_MOBILE,""));
        try {
            // Reads every row of the bank table sorted by BankID; the four columns map one to one
            // onto the Bank setters below.
            Cursor bankCursor = dbHelper.query(DbTables.BANK_TABLE ,new String[]{"BankID","BankName","IFSCStatus","ACC_VER"},null, null, "BankID ASC");
            // With no local rows the list is fetched from the server instead, and the autocomplete
            // gets no data in this method.
            if (bankCursor != null && bankCursor.getCount() > 0) {
                if (bankCursor.moveToFirst()) {
                    do {
                        Bank bank = new Bank();
                        bank.setBankId(bankCursor.getInt(bankCursor.getColumnIndex("BankID")));
                        bank.setBankName(bankCursor.getString(bankCursor.getColumnIndex("BankName")));
                        bank.setIfscStatus(bankCursor.getString(bankCursor.getColumnIndex("IFSCStatus")));
                        bank.setAccVerification(bankCursor.getInt(bankCursor.getColumnIndex("ACC_VER")));
                        bankList.add(bank);
                        bankNames.add(bankCursor.getString(bankCursor.getColumnIndex("BankName")));
                    } while (bankCursor.moveToNext());
                }
                // Set after the loop so the field receives the complete name list at once.
                bankAutoComplete.setDatas(bankNames);
            }
            else
                loadBankList();
            bankCursor.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Closes this helper on every path; loadBankList creates its own helper for the server
            // response.
            dbHelper.close();
        }

        bankAutoComplete.setOnPopupItemClickListener(new BankItemClickListener(this));
        try {
            // Inflated without a parent, so it exists apart from the activity layout; otpField and
            // resendOtpText are looked up inside this view, not the activity.
            otpView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.npp_otp_custom_layout,null);

            Button otpDialogCanelButton = (Button) otpView.findViewById(R.id.bottomDialog_cancel);
            Button otpDialogSubmitButton = (Button) otpView.findViewById(R.id.bottomDialog_submit);
            otpField = (EditText) otpView.findViewById(R.id.benOTP);
            resendOtpText = (TextView) otpView.findViewById(R.id.resendOTPTxt);

            otpDialogCanelButton.setOnClickListener(new OtpCancelClickListener(this));


            otpDialogSubmitButton.setOnClickListener(new OtpSubmitClickListener(this));


            resendOtpText.setOnClickListener(new RecipientOtpResendClickListener(this));
        } catch (Exception ex){
            ex.printStackTrace();

            // If any part of the OTP view fails to load, the user sees the common error dialog and
            // the remaining OTP controls stay unwired.
            showErrorDialog(this, getResources().getString(R.string.common_error));
        }

        // Each click listener is given this activity so it can work with its fields and methods.
        updateBankText.setOnClickListener(new UpdateBankClickListener(this));

        verifyButton.setOnClickListener(new VerifyClickListener(this));

        oldBeneficiaryButton.setOnClickListener(new OldBeneficiaryClickListener(this));

        submitButton.setOnClickListener(new AddRecipientSubmitClickListener(this));
    }

    //search the beneficiaries registered for the account number
    void searchBeneficiary(String accountNo) {
        try {
            // Without a network nothing is sent and no message is shown; the method simply
            // returns.
            if (BasePage.isNetworkAvailable(this)) {
                BasePage.showProgressDialog(this);
                // escape the account number so it cannot alter the request XML
                String escapedAccountNo = accountNo == null ? null : TextUtils.htmlEncode(accountNo);
                // Example: an account number typed as 12<34 is sent as 12&lt;34 inside AN. The
                // user mobile and SMS password are trimmed, and the customer mobile comes from
                // preferences, empty if never stored.
                String request = "<MRREQ><REQTYPE>DSB</REQTYPE><MOBILENO>" + UserInfo.getMobileNo().trim()
                        + "</MOBILENO><SMSPWD>" + UserInfo.getSmsPassword().trim() + "</SMSPWD><CM>"
                        + prefs.getString(SharedPrefs.CUSTOMER_MOBILE, "").trim() + "</CM><AN>" + escapedAccountNo
                        + "</AN><CTN>NPP_Beneficiary</CTN></MRREQ>";
                // The same method name, DMR_SearchBeneficiary, is passed again a few lines below.
                String content = basePage.buildSoapRequest(request, "DMR_SearchBeneficiary");
                // Same endpoint as loadBankList and NPPBasePage.postSoap: the configured base URL
                // plus DMRService.asmx.
                c.b.b.j.a_2 searchRequest = c.b.a_2.a(AppConfig.getBaseUrl() + "DMRService.asmx");
                searchRequest.a("application/soap+xml");
                searchRequest.a(content.getBytes());
                searchRequest.a((Object) "DMR_SearchBeneficiary");
                searchRequest.a(c.b.b.o.HIGH);
                // The response goes to a BeneficiarySearchListener built around this activity.
                searchRequest.a().a(new BeneficiarySearchListener(this));
            }
        } catch (Exception ex) {
            // Errors while building or sending the request are only logged.
            ex.printStackTrace();
        }
    }

   //load the banklist
    final void loadBankList() {
        // This helper is not closed here; it is handed to the response listener together with this
        // activity.
        final DatabaseHelper dbHelper = new DatabaseHelper(NPPAddRecipient.this);

        // Offline, nothing is fetched, so on a first run with an empty table the bank autocomplete
        // stays empty.
        if (BasePage.isNetworkAvailable(this)) {
            BasePage.showProgressDialog(this);
            // NGBL is the request type given to the shared builder; the SOAP method is
            // NPP_GetBankList.
            String request = XmlRequestBuilder.buildRequest("NGBL");
            String content = basePage.buildSoapRequest(request, "NPP_GetBankList");
            String url = AppConfig.getBaseUrl() + "DMRService.asmx";
            c.b.b.j.a_2 jsonObjectRequest = c.b.a_2.a(url);
            jsonObjectRequest.a("application/soap+xml");
            jsonObjectRequest.a(content.getBytes());
            jsonObjectRequest.a((Object) "NPP_GetBankList");
            jsonObjectRequest.a(c.b.b.o.HIGH);
            jsonObjectRequest.a().a(new BankListResponseListener(this, dbHelper));
        }
    }

    final void showAccountEntryDialog() {
        // Uses the same oldbenlist layout as showBeneficiaryDialog but shows the account field and
        // submit button that the list mode hides. The dialog stays local, so onRecipientSelected
        // never dismisses it; AccountSubmitClickListener gets it with the account field.
        final Dialog dialog = new Dialog(this,R.style.DialogSlideAnim);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.oldbenlist);
        dialog.setCancelable(true);
        final EditText accountNumberEditText =(EditText) dialog.findViewById(R.id.acno);
        Button submitButton =(Button) dialog.findViewById(R.id.btnSubmit);
        submitButton.setVisibility(View.VISIBLE);
        accountNumberEditText.setVisibility(View.VISIBLE);
        submitButton.setOnClickListener(new AccountSubmitClickListener(this,dialog,accountNumberEditText));
        dialog.show();
    }
    @Override
    // set the beneficiary details
    public void onRecipientSelected(String bankName, String recipientMobile, String accountNumber, String recipientName, String ifsc) {
        benListDialog.dismiss();
        // A bank matches when its name appears, ignoring case, inside the chosen bankName; every
        // match rewrites the fields, so bankId ends as the last match. Example: choosing Bank A
        // Ltd matches a list entry Bank A, and no match leaves the form unchanged.
        if (bankList.size() > 0)
        {
            for (int i = 0; i < bankList.size(); i++)
            {
                if (bankName.toLowerCase().contains(bankList.get(i).getBankName().toLowerCase()))
                {
                    bankId = bankList.get(i).getBankId();
                    ifscField.setText(ifsc);
                    accountNumberField.setText(accountNumber);
                    recipientNameField.setText(recipientName);
                    bankAutoComplete.setText(bankName);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The whole list goes into the Beneficiary extra as one Serializable value.
        if (beneficiaries.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("Beneficiary", beneficiaries);
            setResult(Activity.RESULT_OK, intent);
        }  else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
        super.onBackPressed();

    }

    //show beneficary in dialog form
    void showBeneficiaryDialog(ArrayList<OldBeneficiary> arrayList) {
        // Each call builds a new dialog and replaces benListDialog, so onRecipientSelected closes
        // the most recent one.
        benListDialog = new Dialog(this,R.style.DialogSlideAnim);
        benListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        benListDialog.setContentView(R.layout.oldbenlist);
        benListDialog.setCancelable(true);

        RecyclerView recyclerView = (RecyclerView) benListDialog.findViewById(R.id.benlist_lv);
        Button submitButton = (Button) benListDialog.findViewById(R.id.btnSubmit);
        EditText accountNumberEditText = (EditText) benListDialog.findViewById(R.id.acno);
        // This activity is passed as the adapter's RecipientSelectListener, the interface whose
        // onRecipientSelected fills the form.
        OldBeneficiaryAdapter adapter = new OldBeneficiaryAdapter(this, arrayList, R.layout.oldbeneficiary_list, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // In this mode the dialog only lists existing beneficiaries.
        submitButton.setVisibility(View.GONE);
        accountNumberEditText.setVisibility(View.GONE);

        benListDialog.show();
    }
}
