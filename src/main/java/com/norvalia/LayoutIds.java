package com.norvalia;

/** Layout resource ids, each the generated R field of the same name. */
public final class LayoutIds {
    public static final int home = R.layout.home;
    public static final int listview_raw = R.layout.listview_raw;
}
