package com.syvolio.telemedicine.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Unlike LazyFragmentPagerAdapter, every page the pager keeps is resumed, not only the current one.
 */
class NoLazyFragmentPagerAdapter<T : Fragment>(fm: FragmentManager, private val mFragments: MutableList<T>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): T = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so changes to mFragments
        // appear.
        return POSITION_NONE
    }
}
