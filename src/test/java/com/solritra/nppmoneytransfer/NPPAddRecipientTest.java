/*
 * Checks the add-recipient screen: the bank list is cached after its first download, a verified
 * account is confirmed by OTP and returned to the caller, and an account's old beneficiaries fill
 * the form. Before each check a looked-up sender is saved in shared preferences, and each check
 * opens the screen and waits until three banks are loaded.
 */
package com.solritra.nppmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvalia.AppTestSupport;
import com.solritra.nppmoneytransfer.model.Beneficiary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NPPAddRecipientTest extends AppTestSupport {

    /**
     * Saves sender details into the app's shared preferences before every check, giving the screen
     * a sender to add recipients for.
     */
    @Before
    public void lookedUpSender() {
        new SharedPrefs(org.robolectric.RuntimeEnvironment.getApplication())
                .saveSenderDetails(501, "9811111111", "Asha Verma", "25000.00", "3.00", 1, 1, 0);
    }

    private NPPAddRecipient openWithBanks() throws Exception {
        NPPAddRecipient activity = Robolectric.buildActivity(NPPAddRecipient.class).setup().get();
        // Banks arrive in the background, so callers wait until three names are loaded.
        waitFor(() -> activity.bankNames.size() == 3);
        return activity;
    }

    /**
     * The autocomplete's dropdown is not open, so a ListView on the same adapter is passed to the
     * item-click listener as the parent of the chosen position.
     */
    private static void pickBank(NPPAddRecipient activity, int position) {
        ListView popup = new ListView(activity);
        popup.setAdapter(activity.bankAutoComplete.getAdapter());
        activity.bankAutoComplete.getOnItemClickListener().onItemClick(popup, null, position, position);
    }

    @Test
    public void banksComeFromTheServerOnceThenFromTheTable() throws Exception {
        openWithBanks();
        // A second screen has its three banks straight away, with no wait, and the server's call
        // count shows the bank list was fetched only once.
        NPPAddRecipient again = Robolectric.buildActivity(NPPAddRecipient.class).setup().get();
        assertEquals(3, again.bankNames.size());
        assertEquals(Integer.valueOf(1), server.calls.get("NPP_GetBankList"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void verifiedRecipientConfirmedByOtpIsReturnedOnBack() throws Exception {
        NPPAddRecipient activity = openWithBanks();
        pickBank(activity, 1);
        // Choosing the bank at position 1 fills its IFSC code.
        assertEquals("SBIN0000001", activity.ifscField.getText().toString());
        activity.accountNumberField.setText("12345678901");
        activity.verifyButton.performClick();
        waitFor(() -> activity.recipientNameField.getText().toString().equals("Sunil Gupta"));
        // Verifying the account charges the retailer: 10000 less 3 gives 9997.
        assertEquals(9997.0, server.balance, 0.001);
        activity.recipientMobileField.setText("9700000009");
        activity.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> activity.otpDialog != null && activity.otpDialog.isShowing());

        // Picks an OTP that differs from the one the server last sent, so the first attempt is
        // sure to be wrong.
        activity.otpField.setText("000000".equals(server.lastOtp) ? "111111" : "000000");
        activity.otpView.findViewById(R.id.bottomDialog_submit).performClick();
        waitFor(() -> shownDialog() != null && texts(shownDialog()).contains("Invalid OTP"));
        // A wrong OTP adds no beneficiary.
        assertTrue(activity.beneficiaries.isEmpty());

        activity.otpField.setText(server.lastOtp);
        activity.otpView.findViewById(R.id.bottomDialog_submit).performClick();
        waitFor(() -> !activity.beneficiaries.isEmpty());
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Going back returns RESULT_OK with the added beneficiaries as a serialized list under the
        // "Beneficiary" extra.
        ArrayList<Beneficiary> added = (ArrayList<Beneficiary>) shadowOf(activity).getResultIntent().getSerializableExtra("Beneficiary");
        assertEquals("Sunil Gupta", added.get(0).getBeneficiaryName());
        assertEquals("12345678901", added.get(0).getAccountNo());
    }

    @Test
    public void oldBeneficiariesOfAnAccountFillTheForm() throws Exception {
        NPPAddRecipient activity = openWithBanks();
        // This button opens a dialog that asks for an account number and then lists the
        // beneficiaries already stored for it.
        activity.findViewById(R.id.btnoldbeneficiary).performClick();
        Dialog entry = ShadowDialog.getLatestDialog();
        ((EditText) entry.findViewById(R.id.acno)).setText("50100012345");
        entry.findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> activity.benListDialog != null && activity.benListDialog.isShowing());
        RecyclerView list = activity.benListDialog.findViewById(R.id.benlist_lv);
        assertEquals(2, list.getAdapter().getItemCount());
        // The RecyclerView lays out its rows after the dialog shows, so the test waits for the
        // second row's holder before clicking it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        String picked = activity.oldBeneficiaries.get(1).getRecipientName();
        assertEquals(picked, activity.recipientNameField.getText().toString());
        assertEquals("50100012345", activity.accountNumberField.getText().toString());
        assertEquals(activity.oldBeneficiaries.get(1).getIfsc(), activity.ifscField.getText().toString());
        assertEquals("HDFC Bank", activity.bankAutoComplete.getText().toString());
        // Picking the row also sets the bank name in the autocomplete and the matching bank id, 1.
        assertEquals(1, activity.bankId);
    }
}
