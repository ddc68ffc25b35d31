package com.norvalia;

/** String resource ids, each the generated R field of the same name. */
public final class StringIds {
    public static final int app_name = R.string.app_name;
    public static final int btn_submit = R.string.btn_submit;
    public static final int btn_verify = R.string.btn_verify;
    public static final int checkinternet = R.string.checkinternet;
    public static final int common_error = R.string.common_error;
    public static final int dialog_ok_button = R.string.dialog_ok_button;
    public static final int error_occured = R.string.error_occured;
    public static final int smspin = R.string.smspin;
}
