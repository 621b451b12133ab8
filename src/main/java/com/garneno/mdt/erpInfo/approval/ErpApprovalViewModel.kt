/*
 * Drives the ERP bill approval screens: it loads one bill's detail, and approves or rejects a
 * single bill or a batch of bills. Approve and reject first open a remark dialog, and only when
 * the user confirms does the request go out through WdlmHttpNetwork. Results come back through
 * three LiveData fields that a screen observes, one per kind of action. Each flow first posts a
 * loading state, then the network callback replaces it with a success or error state. The ERP user
 * id for every request is taken from erpUserInfo.erpAgentId.
 */
package com.garneno.mdt.erpInfo.approval

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.KeyboardUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BasePageUiState
import com.garneno.mdt.common.base.BaseUiState
import com.garneno.mdt.common.bean.AppovalDetails
import com.garneno.mdt.common.bean.AppovalDetailsResp
import com.garneno.mdt.common.bean.ApprovalBillKey
import com.garneno.mdt.common.bean.ApprovalDetailItemReq
import com.garneno.mdt.common.bean.ApprovalDetailReq
import com.garneno.mdt.common.bean.AuditBillBatchReq
import com.garneno.mdt.common.bean.AuditBillBatchRespBean
import com.garneno.mdt.common.bean.AuditBillBatchRespData
import com.garneno.mdt.common.bean.AuditBillReq
import com.garneno.mdt.common.bean.AuditBillRespBean
import com.garneno.mdt.common.bean.AuditBillRespData
import com.garneno.mdt.common.http.WdlmHttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.view.CustomEditText
import com.garneno.mdt.erpInfo.bean.ErpBindInfoFromMdt

open class ErpApprovalViewModel : ViewModel() {

    /**
     * Holds the result of a single-bill audit. It becomes loading only once the remark dialog is
     * confirmed, then success or error from toAuditBillReq.
     */
    val operateState = MutableLiveData<BaseUiState<AuditBillRespData>>()

    //批量 同意 拒绝
    val operateBatchState = MutableLiveData<BaseUiState<AuditBillBatchRespData>>()

    //查询单据明细 单据详情
    val approvalDetail = MutableLiveData<BasePageUiState<AppovalDetails?>>()
    /**
     * Posts loading, then the bill detail or an error message to approvalDetail. hasMx chooses
     * between two network calls: with true, a line-item query is sent along with the header query;
     * with false, only the header is requested.
     */
    fun getApprovalDetail(
        approvalType: String,
        billNo: String,
        erpType: Int,
        erpUserInfo: ErpBindInfoFromMdt,
        isLoading: Boolean = true,
        hasMx: Boolean = true
    ) {
        // Replaces any earlier success or error, so observers see only the state of this request.
        // Both callbacks below always reset isLoading to false, whatever was passed in.
        approvalDetail.value = BasePageUiState(isLoading = isLoading)
        // erpAgentId is sent inside the request body and also passed on its own to the network
        // call.
        val approvalDetailReq = ApprovalDetailReq(approvalType, billNo, erpType, erpUserInfo.erpAgentId)
        if (hasMx) {
            // Asks for page 1 with a page size of 1, so at most one line-item row is requested
            // alongside the header.
            val approvaldetailItemReq = ApprovalDetailItemReq(
                pageIndex = 1,
                pageSize = 1,
                approvalType = approvalType,
                billno = billNo,
                erpType = erpType,
                erpUserid = erpUserInfo.erpAgentId
            )
            WdlmHttpNetwork.getApprovalDetail(
                approvalDetailReq,
                approvaldetailItemReq,
                erpUserInfo.erpAgentId,
                OnRequestSuccess<AppovalDetailsResp> { response ->
                    approvalDetail.value = BasePageUiState(
                        isLoading = false,
                        isSuccess = response.data
                    )
                },
                OnRequestException { msg, code ->
                    approvalDetail.value = BasePageUiState(isLoading = false, isError = msg)
                }
            )
        } else {
            // Header-only variant. Its success and error handling matches the branch above.
            WdlmHttpNetwork.getApprovalDetailOnly(
                approvalDetailReq,
                erpUserInfo.erpAgentId,
                OnRequestSuccess<AppovalDetailsResp> { response ->
                    approvalDetail.value = BasePageUiState(
                        isLoading = false,
                        isSuccess = response.data
                    )
                },
                OnRequestException { msg, code ->
                    approvalDetail.value = BasePageUiState(isLoading = false, isError = msg)
                }
            )
        }
    }

    /**
     * operationType picks the dialog prompt. AGREE (0) asks the user to confirm and add a remark,
     * REFUSE (1) asks for a rejection reason, and any other value shows "-". If the dialog is
     * cancelled, no state is posted and no request is made.
     */
    fun toAuditBill(
        context: Context,
        billNo: String,
        approvalType: String,
        erpType: Int,
        erpUserInfo: ErpBindInfoFromMdt,
        operationType: Int
    ) {
        val remarkDisplay = when (operationType) {
            AGREE -> {
                "请确认是否同意并添加备注"
            }

            REFUSE -> {
                "请输入驳回理由"
            }

            else -> "-"
        }

        // The loading state is set only after the user taps the positive button, and just before
        // the request starts.
        showRemarkInputPopup(context, doPositive = { remark ->
            operateState.value = BaseUiState(
                isLoading = true
            )
            toAuditBillReq(billNo, approvalType, erpType, erpUserInfo, operationType, remark)
        }, title = remarkDisplay)
    }

    /**
     * Sends one audit request with the remark typed in the dialog and turns the reply into
     * operateState.
     */
    private fun toAuditBillReq(
        billNo: String,
        approvalType: String,
        erpType: Int,
        erpUserInfo: ErpBindInfoFromMdt,
        operationType: Int,
        remark: String,
        useSize: Int = 1
    ) {
        val auditBillReq = AuditBillReq(
            approvalType = approvalType,
            billNo = billNo,
            erpType = erpType,
            erpUserid = erpUserInfo.erpAgentId,
            operationType = operationType,
            remark = remark
        )

        WdlmHttpNetwork.toAuditBill(
            auditBillReq,
            erpUserInfo.erpAgentId,
            OnRequestSuccess<AuditBillRespBean> { result ->
                if (result.data == null) {
                    // A reply with no data still counts as success. It is reported with an
                    // AuditBillRespData whose approvalType and nextBillNo are both null, so
                    // observers always get a payload on success.
                    operateState.value = BaseUiState<AuditBillRespData>(
                        isSuccess = AuditBillRespData(
                            approvalType = null,
                            nextBillNo = null
                        )
                    )
                } else {
                    operateState.value = BaseUiState<AuditBillRespData>(
                        isSuccess = result.data
                    )
                }
            },
            OnRequestException { msg, code ->
                operateState.value = BaseUiState(
                    isError = msg
                )
            },
        )
    }

    /**
     * Batch version of toAuditBill. Every key in approvalBillKeys is sent in one request, and all
     * of them share the same operationType and remark.
     */
    fun toBatchAuditBill(
        context: Context,
        approvalBillKeys: List<ApprovalBillKey>,
        erpType: Int,
        erpUserInfo: ErpBindInfoFromMdt,
        operationType: Int
    ) {
        val remarkDisplay = when (operationType) {
            AGREE -> {
                "请确认是否同意并添加备注"
            }

            REFUSE -> {
                "请输入驳回理由"
            }

            else -> "-"
        }
        // The batch request is built inside the confirm callback, because the remark only exists
        // once the user has entered it.
        showRemarkInputPopup(context, doPositive = { remark ->
            operateBatchState.value = BaseUiState(
                isLoading = true
            )
            val auditBillBatchReq = AuditBillBatchReq(
                billNoList = approvalBillKeys,
                erpType = erpType,
                erpUserid = erpUserInfo.erpAgentId,
                operationType = operationType,
                remark = remark
            )
            toBatchAuditBillReq(auditBillBatchReq, erpUserInfo)
        }, title = remarkDisplay)
    }

    private fun toBatchAuditBillReq(
        auditBillBatchReq: AuditBillBatchReq,
        erpUserInfo: ErpBindInfoFromMdt,
        useSize: Int = 1
    ) {

        // Unlike the single-bill path, result.data is passed through as it is, with no substitute
        // for a missing payload.
        WdlmHttpNetwork.toBatchAuditBill(
            auditBillBatchReq,
            erpUserInfo.erpAgentId,
            OnRequestSuccess<AuditBillBatchRespBean> { result ->
                operateBatchState.value = BaseUiState<AuditBillBatchRespData>(
                    isSuccess = result.data
                )
            },
            OnRequestException { msg, code ->
                operateBatchState.value = BaseUiState(
                    isError = msg,
                )
            },
        )
    }

    /**
     * Shows the remark dialog from dialog_remark_basic_input. It hands the trimmed text to
     * doPositive, or calls doNegative on cancel. Nothing is checked here, so an empty remark is
     * passed on as an empty string.
     */
    @SuppressLint("CheckResult")
    private fun showRemarkInputPopup(
        context: Context,
        title: String = "",
        content: CharSequence = "",
        hintContent: CharSequence = "",
        negativeText: String = "取消",
        positiveText: String = "确定",
        doNegative: () -> Unit = {},
        doPositive: (String) -> Unit = {},  //点击确定后返回输入内容
        cancelable: Boolean = true
    ) {
        val dialog = MaterialDialog(context)

        dialog.customView(
            R.layout.dialog_remark_basic_input,
            scrollable = true,
            noVerticalPadding = true,
            horizontalPadding = false
        )
        dialog.cornerRadius(6f)  // 设置圆角
        dialog.cancelable(cancelable)

        val customView = dialog.getCustomView()
        val tvTitle: TextView = customView.findViewById(R.id.tv_title)
        val etContent: CustomEditText = customView.findViewById(R.id.et_content)
        val tvNegative: TextView = customView.findViewById(R.id.tv_negative)
        val tvPositive: TextView = customView.findViewById(R.id.tv_positive)
        val vDivider: View = customView.findViewById(R.id.v_divider)

        // 根据标题内容决定是否显示 tvTitle
        if (title.isNullOrEmpty()) {
            // The default empty title hides the title view completely, rather than leaving a blank
            // row.
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        // Hint and initial text are applied only when they are non-empty, so the layout's own
        // values stay otherwise.
        if (hintContent.isNotEmpty()) etContent.hint = hintContent
        if (content.isNotEmpty()) etContent.setText(content)

        // 根据按钮文字决定是否显示 tvNegative 和 vDivider
        if (negativeText.isNullOrEmpty()) {
            // The divider is hidden together with the negative button, so no separator is left
            // beside a lone positive button.
            tvNegative.visibility = View.GONE
            vDivider.visibility = View.GONE
        } else {
            tvNegative.visibility = View.VISIBLE
            vDivider.visibility = View.VISIBLE
            tvNegative.text = negativeText
        }
        tvPositive.text = positiveText

        // 设置事件监听器
        tvNegative.setOnClickListener {
            // The dialog is dismissed before the callback runs, so the callback acts after the
            // dialog is gone.
            dialog.dismiss()
            doNegative()
        }

        tvPositive.setOnClickListener {
            dialog.dismiss()
            // Input is trimmed, so "  ok " arrives as "ok", and whitespace-only input becomes "".
            doPositive(etContent.text.toString().trim())
        }

        // 显示软键盘
        KeyboardUtils.showSoftInput(etContent)

        // 显示对话框
        dialog.show()
    }

    companion object {
        /**
         * Used as operationType values, both to choose the dialog prompt and as the value sent in
         * audit requests.
         */
        const val AGREE = 0
        const val REFUSE = 1
    }
}
