/*
 * Opens the member detail screen for the clicked visit member, sending its memberId as the
 * memberId string extra.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.common.bean.VisitMemberItem

/**
 * The member is captured at construction, so each row needs its own listener instance.
 */
internal class MemberDetailClickListener(private val visitMemberItem: VisitMemberItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/mdt/member/MemberDetailActivity").withString("memberId", visitMemberItem.memberId).navigation()
    }
}
