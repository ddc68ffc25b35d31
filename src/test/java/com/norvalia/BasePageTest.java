/*
 * Checks three date, SOAP and PIN helpers on a freshly built home page, using the latest shown
 * dialog's message text to tell which date rule refused an input. Each check builds its own
 * activity or page object, so the checks share no state.
 */
package com.norvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class BasePageTest {

    /**
     * Returns null when no dialog has been shown yet, so a passing check can be confirmed by the
     * absence of a message; otherwise reads the text of the platform message view that AlertDialog
     * uses.
     */
    private static String shownMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void dateRangeRules() {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the 1 to 12 month these calls
        // pass beside year and day.
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        // Arguments run as from month, year, day and then to month, year, day: 5 January of last
        // year to today is accepted and raises no dialog.
        assertTrue(page.validateDateRange(page, 1, year - 1, 5, month, year, day, "validatebothFromToDate"));
        assertNull(shownMessage());
        // Swapping the two dates puts the from date after the to date, and that rule is reported.
        assertFalse(page.validateDateRange(page, month, year, day, 1, year - 1, 5, "validatebothFromToDate"));
        assertEquals("From Date should not be after To Date", shownMessage());
        // A to date one year ahead of today is refused with the future-date message.
        assertFalse(page.validateDateRange(page, month, year, day, month, year + 1, day, "validatebothFromToDate"));
        assertEquals("Date should not be after today", shownMessage());
    }

    @Test
    public void soapRequestEscapesTheRequestXml() {
        // The request XML is escaped, so for example a&b becomes a&amp;b, and then placed inside a
        // SOAP 1.2 body element named after the method.
        String soap = new BasePage().buildSoapRequest("<MRREQ><AN>a&b</AN></MRREQ>", "DMR_SearchBeneficiary");
        assertTrue(soap, soap.contains("<soap12:Body><DMR_SearchBeneficiary xmlns=\"http://tempuri.org/\">"
                + "&lt;MRREQ&gt;&lt;AN&gt;a&amp;b&lt;/AN&gt;&lt;/MRREQ&gt;</DMR_SearchBeneficiary></soap12:Body>"));
    }

    @Test
    public void smsPinIsFourDigits() {
        HomePage page = Robolectric.buildActivity(HomePage.class).setup().get();
        // Exactly four digits pass; three digits or a letter among them fail.
        assertTrue(page.isValidSmsPin(page, "1234"));
        assertFalse(page.isValidSmsPin(page, "123"));
        assertFalse(page.isValidSmsPin(page, "12a4"));
    }
}
