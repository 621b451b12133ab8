/*
 * Handles a click on a visit member by getting the save-visit-record dialog from ARouter with the
 * member's id and showing it over the dashboard.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.boss.employeevisit.SaveVisitRecordDialogFragment
import com.garneno.mdt.common.bean.VisitMemberItem

internal class FillRecordClickListener(
    private val visitMemberItem: VisitMemberItem,
    private val fragment: DashboardFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // navigation() returns the routed object, cast here to the dialog class, so this route
        // must resolve to a SaveVisitRecordDialogFragment or the cast throws.
        val saveVisitRecordDialogFragment =
            ARouter.getInstance().build("/mdt/member/SaveVisitRecordDialogFragment")
                .withString("memberId", visitMemberItem.memberId).navigation() as SaveVisitRecordDialogFragment
        // Shown through the dashboard fragment's parent manager under the tag fillRecord.
        saveVisitRecordDialogFragment.show(fragment.parentFragmentManager, "fillRecord")
    }
}
