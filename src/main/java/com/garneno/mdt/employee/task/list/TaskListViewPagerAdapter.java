/*
 * Serves pages straight from the list it was given: position indexes the list, and the count is
 * the list's size.
 */
package com.garneno.mdt.employee.task.list;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.garneno.mdt.common.base.BaseFragment;

import java.util.List;

/**
 * 任务列表各状态页（待开始、进行中、已结束）的分页适配器，标题由 TabLayout 设置。
 */
public class TaskListViewPagerAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> fragments;

    public TaskListViewPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // With this behavior only the visible page reaches RESUMED, and the other pages stay at
        // STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
