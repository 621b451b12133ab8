/*
 * Serves a fixed list of fragments to a ViewPager by position, with the page count equal to the
 * list size.
 */
package com.garneno.mdt.employee.merchantshare;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garneno.mdt.common.base.BaseFragment;

import java.util.List;

/**
 * 微店推广的两页（微店首页、营销页），标题由 TabLayout 设置。
 */
public class MerchantSharePagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> data;

    public MerchantSharePagerAdapter(FragmentManager fm, List<BaseFragment> data) {
        // Only the page on screen is moved to resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.data = data;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // An out-of-range position throws from List.get.
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data.size();
    }
}
