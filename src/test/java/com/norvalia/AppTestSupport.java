package com.norvalia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.PaymentServer;

import com.norvalia.config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Starts the payment server stand-in for each test and points the app at it. */
public abstract class AppTestSupport {
    protected PaymentServer server;

    @Before
    public void startServer() throws Exception {
        server = new PaymentServer(0);
        AppConfig.setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        BasePage.closeProgressDialog();
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most ten seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The newest dialog other than the progress dialog, while it shows; else null. */
    public static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && !(dialog instanceof ProgressDialog) ? dialog : null;
    }

    /** Fails while any progress dialog shows. */
    public static void assertNoProgressDialogShows() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    /** The texts of every TextView in a view tree, one a line. */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Clicks the dialog's button of that label. */
    public static void clickButton(Dialog dialog, String label) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof android.widget.Button) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }
}
