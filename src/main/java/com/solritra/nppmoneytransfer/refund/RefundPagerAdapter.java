/*
 * Gives the report's view pager a single page holding a RefundFragment over the whole transfer
 * list. Because getCount is 1, the pager asks getItem only for position 0, and each call builds a
 * new fragment.
 */
package com.solritra.nppmoneytransfer.refund;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.solritra.nppmoneytransfer.model.Beneficiary;

import java.util.ArrayList;

/** The report's one page: the list of transfers. */
public class RefundPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList<Beneficiary> transfers;

    public RefundPagerAdapter(FragmentManager manager, ArrayList<Beneficiary> transfers) {
        // Only the visible fragment reaches the resumed state; with one page, that is the only
        // fragment.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.transfers = transfers;
    }

    @Override
    public Fragment getItem(int position) {
        return RefundFragment.newInstance(transfers);
    }

    @Override
    public int getCount() {
        return 1;
    }
}
