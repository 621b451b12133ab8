/*
 * On click, opens the return-visit dialog for the member's phone number inside the dashboard
 * fragment's activity.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.garneno.mdt.common.bean.VisitMemberItem
import com.garneno.mdt.common.utils.dialogReturnVisit

internal class ReturnVisitClickListener(
    private val visitMemberItem: VisitMemberItem,
    private val fragment: DashboardFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // A null phone makes the click do nothing at all.
        visitMemberItem.phone?.let { mobile ->
            dialogReturnVisit(fragment.requireActivity(), mobile)
        }
    }
}
