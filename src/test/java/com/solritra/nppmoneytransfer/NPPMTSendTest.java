/*
 * Checks the sender screen of the money-transfer flow: sender lookup for known, unknown and new
 * senders, OTP checks for a new sender, and a transfer with its charge confirmation and balance
 * updates. A final check covers pull-to-refresh and returning from the add-recipient screen. Each
 * check starts from a mobile lookup and waits on dialogs or layout visibility, since the replies
 * arrive in the background.
 */
package com.solritra.nppmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvalia.AppTestSupport;
import com.norvalia.config.UserInfo;
import com.solritra.nppmoneytransfer.model.Beneficiary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NPPMTSendTest extends AppTestSupport {

    /**
     * Builds the screen, enters the mobile and submits it, without waiting for the reply.
     */
    private NPPMTSend lookUp(String mobile) throws Exception {
        NPPMTSend activity = Robolectric.buildActivity(NPPMTSend.class).setup().get();
        activity.senderMobileInput.setText(mobile);
        activity.submitButton.performClick();
        return activity;
    }

    /**
     * Waits until the sender detail layout becomes visible, which happens only for a sender the
     * server knows.
     */
    private NPPMTSend shownSender(String mobile) throws Exception {
        NPPMTSend activity = lookUp(mobile);
        waitFor(() -> activity.senderDetailLayout.getVisibility() == View.VISIBLE);
        return activity;
    }

    /**
     * Waits for a dialog whose text includes the given words.
     */
    private static void waitForDialogWith(String text) throws Exception {
        waitFor(() -> shownDialog() != null && texts(shownDialog()).contains(text));
    }

    @Test
    public void knownSenderShowsDetailsAndRecipients() throws Exception {
        NPPMTSend activity = shownSender("9811111111");
        assertEquals("Asha Verma", activity.senderNameText.getText().toString());
        assertEquals("9811111111", activity.senderMobileText.getText().toString());
        assertEquals("25000.00", activity.senderLimitText.getText().toString());
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recipientList)).getAdapter().getItemCount());
        // Once details are shown, the search layout is hidden.
        assertEquals(View.GONE, activity.senderSearchLayout.getVisibility());
    }

    @Test
    public void unknownSenderGetsTheRegistrationPrompt() throws Exception {
        NPPMTSend activity = lookUp("9899999999");
        waitForDialogWith("Sender not registered");
        // The OK button carries the looked-up mobile into the registration form and leaves
        // customerState at 0.
        clickButton(shownDialog(), "OK");
        assertEquals("9899999999", activity.registerMobileInput.getText().toString());
        assertNotNull(activity.registrationPrompt);
        assertEquals(0, activity.customerState);
    }

    @Test
    public void newSenderIsVerifiedByOtp() throws Exception {
        // An empty mobile stops at the prompt before any request is sent.
        NPPMTSend activity = lookUp("");
        waitForDialogWith("Kindly Provide Sender Mobile No.");
        shownDialog().dismiss();

        activity.senderMobileInput.setText("9822222222");
        activity.submitButton.performClick();
        // A new mobile moves customerState to 2 and makes the server send an OTP; the OTP field
        // and resend button then appear.
        waitFor(() -> activity.customerState == 2 && server.lastOtp != null);
        assertEquals(View.VISIBLE, activity.otpInput.getVisibility());
        assertEquals(View.VISIBLE, activity.resendOtpButton.getVisibility());

        // Submitting in that state without an OTP is refused before checking.
        activity.submitButton.performClick();
        waitForDialogWith("Kindly Provide OTP");
        shownDialog().dismiss();
        // Picks an OTP that cannot match the one the server sent.
        activity.otpInput.setText("000000".equals(server.lastOtp) ? "111111" : "000000");
        activity.submitButton.performClick();
        waitForDialogWith("Invalid OTP");
        shownDialog().dismiss();

        activity.otpInput.setText(server.lastOtp);
        activity.submitButton.performClick();
        waitFor(() -> activity.senderDetailLayout.getVisibility() == View.VISIBLE);
        assertEquals("Vikram Rao", activity.senderNameText.getText().toString());
        // After the right OTP the new sender's details show, and so does the empty-recipient view.
        assertEquals(View.VISIBLE, activity.noRecipientView.getVisibility());
    }

    @Test
    public void transferConfirmsTheChargeAndUpdatesTheBalance() throws Exception {
        NPPMTSend activity = shownSender("9811111111");
        activity.openTransferForm(activity.recipientList.get(0));
        activity.amountInput.setText("1000");
        activity.transferPinInput.setText("1234");
        activity.transferDialog.findViewById(R.id.btnSend).performClick();
        // Both charges shown are one percent of the amount: 10.00 on 1000 here and 200.00 on 20000
        // below.
        waitForDialogWith("Charge : 10.00");
        assertTrue(texts(shownDialog()).contains("Recpient Name : Ravi Kumar\nBank Name : HDFC Bank"));
        clickButton(shownDialog(), "Yes");
        waitForDialogWith("Transfer successful");
        // The balance drops by amount plus charge, 10000 - 1000 - 10 = 8990, and both the stored
        // balance and the header label show it.
        assertEquals("8990.00", UserInfo.getBalance());
        assertEquals("Balance: Rs. 8990.00", ((TextView) activity.findViewById(R.id.txtBalance)).getText().toString());
        // The sender's limit drops by the amount only, 25000 - 1000 = 24000, and the form is
        // cleared and closed.
        assertEquals("24000.00", activity.senderLimitText.getText().toString());
        assertEquals("", activity.amountInput.getText().toString());
        assertFalse(activity.transferDialog.isShowing());
        shownDialog().dismiss();

        activity.openTransferForm(activity.recipientList.get(1));
        activity.amountInput.setText("20000");
        activity.transferPinInput.setText("1234");
        activity.transferDialog.findViewById(R.id.btnSend).performClick();
        waitForDialogWith("Charge : 200.00");
        clickButton(shownDialog(), "Yes");
        // 20000 plus 200 is more than the 8990 left, so the server refuses and its balance is
        // unchanged.
        waitForDialogWith("Insufficient balance");
        assertEquals(8990.0, server.balance, 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void refreshStopsAndAnAddedRecipientOpensItsTransferForm() throws Exception {
        NPPMTSend activity = shownSender("9811111111");
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The indicator is switched on by hand before the listener is called, so the check below
        // shows that the refresh handler switches it off within two seconds of looper time.
        activity.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.swipeRefreshLayout)).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        // One refresh is counted.
        assertEquals(1, activity.refreshCount);

        shadowOf(activity).clickMenuItem(R.id.action_add_recipient);
        // The add-recipient menu item starts NPPAddRecipient for a result.
        Intent addRecipient = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(NPPAddRecipient.class.getName(), addRecipient.getComponent().getClassName());
        Beneficiary added = new Beneficiary();
        added.setBeneficiaryName("Meena Das");
        added.setAccountNo("30200067890");
        ArrayList<Beneficiary> result = new ArrayList<>();
        result.add(added);
        // Delivering a one-entry list under the "Beneficiary" extra, as the add-recipient screen
        // returns it, opens the transfer form for that entry.
        shadowOf(activity).receiveResult(addRecipient, Activity.RESULT_OK, new Intent().putExtra("Beneficiary", result));
        waitFor(() -> activity.transferDialog.isShowing());
        assertEquals("Meena Das", activity.selectedRecipient.getRecipientName());
        assertEquals(2, activity.recipientList.size());
        // The auto-action flag reads 0 even with a default of 1, which shows it was stored as 0.
        assertEquals(0, activity.sessionStore.getInt(SharedPrefs.AUTO_ACTION, 1));
    }
}
