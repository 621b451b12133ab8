/*
 * Routes to the approval manager screen with the given ApprovalNotTreatedNum attached as a
 * serializable extra, usable wherever a one-argument callback is expected.
 */
package com.garneno.mdt.ui.dashboard

import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.common.bean.ApprovalNotTreatedNum

internal object ApprovalNotTreatedNumNavigator: (ApprovalNotTreatedNum) -> Unit {
    override fun invoke(notTreatedNum: ApprovalNotTreatedNum) {
        ARouter.getInstance().build("/mdt/erpInfo/approval/ErpApprovalMangerActivity")
            .withSerializable("approvalNotTreatedNum", notTreatedNum)
            .navigation()

    }
}
