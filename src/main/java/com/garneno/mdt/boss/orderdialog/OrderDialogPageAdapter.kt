/*
 * ViewPager adapter that serves fragments from a mutable list and lets pages be appended while it
 * is in use.
 */
package com.garneno.mdt.boss.orderdialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The constructor stores the caller's list itself, so changes made to it elsewhere also change the
 * pages. With this behavior flag, only the current page is resumed.
 */
class OrderDialogPageAdapter(fm: FragmentManager, private var pageList: MutableList<Fragment>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment {
        return pageList[position]
    }

    override fun getCount(): Int {
        return pageList.size
    }

    /**
     * notifyDataSetChanged makes the pager read the new count, so the appended page can be shown.
     */
    fun add(fragment: Fragment) {
        pageList.add(fragment)
        notifyDataSetChanged()
    }
}
