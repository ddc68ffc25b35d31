/*
 * Drives the dynamic bill-payment form from validation through verify, location permission, a
 * simulated GPS fix and confirmation to payment, then checks a second service with two list fields
 * and the offline path, and finally the tabbed service list. The form is built in the background,
 * so each step polls the view tree before acting. Fields are found by tags made of a "spinner" or
 * "txtField" prefix followed by the field's label.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest extends AppTestSupport {

    /**
     * Gathers every text in the currently shown dialog into one string, so the checks below can
     * match on parts of it.
     */
    private static String message() {
        return texts(shownDialog());
    }

    @Test
    public void formIsVerifiedThenPaidWithALocationFix() throws Exception {
        // The coordinates are static, so they are cleared first; the check after the fix can then
        // only pass on a value delivered in this test.
        OSerDynamicDetail.latitude = OSerDynamicDetail.longitude = OSerDynamicDetail.accuracy = "";
        // The serviceId extra "11" selects which service's form the activity builds.
        OSerDynamicDetail detail = Robolectric.buildActivity(OSerDynamicDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), OSerDynamicDetail.class).putExtra("serviceId", "11")).setup().get();
        ViewGroup form = detail.formContainer;
        // The form views are added after setup returns, so the test waits for the spinner before
        // looking any fields up.
        waitFor(() -> form.findViewWithTag("spinnerBoard") != null);
        Spinner board = form.findViewWithTag("spinnerBoard");
        EditText consumer = form.findViewWithTag("txtFieldConsumer Number");
        EditText amount = form.findViewWithTag("txtFieldAmount");
        // The board choices arrive in a later step than the spinner itself, so the test waits
        // until the adapter holds three entries.
        waitFor(() -> board.getAdapter().getCount() == 3);
        assertEquals(InputType.TYPE_CLASS_NUMBER, amount.getInputType());

        // Submitting before anything is filled in stops at the consumer-number check.
        detail.findViewById(ViewIds.btnSubmit).performClick();
        assertTrue(message().contains("Enter Consumer Number"));
        shownDialog().dismiss();

        consumer.setText("123456789");
        board.setSelection(1);
        detail.findViewById(ViewIds.btnVerify).performClick();
        // Verify fetches the customer and fills the amount field in the background; the name field
        // and a summary dialog are filled from the same reply.
        waitFor(() -> amount.getText().toString().equals("750.00"));
        assertEquals("Anil Mehta", ((EditText) form.findViewWithTag("txtFieldCustomer Name")).getText().toString());
        assertTrue(message().contains("Customer Name : Anil Mehta\nDue Amount : 750.00"));
        shownDialog().dismiss();

        detail.findViewById(ViewIds.btnSubmit).performClick();
        // The first submit with verified data asks for location permission with request code 1 and
        // goes no further.
        assertEquals(1, shadowOf(detail).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Once both location permissions are granted, a second submit starts the location tracker.
        detail.findViewById(ViewIds.btnSubmit).performClick();
        assertNotNull(detail.locationTracker);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.5);
        fix.setLongitude(77.25);
        fix.setAccuracy(8);
        shadowOf((LocationManager) detail.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // The simulated fix is handed to listeners through the main looper, so the looper is idled
        // before the stored latitude is read; it is kept as the string "12.5".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("12.5", OSerDynamicDetail.latitude);

        // With a fix stored, the third submit shows a confirmation that lists the entered values
        // before any payment is sent.
        detail.findViewById(ViewIds.btnSubmit).performClick();
        AlertDialog confirm = (AlertDialog) shownDialog();
        assertTrue(message().contains("Consumer Number : 123456789\nBoard : North Board"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bill paid"));
        assertEquals("com.norvalia.HomePage", shadowOf(detail).getNextStartedActivity().getAction());
        // The server balance of 9250 matches the 10000 shown by a fresh home page less the 750.00
        // due.
        assertEquals(9250.0, server.balance, 0.001);
    }

    @Test
    public void eachListFieldSendsItsOwnOptionAndVerifyNeedsAConnection() throws Exception {
        OSerDynamicDetail detail = Robolectric.buildActivity(OSerDynamicDetail.class,
                new Intent(RuntimeEnvironment.getApplication(), OSerDynamicDetail.class).putExtra("serviceId", "13")).setup().get();
        waitFor(() -> detail.formContainer.findViewWithTag("spinnerCylinder") != null);
        Spinner board = detail.formContainer.findViewWithTag("spinnerBoard");
        Spinner cylinder = detail.formContainer.findViewWithTag("spinnerCylinder");
        // Both lists fill in the background; the cylinder list has four entries, the first being
        // the "--- Select ---" placeholder.
        waitFor(() -> board.getAdapter().getCount() == 3 && cylinder.getAdapter().getCount() == 4);
        assertEquals("--- Select ---", cylinder.getAdapter().getItem(0).toString());
        assertEquals("5 kg", cylinder.getAdapter().getItem(1).toString());
        ((EditText) detail.formContainer.findViewWithTag("txtFieldConsumer Number")).setText("123456789");
        board.setSelection(1);
        cylinder.setSelection(2);

        ConnectivityManager connectivity = (ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        detail.findViewById(ViewIds.btnVerify).performClick();
        assertTrue(message().contains("Please check your internet connection"));
        // The connectivity check happens before any request starts, so no progress dialog is left
        // open.
        assertNoProgressDialogShows();
        shownDialog().dismiss();

        shadowOf(connectivity).setActiveNetworkInfo(online);
        detail.findViewById(ViewIds.btnVerify).performClick();
        // With the network back, the same selections verify and the customer summary dialog
        // appears.
        waitFor(() -> shownDialog() != null);
        assertTrue(message().contains("Customer Name : Anil Mehta"));
    }

    @Test
    public void eachTabShowsItsServices() throws Exception {
        OSerDynamicOpt opt = Robolectric.buildActivity(OSerDynamicOpt.class).setup().get();
        TabLayout tabs = opt.findViewById(ViewIds.tabLayout);
        String[] firstService = {"Electricity", "Mobile Postpaid", "Insurance"};
        // Selecting each of the three tabs moves the pager to the same index, and that page fills
        // with a service list whose first entry differs per tab.
        for (int tab = 0; tab < 3; tab++) {
            tabs.getTabAt(tab).select();
            assertEquals(tab, opt.viewPager.getCurrentItem());
            String service = firstService[tab];
            waitFor(() -> texts(opt.viewPager).contains(service));
        }
        tabs.getTabAt(0).select();
        waitFor(() -> texts(opt.viewPager).contains("Electricity"));
        // The pager keeps neighbouring pages as children, so the page is found by its first text
        // rather than by index before its first row is clicked.
        for (int page = 0; page < opt.viewPager.getChildCount(); page++) {
            if (texts(opt.viewPager.getChildAt(page)).startsWith("Electricity")) {
                ((ListView) opt.viewPager.getChildAt(page)).performItemClick(null, 0, 0);
            }
        }
        // The first electricity row opens the form with serviceId "11", the same service the
        // payment check above uses.
        assertEquals("11", shadowOf(opt).getNextStartedActivity().getStringExtra("serviceId"));
    }
}
