/*
 * Binds PrintInfo rows to item_print_rx, with the checkbox shown or hidden by isShow and its icon
 * set by isCheck. A full bind fills every field, while a bind with the "update_check" payload from
 * the activity redraws only the icon. tv_print clicks go to the activity's item child click
 * listener.
 */
package com.syvolio.telemedicine.ui.user.rxprint

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PrintInfo

class PrintRxAdapter : BaseQuickAdapter<PrintInfo, BaseViewHolder>(R.layout.item_print_rx) {

    override fun convert(helper: BaseViewHolder, item: PrintInfo?) {
        item?.let {
            // In this adapter's holder, setGone shows the view when the flag is true and hides it
            // otherwise.
            helper.setGone(R.id.iv_check, it.isShow)
            helper.setImageResource(R.id.iv_check, if (it.isCheck) R.drawable.mdt_ic_radio_check else R.drawable.mdt_ic_radio_uncheck)
            helper.setText(R.id.tv_num, "问诊号 ${it.interviewId}")
            helper.setText(R.id.tv_time, "时间  ${it.prescriptionDate}  ${it.prescriptionTime}")
            // A blank patient name shows "--" and leaves out the age.
            if (it.patientName.isEmpty()) {
                helper.setText(R.id.tv_patient_info, "患者  --")
            } else {
                helper.setText(R.id.tv_patient_info, "患者  ${it.patientName}，${it.age}")
            }
            helper.setText(R.id.tv_doc_name, "医生  ${it.doctorName}")

            // Registers tv_print so that its taps reach setOnItemChildClickListener in the
            // activity.
            helper.addOnClickListener(R.id.tv_print)
        }
    }

    override fun convertPayloads(helper: BaseViewHolder, item: PrintInfo?, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        for (payload in payloads as List<String>) {
            when (payload) {
                "update_check" -> {
                    helper.setImageResource(R.id.iv_check, if (item!!.isCheck) R.drawable.mdt_ic_radio_check else R.drawable.mdt_ic_radio_uncheck)
                }
            }
        }
    }
}
