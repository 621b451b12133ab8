/*
 * Click listener that behaves just like MemberDetailClickListener, routing to member detail with
 * the member's memberId.
 */
package com.garneno.mdt.ui.dashboard

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.common.bean.VisitMemberItem

/**
 * Holds one member, so a separate instance is made per clicked item.
 */
internal class MemberDetailClickListener2(private val visitMemberItem: VisitMemberItem) : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/mdt/member/MemberDetailActivity").withString("memberId", visitMemberItem.memberId).navigation()
    }
}
