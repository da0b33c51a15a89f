/*
 * Supplies the pages of the wallet's tabbed pager, with the transactions page at position 0 and
 * the statistics page at position 1. The page count comes from the caller through totalTabs. The
 * context and both toolbars are stored, but the paging logic does not use them.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Tab;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class WalletTabAdapter extends FragmentPagerAdapter {

    private Context myContext;
    int totalTabs;
    Toolbar Transactions_toolbar,Statistics_toolbar;

    public WalletTabAdapter(final Context context, final FragmentManager fm, final int totalTabs, final Toolbar Transactions_toolbar, final Toolbar Statistics_toolbar) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
        this.Transactions_toolbar=Transactions_toolbar;
        this.Statistics_toolbar=Statistics_toolbar;

    }

    // this is for fragment tabs
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for pages it has not already created, so a new
        // fragment is built here and then reused.
        switch (position) {
            case 0:
                return new Wallet_Transactions();
            case 1:
                return new Wallet_Statistics();
            default:
                return null;
        }
    }
    // this counts total number of tabs
    @Override
    public int getCount() {
        // Only positions 0 and 1 produce a fragment, so totalTabs must not exceed 2, or getItem
        // returns null for the extra pages.
        return totalTabs;
    }
}
