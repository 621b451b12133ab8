/*
 * Binds each PatientInfo search result to a row showing name, gender, age and phone. Age shows
 * years when age is above zero, otherwise months; for example, age 0 and ageMonth 8 shows the
 * months form. A null item leaves the row untouched.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PatientInfo

class PatientResultAdapter : BaseQuickAdapter<PatientInfo, BaseViewHolder>(R.layout.item_patient_result) {
    override fun convert(helper: BaseViewHolder, item: PatientInfo?) {

        item?.let {
            val age = if (it.age > 0) {
                "${it.age}岁"
            } else {
                "${it.ageMonth}个月"
            }
            helper.setText(R.id.v_name_item, it.name)
                .setText(R.id.v_gender_item, it.sex)
                .setText(R.id.v_age_item, age)
                .setText(R.id.v_phone_item, it.phone)
        }
    }
}
