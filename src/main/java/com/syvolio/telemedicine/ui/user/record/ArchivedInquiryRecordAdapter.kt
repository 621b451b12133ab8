/*
 * Binds one archived inquiry record to a list row. The state badge depends on filterId: filters -1
 * and 3 show the inquiry state, and filter 2 shows the prescription state, each taken from a
 * string array with a fixed colour. The rest of the row shows the channel and external order
 * number (only for channel value 2), the record id, and the time formatted by the cached
 * pharmacy's setting. It also shows the patient's name with age, the physician, and an icon for
 * the inquiry type.
 */
package com.syvolio.telemedicine.ui.user.record

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryRecord
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.util.CacheUtil

/**
 * filterId is fixed for the adapter's lifetime and picks which state the badge reports; any value
 * other than -1, 2 or 3 leaves the badge as the recycled row had it.
 */
class ArchivedInquiryRecordAdapter(
    private var filterId: Int,
    data: MutableList<InquiryRecord>?
) : BaseQuickAdapter<InquiryRecord, BaseViewHolder>(R.layout.item_archived_inquiry_record, data) {

    /**
     * A null item leaves the row unchanged.
     */
    override fun convert(helper: BaseViewHolder, item: InquiryRecord?) {
        item?.let {
            val mContext = this.mContext

            val inquiryStateNames = mContext.resources.getStringArray(R.array.inquiry_states)
            val rxStateNames = mContext.resources.getStringArray(R.array.inquiry_rx_states)
            // -1 and 3 show the inquiry state, 2 shows the prescription state
            when (filterId) {
                -1,
                3 -> when (it.inquiryState) {
                    // In this library setGone(id, true) makes the view visible and false hides it,
                    // so the badge appears only for recognised states.
                    2 -> helper.setGone(R.id.state, true)
                        .setText(R.id.state, inquiryStateNames[0])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_green_1))
                    3 -> helper.setGone(R.id.state, true)
                        .setText(R.id.state, inquiryStateNames[1])
                        .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray_1))
                    else -> helper.setGone(R.id.state, false)
                }

                2 -> {
                    when (it.rxState) {
                        // Prescription states do not map to array indices in order: states 3, 4
                        // and 5 use indices 4, 3 and 2, while 1, 2, 6 and 7 use 0, 1, 5 and 6, so
                        // the array needs at least seven entries.
                        1 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[0])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_1))
                        2 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[1])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_purple_1))
                        3 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[4])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray_1))
                        4 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[3])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_green_1))
                        5 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[2])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_blue_1))
                        6 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[5])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_gray_1))
                        7 -> helper.setGone(R.id.state, true)
                            .setText(R.id.state, rxStateNames[6])
                            .setTextColor(R.id.state, mContext.resColor(R.color.accent_indigo_1))
                        else -> helper.setGone(R.id.state, false)
                    }
                }
            }

            // The channel and external order lines are visible only when interviewChannelValue is
            // exactly 2; their text is still set for every row, with a dash placeholder when the
            // value is null.
            helper.setGone(R.id.tv_channel, it.interviewChannelValue != null && it.interviewChannelValue == 2)
                .setGone(R.id.tv_external_order_number, it.interviewChannelValue != null && it.interviewChannelValue == 2)
                .setText(
                    R.id.tv_channel,
                    mContext.getString(R.string.inquiry_record_channel, it.interviewChannel ?: "——")
                )
                .setText(
                    R.id.tv_external_order_number,
                    mContext.getString(R.string.inquiry_record_ext_order, it.orderId ?: "——")
                )
                .setText(R.id.inquiry_id, mContext.getString(R.string.inquiry_record_id, it.id))
                .setText(
                    R.id.time, CacheUtil.getPharmacy()?.inquiryTimeFormat?.let { format ->
                        if (format == 0) {
                            // Format setting 0 shows the date alone. Any other setting, or a
                            // missing cached pharmacy or setting, shows the date with start and
                            // end times, and each null part becomes --.
                            mContext.getString(R.string.inquiry_record_time_ymd, it.date ?: "--")
                        } else {
                            mContext.getString(
                                R.string.inquiry_record_time,
                                it.date ?: "--",
                                it.timeStart ?: "--",
                                it.timeEnd ?: "--"
                            )
                        }
                    } ?: kotlin.run {
                        mContext.getString(
                            R.string.inquiry_record_time,
                            it.date ?: "--",
                            it.timeStart ?: "--",
                            it.timeEnd ?: "--"
                        )
                    }
                )
                .setText(
                    R.id.patient_name, mContext.getString(
                        R.string.inquiry_record_patient_name,
                        when {
                            // Example: age 0 and month 5 gives "name，5个月"; age 3 gives "name，3岁"
                            // whatever the month; age and month both 0 give the bare name.
                            it.patientName == null -> "-，-"
                            it.patientAge == 0 && it.patientMonth == 0 -> it.patientName
                            else -> "${it.patientName}，" + if (it.patientAge > 0)
                                "${it.patientAge}岁"
                            else
                                "${it.patientMonth}个月"
                        }
                    )
                )
                .setText(
                    R.id.physician_name, mContext.getString(
                        R.string.inquiry_record_physician_name,
                        it.physicianName ?: "——"
                    )
                )
                .setImageResource(
                    R.id.type, when (it.inquiryType) {
                        // Types 1 and 3 share the video icon, and types 2 and 4 share the text
                        // icon; any other type passes resource id 0.
                        1 -> R.drawable.ic_inquiry_video_small
                        2 -> R.drawable.ic_inquiry_text_small
                        3 -> R.drawable.ic_inquiry_video_small
                        4 -> R.drawable.ic_inquiry_text_small
                        else -> 0
                    }
                )
                .setTextColor(R.id.inquiry_id, mContext.resColor(R.color.on_surface_weak_2))
        }
    }

}
