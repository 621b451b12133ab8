/*
 * Attaches a BasePageAdapter to a ViewPager2 and returns the pager so calls can be chained.
 */
@file:JvmName("BasePageAdapterKt")

package com.garneno.mdt.common.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindingFragment(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
): ViewPager2 {
    // Keeps every page alive off screen, and is skipped for an empty list because ViewPager2
    // rejects a limit of zero.
    if (fragments.isNotEmpty()) {
        offscreenPageLimit = fragments.size
    }
    adapter = BasePageAdapter(fm, lifecycle, fragments)
    return this
}
