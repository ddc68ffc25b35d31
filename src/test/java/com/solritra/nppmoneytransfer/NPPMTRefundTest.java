/*
 * Checks the money-transfer report screen: its input rules, listing a sender's transfers or a
 * single transaction id, and printing a row's receipt through a recorded print call. Each report
 * is set up by feeding a date range into the range picker's callback, filling the sender mobile
 * and transaction id fields and clicking the submit menu item. Rows appear in the first page of
 * the pager once the reply has arrived.
 */
package com.solritra.nppmoneytransfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.widget.ListView;

import com.norvalia.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class NPPMTRefundTest extends AppTestSupport {

    /**
     * The range runs from five days ago to today; months come straight from Calendar, so they
     * count from zero.
     */
    private NPPMTRefund open(String senderMobile, String trnId) {
        NPPMTRefund activity = Robolectric.buildActivity(NPPMTRefund.class).setup().get();
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_MONTH, -5);
        Calendar to = Calendar.getInstance();
        activity.onDateSet(null, from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH),
                to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH));
        ((android.widget.EditText) activity.findViewById(R.id.senderMob)).setText(senderMobile);
        ((android.widget.EditText) activity.findViewById(R.id.mtTrnId)).setText(trnId);
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        return activity;
    }

    /**
     * The reply is shown in the pager's first child, which is a ListView.
     */
    private static ListView rows(NPPMTRefund activity) throws Exception {
        waitFor(() -> activity.viewPager.getChildCount() > 0);
        return (ListView) activity.viewPager.getChildAt(0);
    }

    @Test
    public void reportListsASendersTransfersOrOneTrnId() throws Exception {
        NPPMTRefund activity = open("9811111111", "");
        // Tapping the date field shows the range picker under the fragment tag "Datepickerdialog".
        activity.findViewById(R.id.selectDate).performClick();
        waitFor(() -> activity.getFragmentManager().findFragmentByTag("Datepickerdialog") != null);
        // A sender's mobile lists that sender's two transfers.
        assertEquals(2, rows(activity).getAdapter().getCount());

        // A transaction id on its own lists one row.
        ListView one = rows(open("", "T2"));
        assertEquals(1, one.getAdapter().getCount());
        assertEquals("Karan Shah", ((com.solritra.nppmoneytransfer.model.Beneficiary) one.getAdapter().getItem(0)).getSenderName());
    }

    @Test
    public void reportInputRules() throws Exception {
        // With both fields empty, the screen asks for either a mobile number or a transaction id.
        open("", "");
        waitFor(() -> shownDialog() != null && texts(shownDialog()).contains("Please Enter Sender Mobile No OR Trn ID"));
        // A nine-digit mobile fails the ten-digit rule.
        open("981111111", "");
        waitFor(() -> shownDialog() != null && texts(shownDialog()).contains("Please Enter 10 Digit Sender Mobile No"));
        NPPMTRefund activity = Robolectric.buildActivity(NPPMTRefund.class).setup().get();
        // From 2 January runs after the 1 January to date, so the submit sends no report request.
        activity.onDateSet(null, 2030, 0, 2, 2030, 0, 1);
        ((android.widget.EditText) activity.findViewById(R.id.senderMob)).setText("9811111111");
        shadowOf(activity).clickMenuItem(R.id.action_submit);
        assertNull(server.calls.get("NPP_TransactionReport"));
    }

    /** Records what reaches the print service. */
    @Implements(PrintManager.class)
    public static class RecordingPrintManager {
        /**
         * Holds the job name from the most recent print call; it is static because the check reads
         * it from outside the shadow instance.
         */
        static String printed;

        @Implementation
        protected PrintJob print(String name, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            printed = name;
            return null;
        }
    }

    @Test
    @Config(shadows = RecordingPrintManager.class)
    public void receiptOfARowIsPrinted() throws Exception {
        NPPMTRefund activity = open("", "T1");
        ListView list = rows(activity);
        // The row view is built from the adapter directly, and its receipt button loads the
        // receipt HTML into the pending WebView.
        list.getAdapter().getView(0, null, list).findViewById(R.id.btnReceipt).performClick();
        android.webkit.WebView receipt = activity.pendingTask;
        // The receipt's date cell holds the transaction id, "T1".
        assertTrue(shadowOf(receipt).getLastLoadDataWithBaseURL().data.contains("<td id=\"txtTxDate\" style=\"font-size: 14px;\">T1</td>"));
        // Finishing the page load is what sends the receipt to print and clears the pending
        // WebView.
        shadowOf(receipt).getWebViewClient().onPageFinished(receipt, null);
        assertNull(activity.pendingTask);
        assertEquals("Document", RecordingPrintManager.printed);
        // The report is requested a second time after printing; the first call came from opening
        // the screen.
        waitFor(() -> server.calls.get("NPP_TransactionReport") == 2);
    }
}
