/*
 * Static state. XmlRequestBuilder puts the fixed mobile number and SMS password in every request.
 * BalanceCheck stores the balance and discount from each successful balance reply.
 */
package com.norvalia.config;

/** The retailer's identity on the payment server and the account figures it last reported. */
public final class UserInfo {
    private static final String displayName = "Norvalia Retailer";
    private static final String mobileNo = "9000000001";
    private static final String smsPassword = "1234";
    /**
     * The server's text as given, not parsed. It stays "0.00" until the first successful reply.
     */
    private static String balance = "0.00";
    private static String discount = "0.00";
    private static String outstanding = "0.00";

    public static String getDisplayName() {
        return displayName;
    }

    /**
     * XmlRequestBuilder trims this before writing it.
     */
    public static String getMobileNo() {
        return mobileNo;
    }

    public static String getSmsPassword() {
        return smsPassword;
    }

    public static String getBalance() {
        return balance;
    }

    public static void setBalance(String value) {
        balance = value;
    }

    public static String getDiscount() {
        return discount;
    }

    public static void setDiscount(String value) {
        discount = value;
    }

    public static void setOutstanding(String value) {
        outstanding = value;
    }
}
