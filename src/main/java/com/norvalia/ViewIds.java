/*
 * Aliases for the generated view ids. BasePage looks up txtBalance; OSerDynamicOpt uses tabLayout
 * and optPager.
 */
package com.norvalia;

/** View ids, each the generated R field of the same name. */
public final class ViewIds {
    public static final int btnSubmit = R.id.btnSubmit;
    public static final int btnVerify = R.id.btnVerify;
    public static final int homeList = R.id.homeList;
    public static final int optPager = R.id.optPager;
    public static final int tabLayout = R.id.tabLayout;
    public static final int imgLogo = R.id.imgLogo;
    public static final int swipeRefresh = R.id.swipeRefresh;
    /**
     * updateBalanceView writes "Balance: Rs. " and the balance here on screens that have this
     * view.
     */
    public static final int txtBalance = R.id.txtBalance;
    public static final int detail_container = R.id.detail_container;
}
