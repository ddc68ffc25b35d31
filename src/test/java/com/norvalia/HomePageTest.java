/*
 * Checks the home page's list entries: the balance dialog and its offline error, the state list
 * stored in the local database and its refusal toast, the service-status dialog and its error, and
 * the saved logo. A final check covers the balance shown on opening and after a pull-to-refresh.
 * Each home-list action starts a background request, so results are awaited by polling for a
 * dialog, a toast or a label change.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.database.Cursor;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends AppTestSupport {

    /**
     * Builds the home page and clicks the list row at the given position, passing the position as
     * the row id as well.
     */
    private HomePage open(int entry) {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        ListView list = home.findViewById(ViewIds.homeList);
        list.performItemClick(list.getChildAt(entry), entry, entry);
        return home;
    }

    /**
     * Reads the platform message view of an AlertDialog.
     */
    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void balanceDialogShowsBalanceAndDiscount() throws Exception {
        HomePage home = open(0);
        waitFor(() -> shownDialog() != null);
        // Balance and discount are both shown with two decimals, and the same balance also updates
        // the header label.
        assertEquals("Your Current Balance is 10000.00\nYour Discount is 125.50", message(ShadowDialog.getLatestDialog()));
        assertEquals("Balance: Rs. 10000.00", ((TextView) home.findViewById(ViewIds.txtBalance)).getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Stopping the server makes the same request fail, and the failure is shown as a dialog
        // whose message starts with code 551, with no progress dialog left behind.
        server.stop();
        open(0);
        waitFor(() -> shownDialog() != null);
        assertEquals("551 Please check your internet connection", message(ShadowDialog.getLatestDialog()));
        assertNoProgressDialogShows();
    }

    @Test
    public void stateListIsStoredAndARefusalIsShown() throws Exception {
        HomePage home = open(1);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // A successful update is reported by a toast that starts with code 561.
        assertEquals("561State Updated Successfully", ShadowToast.getTextOfLatestToast());
        // Rows are read ordered by StateID: three states are stored, and the first is Kerala.
        try (Cursor states = home.storage.query(com.norvalia.HelperLib.DatabaseHelper.TABLE_STATE, new String[]{"StateName"}, null, null, "StateID")) {
            assertEquals(3, states.getCount());
            states.moveToFirst();
            assertEquals("Kerala", states.getString(0));
        }
        // The server is told to refuse this method with the given text, and the toast repeats that
        // text after the 561 code.
        server.refuse("UB_GetStateList", "State list unavailable");
        ShadowToast.reset();
        // The state request is run again directly on the open page rather than through the list.
        home.requestStates();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("561 State list unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoIsSavedAndShown() throws Exception {
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        // The logo is written to logo.jpg in the app's files directory and then shown in the logo
        // view; the check waits for both.
        waitFor(() -> new File(home.getFilesDir(), "logo.jpg").exists() && home.logoView.getDrawable() != null);
        assertEquals(100, home.logoView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void serviceStatusDialogAndError() throws Exception {
        open(2);
        waitFor(() -> shownDialog() != null);
        Dialog status = ShadowDialog.getLatestDialog();
        assertEquals("3 services available", message(status));
        // The status dialog cannot be cancelled, so its positive button is the only way shown here
        // to close it.
        assertFalse(shadowOf(status).isCancelable());
        ((AlertDialog) status).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(status.isShowing());

        server.refuse("UB_GetServiceList", "Services are down");
        // Dialogs are reset so that the wait below can only match the error dialog from the second
        // request.
        ShadowDialog.reset();
        open(2);
        waitFor(() -> shownDialog() != null);
        assertEquals("Services are down", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void openingAndPullToRefreshShowTheServersBalance() throws Exception {
        // The balance is set before the page opens, so the request made on opening shows 515.00.
        server.balance = 515;
        HomePage home = Robolectric.buildActivity(HomePage.class).setup().get();
        TextView balance = home.findViewById(ViewIds.txtBalance);
        waitFor(() -> balance.getText().toString().equals("Balance: Rs. 515.00"));
        server.balance = 420;
        // The refresh listener is private to SwipeRefreshLayout, so it is read by reflection and
        // called directly, as a pull gesture would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.swipeRefreshLayout)).onRefresh();
        assertTrue(home.swipeRefreshLayout.isRefreshing());
        // The refresh indicator stays on until the main looper has run four seconds of delayed
        // work, and only then is it cleared.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS);
        assertFalse(home.swipeRefreshLayout.isRefreshing());
        waitFor(() -> balance.getText().toString().equals("Balance: Rs. 420.00"));
    }
}
