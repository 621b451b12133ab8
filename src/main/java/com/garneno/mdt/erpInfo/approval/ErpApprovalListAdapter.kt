/*
 * Binds one approval row for a list that has a multi-select mode and a tab for each approval
 * state. Code outside this class sets selectStatus and approvalState, and convert reads them, so a
 * change to either shows only after the rows are bound again. setGone(id, true) shows a view and
 * false hides it. The agree and overrule buttons are registered as child clicks, so the adapter's
 * child-click listener receives them.
 */
package com.garneno.mdt.erpInfo.approval

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.ErpApprovalListItem
import com.garneno.mdt.common.bean.ErpApprovalReqState
import com.garneno.mdt.common.bean.ErpApprovalState
import com.garneno.mdt.common.utils.approvalTimeFormat
import com.garneno.mdt.common.utils.timeFormatConversion

class ErpApprovalListAdapter : BaseQuickAdapter<ErpApprovalListItem, BaseViewHolder>(R.layout.item_erp_approval) {
    /**
     * In select mode every row shows the checkbox and hides the agree/overrule bar.
     */
    var selectStatus = false
    /**
     * This is compared with ErpApprovalReqState keys, while the row's own status is compared with
     * ErpApprovalState keys.
     */
    var approvalState: Int? = ErpApprovalReqState.pendingApproval.stateKey

    override fun convert(helper: BaseViewHolder, item: ErpApprovalListItem) {
        helper.addOnClickListener(R.id.rtv_agree, R.id.rtv_overrule)
        if (selectStatus) {
            helper.setGone(R.id.iv_check, true)
            helper.setGone(R.id.ll_item_operate, false)
            if (item.isCheck)
                helper.setBackgroundRes(R.id.iv_check, R.drawable.ic_check_blue_90)
            else helper.setBackgroundRes(R.id.iv_check, R.drawable.ic_uncheck_90)
        } else {
            helper.setGone(R.id.iv_check, false)
            // Outside select mode, the agree/overrule bar shows only on the pending tab.
            if (ErpApprovalReqState.pendingApproval.stateKey == approvalState)
                helper.setGone(R.id.ll_item_operate, true)
            else helper.setGone(R.id.ll_item_operate, false)
        }

        // On the pending tab the status stamp is hidden; on other tabs it follows currentStatus,
        // and an unknown status hides it.
        if (ErpApprovalReqState.pendingApproval.stateKey == approvalState)
            helper.setGone(R.id.iv_application_state, false)
        else {
            helper.setGone(R.id.iv_application_state, true)
            when (item.currentStatus) {
                ErpApprovalState.pendingApproval.stateKey -> {
                    helper.setBackgroundRes(R.id.iv_application_state, R.drawable.ic_text_approvaling)
                }
                ErpApprovalState.pass.stateKey -> {
                    helper.setBackgroundRes(R.id.iv_application_state, R.drawable.ic_text_pass)
                }
                ErpApprovalState.REFUSE.stateKey -> {
                    helper.setBackgroundRes(R.id.iv_application_state, R.drawable.ic_text_overrule)
                }
                else -> {
                    helper.setGone(R.id.iv_application_state, false)
                }
            }
        }

        // A missing applicant or type name shows as "-", so a null applicant with type "X" gives
        // "-的X".
        helper.setText(R.id.tv_application_personnel_type, "${item.applicantName ?: "-"}的${item.approvalTypeName
                ?: "-"}")
        helper.setText(R.id.tv_org_department, "${item.orgName ?: "-"}/${item.department ?: "-"}")

        // Each label hides together with its content when the text is null or empty, so a recycled
        // row never shows stale text.
        if (!TextUtils.isEmpty(item.summaryInfo)) {
            helper.setGone(R.id.tv_summary, true)
            helper.setGone(R.id.tv_summary_content, true)
            helper.setText(R.id.tv_summary_content, item.summaryInfo)
        } else {
            helper.setGone(R.id.tv_summary, false)
            helper.setGone(R.id.tv_summary_content, false)
        }

        if (!TextUtils.isEmpty(item.remark)) {
            helper.setGone(R.id.tv_remark, true)
            helper.setGone(R.id.tv_remark_content, true)
            helper.setText(R.id.tv_remark_content, item.remark)
        } else {
            helper.setGone(R.id.tv_remark, false)
            helper.setGone(R.id.tv_remark_content, false)
        }
        // approvalTimeFormat gets the item's time and "yyyy/MM/dd" as the pattern for times from a
        // previous year, and its result becomes the output format.
        helper.setText(R.id.tv_time_content, timeFormatConversion(item.applicationTime, conversFormat =
        approvalTimeFormat(item.applicationTime, lastYearConversFormat = "yyyy/MM/dd")))

        // This is set on every bind, so each recycled row's v_line uses a software layer.
        helper.getView<View>(R.id.v_line).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
