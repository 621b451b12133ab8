/*
 * Opens the member detail route, passing the memberId of the VisitMemberItem held since
 * construction; the view passed to onClick is ignored.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.common.bean.VisitMemberItem

class MemberDetailClickTwo(
    private val visitMemberItem: VisitMemberItem) : View.OnClickListener {
    override fun onClick(it: View) {
        ARouter.getInstance().build("/mdt/member/MemberDetailActivity").withString("memberId", visitMemberItem.memberId).navigation()
    }

}
