/*
 * Binds each selected diagnosis to its row in the diagnosis list, showing the alias when one is
 * set and the stored disease text otherwise.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis

class DiagnosisAdapter : BaseQuickAdapter<MedicineDiagnosis, BaseViewHolder>(R.layout.item_diagnosis_new) {

    override fun convert(helper: BaseViewHolder, item: MedicineDiagnosis?) {
        item?.run {
            // A null or blank alias falls back to diseaseStr, so an alias of "   " still shows the
            // disease text.
            helper.setText(R.id.v_diagnosis, if (this.diseaseAlias.isNullOrBlank()) this.diseaseStr else this.diseaseAlias)
        }
    }
}
