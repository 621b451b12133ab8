/*
 * Supplies the two visit tabs: tabTitles fixes their order, titles and type codes, and getCount,
 * getPageTitle and getCurrentId all index into it. FragmentStatePagerAdapter creates pages on
 * demand and may destroy and recreate off-screen fragments from saved state.
 */
package com.garneno.mdt.boss.employeevisit

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class EmployeeVisitPagerAdapter(fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {

    class VisitTab constructor(var type: Int, var text: String)

    companion object {
        internal val tabTitles = listOf(
            VisitTab(1, "待回访会员"),
            VisitTab(2, "回访记录")
        )
    }

    /**
     * Position 0 gives the member list and any other position the record list, so a third entry in
     * tabTitles would show another VisitRecordFragment.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            VisitMemberFragment.newInstance()
        } else {
            VisitRecordFragment.newInstance()
        }
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabTitles[position].text
    }

    /**
     * Returns the type code, 1 or 2, of the tab at position; a position outside the list throws.
     */
    fun getCurrentId(position: Int): Int {
        return tabTitles[position].type
    }
}
