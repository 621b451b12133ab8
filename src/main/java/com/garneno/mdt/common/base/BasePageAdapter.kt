/*
 * Feeds a fixed list of fragments to ViewPager2: the item count is the list size, and each
 * position returns the fragment stored at that index.
 */
package com.garneno.mdt.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class BasePageAdapter<T : Fragment>(fm: FragmentManager, lifecycle: Lifecycle, private val fragments: List<T>) :
    FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
