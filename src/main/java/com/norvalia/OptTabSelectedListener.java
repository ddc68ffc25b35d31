/*
 * Moves the OSerDynamicOpt view pager to the selected tab and logs a name for the first three
 * tabs. Unselecting or reselecting a tab does nothing.
 */
package com.norvalia;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

class OptTabSelectedListener implements TabLayout.OnTabSelectedListener {
    final OSerDynamicOpt opt;

    OptTabSelectedListener(OSerDynamicOpt opt) {
        this.opt = opt;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        opt.viewPager.setCurrentItem(tab.getPosition());
        String tabName;
        switch (tab.getPosition()) {
            case 0:
                tabName = "TAB1";
                break;
            case 1:
                tabName = "TAB2";
                break;
            case 2:
                tabName = "TAB3";
                break;
            // Tab positions 3 and higher return here without logging, but the pager has already
            // moved to them.
            default:
                return;
        }

        Log.e("TAG", tabName);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
