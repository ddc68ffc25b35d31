/*
 * An immutable record of one earlier beneficiary: its five values are fixed in the constructor and
 * only read back afterwards. OldBeneficiaryAdapter shows three of them and passes all five
 * unchanged to the RecipientSelectListener when the row is tapped.
 */
package com.solritra.nppmoneytransfer.model;

/** A beneficiary registered before for an account number. */
public class OldBeneficiary {
    private final String bankName;
    private final String recipientMobile;
    private final String accountNumber;
    private final String recipientName;
    private final String ifsc;

    /**
     * No values are checked, so a null passed here appears as "null" in the adapter's row text.
     */
    public OldBeneficiary(String bankName, String recipientMobile, String accountNumber, String recipientName, String ifsc) {
        this.bankName = bankName;
        this.recipientMobile = recipientMobile;
        this.accountNumber = accountNumber;
        this.recipientName = recipientName;
        this.ifsc = ifsc;
    }

    public String getBankName() {
        return bankName;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getIfsc() {
        return ifsc;
    }
}
