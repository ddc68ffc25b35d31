package com.norvalia;

/** View ids, each the generated R field of the same name. */
public final class ViewIds {
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int btnVerify = R.id.btnVerify;
    public static final int detail_container = R.id.detail_container;
}
