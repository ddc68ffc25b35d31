package com.norvalia;

/** Color resource ids, each the generated R field of the same name. */
public final class ColorIds {
    public static final int btn_text = R.color.btn_text;
    public static final int dialogInfoBackgroundColor = R.color.dialogInfoBackgroundColor;
    public static final int white = R.color.white;
}
