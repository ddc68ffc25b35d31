package com.norvalia;

/** Integer resource ids, each the generated R field of the same name. */
public final class IntegerIds {
    public static final int smspin_length = R.integer.smspin_length;
}
