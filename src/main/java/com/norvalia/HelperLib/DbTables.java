package com.norvalia.HelperLib;

/** Names of the local tables. */
public final class DbTables {
    public static final String BANK_TABLE = "BankMaster";
}
