/*
 * Holds one recipient of the looked-up sender for RecipientAdapter. The adapter reads the name,
 * bank and account number to draw a row and passes the whole object to its consumer on a tap.
 * recipientNo, ifsc and accountStatus have setters but no getters here.
 */
package com.solritra.nppmoneytransfer.model;

/** A recipient of the looked-up sender. */
public class RecipientModel {
    private String recipientNo;
    private String recipientId;
    private String recipientName;
    private String mobileNo;
    private String bankName;
    private String ifsc;
    private String accountNo;
    /**
     * An int, unlike the other fields, so it stays 0 when never set.
     */
    private int accountStatus;

    public void setRecipientNo(String recipientNo) {
        this.recipientNo = recipientNo;
    }

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAccountStatus(int accountStatus) {
        this.accountStatus = accountStatus;
    }
}
