package com.syvolio.telemedicine.ui.inquiry.patient

import androidx.appcompat.widget.AppCompatEditText
import com.garneno.rzui.picker.LinkageBean
import com.syvolio.telemedicine.R

class RemarkSelected(private val activity: PatientInfoInputErpActivity) :
    (LinkageBean<String>, LinkageBean<String>, LinkageBean<String>) -> Unit {
    override fun invoke(bean: LinkageBean<String>, bean1: LinkageBean<String>, bean2: LinkageBean<String>) {
        // Only the first column is used; a null value clears the remark field.
        activity.findViewById<AppCompatEditText>(R.id.v_remark).setText(bean.t ?: "")
    }
}
