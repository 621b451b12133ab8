/*
 * Supplies a caller-set list of fragments to a view pager, and only the current page is resumed.
 * setItemsFragments replaces the whole list, getItem and getCount read that list by position, and
 * destroyItem is overridden empty so the base removal never runs.
 */
package com.garneno.mdt.adminOperation;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OperationPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> itemsFragments = new ArrayList<>();

    public OperationPagerAdapter(FragmentManager fm) {
        super(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Replaces the list rather than appending to it, and does not notify the pager, so the caller
     * must refresh the pager for a new count to show.
     */
    public void setItemsFragments(Fragment... itemsFragments) {
        this.itemsFragments.clear();
        this.itemsFragments.addAll(Arrays.asList(itemsFragments));
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from the list.
        return itemsFragments.get(position);
    }

    @Override
    public int getCount() {
        return itemsFragments.size();
    }

    // Fragments are kept alive instead of being detached.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
