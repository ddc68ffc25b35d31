package com.solritra.nppmoneytransfer.model;

/** A bank of the bank list. ifscStatus is the bank's one IFSC where it has one, else empty. */
public class Bank {
    private int bankId;
    private String bankName;
    private String ifscStatus;
    private int accVerification;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getIfscStatus() {
        return ifscStatus;
    }

    public void setIfscStatus(String ifscStatus) {
        this.ifscStatus = ifscStatus;
    }

    /** 1 where the bank's accounts can be verified. */
    public int getAccVerification() {
        return accVerification;
    }

    public void setAccVerification(int accVerification) {
        this.accVerification = accVerification;
    }
}
