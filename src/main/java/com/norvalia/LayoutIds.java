package com.norvalia;

/** Layout resource ids, each the generated R field of the same name. */
public final class LayoutIds {
    public static final int home = R.layout.home;
    public static final int listview_raw = R.layout.listview_raw;
    public static final int oser_dynamic_detail = R.layout.oser_dynamic_detail;
    public static final int oser_dynamic_opt = R.layout.oser_dynamic_opt;
}
