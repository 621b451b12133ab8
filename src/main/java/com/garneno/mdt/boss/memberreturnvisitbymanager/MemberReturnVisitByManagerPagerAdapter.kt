/*
 * Backs the manager return-visit pager with two tabs. tabTitles gives each position a type and a
 * title, and getItem creates the matching fragment: statistics at position 0, not-yet-visited
 * otherwise.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.garneno.mdt.boss.memberreturnvisitbymanager.noreturnvisit.NoReturnVisitFragment
import com.garneno.mdt.boss.memberreturnvisitbymanager.statistics.MemberStatisticsFragment

/**
 * @Description 管理员回访-adapter
 */
class MemberReturnVisitByManagerPagerAdapter(fm :FragmentManager) : FragmentStatePagerAdapter(fm){

    companion object {
        /**
         * Order must match getItem: index 0 is type 1 (statistics) and index 1 is type 2 (not
         * visited).
         */
        internal val tabTitles = listOf(
            VisitTab(
                1, "统计数据"
            ),
            VisitTab(
                2, "未回访"
            ),
        )
    }

    class VisitTab(
        var type: Int,
        var text: String,
    )

    override fun getItem(position: Int): Fragment {
        /**
         * Any position other than 0 yields NoReturnVisitFragment.
         */
        return if (position == 0) MemberStatisticsFragment.newInstance()
        else NoReturnVisitFragment.newInstance()
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return tabTitles.get(position).text
    }

    /**
     * 获取当前显示的TAB id
     */
    fun getCurrentId(position: Int): Int {
        // Maps a pager position to its tab type, e.g. position 1 gives 2; a position outside the
        // list throws.
        return tabTitles[position].type
    }
}
