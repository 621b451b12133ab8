/*
 * Binds one chronic-disease prescription to a list row: a status label with its own colour,
 * inquiry id, date, patient with age, diagnosis and drugs. Drug output depends on drugClass: one
 * class gets a single joined text line with a dose count, while any other class gets a nested list
 * with its own adapter. The detail and repeat buttons are registered as child clicks, so the
 * hosting screen's child-click listener handles them.
 */
package com.syvolio.telemedicine.ui.user.chronicdisease

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ChronicDiseaseMedicine
import com.syvolio.telemedicine.data.bean.ChronicDiseasePrescription
import java.text.DecimalFormat

internal class ChronicDiseasePrescriptionAdapter : BaseQuickAdapter<ChronicDiseasePrescription, BaseViewHolder>(
    R.layout.item_chronic_disease_prescription){

    /**
     * Status values 1 to 4 pick entries 0 to 3 of the state string array. Any other status sets no
     * text or colour on the state view.
     */
    override fun convert(helper: BaseViewHolder, item: ChronicDiseasePrescription) {
        val stateText = mContext.resources.getStringArray(R.array.rx_states_chronic_disease)
        when (item.status) {
            1 -> {
                helper.setText(R.id.state, stateText[0])
                helper.setTextColor(R.id.state, mContext.resources.getColor(R.color.accent_purple_1))
            }
            2 -> {
                helper.setText(R.id.state, stateText[1])
                helper.setTextColor(R.id.state, mContext.resources.getColor(R.color.accent_green_1))
            }
            3 -> {
                helper.setText(R.id.state, stateText[2])
                helper.setTextColor(R.id.state, mContext.resources.getColor(R.color.accent_red))
            }
            4 -> {
                helper.setText(R.id.state, stateText[3])
                helper.setTextColor(R.id.state, mContext.resources.getColor(R.color.accent_1))
            }
        }

        helper.setText(R.id.inquiry_id, mContext.getString(R.string.chronic_disease_prescription_inquiry_id, item.interviewId))

        helper.setText(R.id.time, mContext.getString(R.string.chronic_disease_prescription_date, item.inquiryTime))

        // A null patientName shows "-，-". When both age fields are 0, only the name is shown.
        // Otherwise whole years win over months: age 0 and ageMonth 5 gives "name，5个月".
        helper.setText(R.id.patient, mContext.getString(R.string.chronic_disease_prescription_patient,
                item.patientName?.let {
            if (item.age == 0 &&
                    item.ageMonth == 0) {
                it
            } else {
                "$it，${
                if (item.age > 0)
                    "${item.age}岁"
                else
                    "${item.ageMonth}个月"
                }"
            }
        } ?: "-，-"
        ))

        helper.setText(R.id.diagnosis,
                mContext.getString(R.string.chronic_disease_prescription_diagnosis, item.diseaseName ?: "--"))

        // The dose count comes from the first drug's quantity and falls back to 1. Each dosage is
        // trimmed by formatChineseAmount, so 10.0 shows as "10".
        if ("中药" == item.drugClass) {
            helper.setGone(R.id.list, false)
            helper.setGone(R.id.chinese_drugs, true)
            val num = item.drugList?.firstOrNull()?.quantity ?: 1
            val chineseDrugs = item.drugList
                    ?.joinToString("，") { "${it.drugName} ${formatChineseAmount(it.dosage?.toFloat() ?: 1f)}${it.specification}" }
            helper.setText(R.id.chinese_drugs, "$chineseDrugs，配${num}付")
        } else {
            helper.setGone(R.id.list, true)
            helper.setGone(R.id.chinese_drugs, false)
            val list = helper.getView<RecyclerView>(R.id.list)
            // A new nested adapter is built and attached on every bind, so the list always shows
            // this item's drugList.
            val adapter = object :
                    BaseQuickAdapter<ChronicDiseaseMedicine, BaseViewHolder>(
                            R.layout.item_chronic_disease_prescription_drugs) {

                override fun convert(helper: BaseViewHolder, tem: ChronicDiseaseMedicine?) {
                    helper.run {
                        tem?.let {
                            setText(R.id.tv_drugs, "${it.drugName ?: ""}   ${it.specification ?: ""}")
                            setText(R.id.tv_drugs_num, if (it.quantity != null) "x ${tem.quantity}" else "")
                        }
                    }
                }
            }
            adapter.setNewData(item.drugList)
            list.adapter = adapter
        }

        // The reason row is visible only when reason is non-empty. Its text is still set in every
        // case.
        helper.setGone(R.id.tv_unqualified_reason, !TextUtils.isEmpty(item.reason))
        helper.setText(R.id.tv_unqualified_reason, "不合格原因 ${item.reason}")

        helper.addOnClickListener(R.id.btn_detail, R.id.btn_again)
    }

    /**
     * The pattern keeps at most three decimals and drops trailing zeros: 2.50 gives "2.5".
     */
    private fun formatChineseAmount(amount: Float): String {
        val formatter: DecimalFormat = DecimalFormat()
        formatter.applyPattern("#.###")
        return formatter.format(amount)
    }

}
