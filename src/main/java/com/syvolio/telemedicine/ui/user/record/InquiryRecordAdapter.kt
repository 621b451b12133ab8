/*
 * Binds each InquiryRecord to one row of the inquiry record list. convert first works out whether
 * the signing path applies. It then sets the status label from the prescription state when
 * filterId is 2, or from the inquiry state when filterId is -1 or 3. Next it fills in the channel,
 * id, time, patient and physician text, then shows or hides the action buttons and picks the type
 * icon. Button taps go to the adapter's child-click listener, and a tap on the row opens the
 * detail screen only for a paid order. filterId is a var and is read at every bind, so rows show a
 * new value once they are bound again.
 */
package com.syvolio.telemedicine.ui.user.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.util.CacheUtil

/**
 * 问诊记录 adapter
 * @param filterId 筛选条件id
 */
class InquiryRecordAdapter(var filterId: Int, data: List<InquiryRecord>?) :
    BaseQuickAdapter<InquiryRecord, BaseViewHolder>(R.layout.item_inquiry_record_new, data) {

    override fun convert(helper: BaseViewHolder, item: InquiryRecord?) {
        // A null item leaves the row exactly as it was bound before.
        item ?: return
        val res = mContext.resources
        // Both arrays are loaded again on every bind, and each index used below must exist in
        // them.
        val inquiryStates = res.getStringArray(R.array.inquiry_states)
        val inquiryRxStates = res.getStringArray(R.array.inquiry_rx_states)
        // This is true only when the pharmacist does not audit, the rx state is 4 or 5 and at
        // least one signature is null or blank; it is used only to decide whether btn_sign is
        // shown.
        var rxPageWay = false
        // 非店员审方，处方状态为4或5，且任一签名为空
        if (!item.isClerkAuditRx && (item.rxState == 5 || item.rxState == 4) &&
            (item.deploySignature.isNullOrBlank() || item.approveSignature.isNullOrBlank())
        ) {
            rxPageWay = true
        }
        // With filterId 2 the label shows the prescription state, and setGone(..., true) makes the
        // view visible.
        if (filterId == 2) {
            when (item.rxState) {
                1 -> {
                    helper.setGone(R.id.state, true)
                        .setText(R.id.state, inquiryRxStates[0])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_1))
                }
                2 -> {
                    helper.setGone(R.id.state, true)
                        .setText(R.id.state, inquiryRxStates[1])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_purple_1))
                }
                // State 3 takes array entry 4 and state 4 takes entry 3, so the array order does
                // not follow the state numbers.
                3 -> {
                    helper.setGone(R.id.state, true)
                        .setText(R.id.state, inquiryRxStates[4])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray_1))
                }
                4 -> {
                    helper.setGone(R.id.state, true)
                        .setText(R.id.state, inquiryRxStates[3])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_green_1))
                }
                // In state 5, clerk-audited records show a fixed literal instead of array entry 2.
                5 -> helper.setGone(R.id.state, true)
                    .setText(R.id.state, if (item.isClerkAuditRx) "需打印签名" else inquiryRxStates[2])
                    .setTextColor(R.id.state, mContext.resColor(R.color.accent_blue_1))
                6 -> helper.setGone(R.id.state, true)
                    .setText(R.id.state, inquiryRxStates[5])
                    .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray_1))
                7 -> helper.setGone(R.id.state, true)
                    .setText(R.id.state, inquiryRxStates[6])
                    .setTextColor(R.id.state, mContext.resColor(R.color.accent_indigo_1))
                else -> helper.setGone(R.id.state, false)
            }
        } else if (filterId == -1 || filterId == 3) {
            // Only inquiry states 2 and 3 get a label, and every other state hides the view.
            when (item.inquiryState) {
                2 -> helper.setGone(R.id.state, true)
                    .setText(R.id.state, inquiryStates[0])
                    .setTextColor(R.id.state, mContext.resColor(R.color.accent_green_1))
                3 -> helper.setGone(R.id.state, true)
                    .setText(R.id.state, inquiryStates[1])
                    .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray_1))
                else -> helper.setGone(R.id.state, false)
            }
        }
        // 处理问诊渠道
        helper.setGone(R.id.tv_channel, item.interviewChannelValue == 2)
            .setGone(R.id.tv_external_order_number, item.interviewChannelValue == 2)
            .setText(
                R.id.tv_channel,
                mContext.getString(
                    R.string.inquiry_record_channel,
                    item.interviewChannel ?: "——"
                )
            )
            .setText(
                R.id.tv_external_order_number,
                mContext.getString(R.string.inquiry_record_ext_order, item.orderId ?: "——")
            )

        // The id label is always redrawn in the same weak colour, and the time format depends on
        // the cached pharmacy setting.
        helper.setText(R.id.inquiry_id, mContext.getString(R.string.inquiry_record_id, item.id))
            .setText(
                R.id.time,
                if (CacheUtil.pharmacy?.inquiryTimeFormat == 0) {
                    mContext.getString(R.string.inquiry_record_time_ymd, item.date ?: "--")
                } else {
                    // When the pharmacy is null, inquiryTimeFormat is null and not equal to 0, so
                    // this full date and time form is used.
                    mContext.getString(
                        R.string.inquiry_record_time,
                        item.date ?: "--", item.timeStart ?: "--", item.timeEnd ?: "--"
                    )
                }
            )
            .setText(
                R.id.patient_name,
                mContext.getString(
                    R.string.inquiry_record_patient_name,
                    item.patientName?.let {
                        // When both age and month are 0 only the name is shown; name A with age 0
                        // and month 3 gives "A，3个月", age 5 gives "A，5岁", and a null name gives
                        // "-，-".
                        if (item.patientAge == 0 && item.patientMonth == 0) {
                            it
                        } else
                            "$it，${if (item.patientAge > 0) "${item.patientAge}岁" else "${item.patientMonth}个月"}"
                    } ?: "-，-"
                )
            )
            .setText(
                R.id.physician_name,
                mContext.getString(R.string.inquiry_record_physician_name, item.physicianName ?: "——")
            )
            .setGone(R.id.btn_sign, filterId == 2 && item.payOrderState != 0 && rxPageWay)
            .setGone(
                R.id.btn_pay,
                item.payOrderState == 0 || item.isShowAgainInquiry
            )
            .setGone(
                R.id.btn_modify,
                item.inquiryState == 2 && CacheUtil.pharmacy?.modifyRxFlag == 1
            )
            .setGone(R.id.btn_invalidate, item.inquiryState == 2)
            .setImageResource(
                R.id.type, when (item.inquiryType) {
                    // Types 1 and 3 share the video icon and types 2 and 4 share the text icon,
                    // while any other type passes resource 0.
                    1 -> R.drawable.ic_inquiry_video_small
                    2 -> R.drawable.ic_inquiry_text_small
                    3 -> R.drawable.ic_inquiry_video_small
                    4 -> R.drawable.ic_inquiry_text_small
                    else -> 0
                }
            )
            .setTextColor(R.id.inquiry_id, mContext.resColor(R.color.on_surface_weak_2))
            .setText(
                R.id.btn_pay,
                mContext.getString(if (item.isShowAgainInquiry) R.string.pay_btn_pay_4 else R.string.pay_btn_pay_1)
            )
        // btn_sign is shown only when filterId is 2, the order is paid and rxPageWay is true.
        // btn_pay is shown when the order is unpaid or isShowAgainInquiry is set, and its text
        // switches on that same flag. btn_modify needs inquiryState 2 and modifyRxFlag 1, and
        // btn_invalidate needs inquiryState 2.
        helper.addOnClickListener(R.id.btn_sign)
        helper.addOnClickListener(R.id.btn_pay)
        helper.addOnClickListener(R.id.btn_modify)
        helper.addOnClickListener(R.id.btn_invalidate)
        // A payOrderState of 0 counts as unpaid, so it shows a toast; any other value opens the
        // detail screen with the id and inquiry state.
        helper.itemView.setOnClickListener {
            if (item.payOrderState != 0) {
                InquiryDetailNewActivity.launch(mContext, item.id, item.inquiryState)
            } else {
                mContext.showToast(R.string.inquiry_record_need_pay)
            }
        }
    }
}
