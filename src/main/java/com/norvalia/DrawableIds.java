package com.norvalia;

/** Drawable resource ids, each the generated R field of the same name. */
public final class DrawableIds {
    public static final int buttonshape = R.drawable.buttonshape;
    public static final int confirmation = R.drawable.confirmation;
    public static final int error = R.drawable.error;
    public static final int ic_dialog_info = R.drawable.ic_dialog_info;
    public static final int information = R.drawable.information;
    public static final int white_background_border = R.drawable.white_background_border;
}
