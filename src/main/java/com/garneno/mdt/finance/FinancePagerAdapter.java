/*
 * Serves a caller-supplied list of fragments as pager pages, taking the page count and each page
 * directly from that list, which setItemsFragments replaces as a whole.
 */
package com.garneno.mdt.finance;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FinancePagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> itemsFragments = new ArrayList<>();

    public void setItemsFragments(Fragment... itemsFragments) {
        this.itemsFragments.clear();
        this.itemsFragments.addAll(Arrays.asList(itemsFragments));
    }

    public FinancePagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page's fragment reaches RESUMED; the other pages
        // stay at most STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return itemsFragments.get(position);
    }

    /**
     * Left empty without calling super, so pages moved out of range are not detached or removed by
     * the adapter.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return itemsFragments.size();
    }
}
