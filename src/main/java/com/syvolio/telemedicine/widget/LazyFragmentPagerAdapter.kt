/*
 * Pages a fixed list of fragments; only the visible page is resumed, and the others stop at
 * started.
 */
package com.syvolio.telemedicine.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class LazyFragmentPagerAdapter<T : Fragment>(fm: FragmentManager, private val mFragments: MutableList<T>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): T {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Makes the pager treat every page as gone on notifyDataSetChanged, so it rebuilds them
        // all.
        return POSITION_NONE
    }
}
