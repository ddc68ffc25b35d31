/*
 * Holds one recipient or one transfer as plain string fields with getters and setters.
 * OtpSubmitClickListener fills the recipient fields after a confirmed OTP,
 * TransactionReportListener fills the transfer fields from report rows, and RefundFragment reads
 * them back. Being Serializable lets a list of them travel in a fragment's arguments Bundle.
 */
package com.solritra.nppmoneytransfer.model;

import java.io.Serializable;

/** A recipient of a sender; a transfer report row adds the transfer's own fields. */
public class Beneficiary implements Serializable {
    /**
     * Taken from the activity's pendingText, the id sent as RID when the OTP was confirmed. Report
     * rows leave it null.
     */
    private String recipientId;
    private String beneficiaryName;
    /**
     * Filled from the form on confirmation, or from ACNO in a report row.
     */
    private String accountNo;
    private String bankName;
    private String ifsc;
    private String mobileNo;
    /**
     * The transfer fields from here down are set only from report rows. They stay null on
     * beneficiaries built after OTP confirmation.
     */
    private String trnId;
    private String bankRefNo;
    /**
     * Sender name and mobile come from SNAME and SMOBILE and are passed on to the receipt view.
     */
    private String senderName;
    private String senderMobile;
    /**
     * Kept as received text; RefundFragment prints it after "Rs. " without parsing.
     */
    private String amount;
    private String transactionDate;
    /**
     * Shown as text in the report row and handed to the receipt view.
     */
    private String status;
    /**
     * Copied from the row's MODE key.
     */
    private String transactionMode;

    public String getRecipientId() {
        return recipientId;
    }

    public void setRecipientId(String recipientId) {
        this.recipientId = recipientId;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfsc() {
        return ifsc;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getTrnId() {
        return trnId;
    }

    public void setTrnId(String trnId) {
        this.trnId = trnId;
    }

    public String getBankRefNo() {
        return bankRefNo;
    }

    public void setBankRefNo(String bankRefNo) {
        this.bankRefNo = bankRefNo;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderMobile() {
        return senderMobile;
    }

    public void setSenderMobile(String senderMobile) {
        this.senderMobile = senderMobile;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransactionMode() {
        return transactionMode;
    }

    public void setTransactionMode(String transactionMode) {
        this.transactionMode = transactionMode;
    }
}
