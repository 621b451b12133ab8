/*
 * Pager adapter over a mutable list of fragments, where each page position maps straight to a list
 * index.
 */
package com.garneno.mdt.boss.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> itemsFragments;

    public MainPagerAdapter(FragmentManager fm) {
        // With this behavior only the current page's fragment reaches resumed; the other pages
        // stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        itemsFragments = new ArrayList<>();
    }

    /**
     * Replaces the whole list. Neither this method nor addFragment calls notifyDataSetChanged.
     */
    public void setItemsFragments(Fragment... items) {
        this.itemsFragments.clear();
        this.itemsFragments.addAll(Arrays.asList(items));
    }

    public void addFragment(Fragment fragment) {
        this.itemsFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return itemsFragments.get(position);
    }

    @Override
    public int getCount() {
        return itemsFragments.size();
    }
}
