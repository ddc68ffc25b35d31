/*
 * Wraps one private preferences file named NPPMoneyTransfer, so every screen reads and writes the
 * same keys. saveSenderDetails stores a looked-up sender in one batch, and other code reads single
 * values back through key constants such as CUSTOMER_MOBILE.
 */
package com.solritra.nppmoneytransfer;

import android.content.Context;
import android.content.SharedPreferences;

/** The money transfer screens' stored values: the looked-up sender and the pending auto action. */
public class SharedPrefs {
    public static final String CUSTOMER_MOBILE = "CMNO";
    public static final String VERIFY_CHARGE = "RVC";
    public static final String AUTO_ACTION = "AUTO_ACTION";
    private final SharedPreferences preferences;

    public SharedPrefs(Context context) {
        preferences = context.getSharedPreferences("NPPMoneyTransfer", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    /**
     * apply writes in the background, but a getInt right after it already sees the new value.
     */
    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * All eight values go through one editor and one apply, so they are committed together. Keys
     * with no constant here, such as CNO or LIMIT, must be read back with the same literal
     * strings.
     */
    public void saveSenderDetails(int customerNo, String customerMobile, String customerName, String limit, String verifyCharge, int imps, int neft, int location) {
        preferences.edit().putInt("CNO", customerNo).putString(CUSTOMER_MOBILE, customerMobile)
                .putString("CNM", customerName).putString("LIMIT", limit).putString(VERIFY_CHARGE, verifyCharge)
                .putInt("IMPS", imps).putInt("NEFT", neft).putInt("LOCATION", location).apply();
    }
}
