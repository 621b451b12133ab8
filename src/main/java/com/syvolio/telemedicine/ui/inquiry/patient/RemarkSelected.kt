/*
 * Picker callback that copies the first option's t value into the remark field. It writes an empty
 * string when t is null and ignores the second and third options.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import androidx.appcompat.widget.AppCompatEditText
import com.garneno.rzui.picker.LinkageBean
import com.syvolio.telemedicine.R

class RemarkSelected(private val activity: PatientInfoInputErpActivity) :
    (LinkageBean<String>, LinkageBean<String>, LinkageBean<String>) -> Unit {
    override fun invoke(firstOption: LinkageBean<String>, secondOption: LinkageBean<String>, thirdOption: LinkageBean<String>) {
        activity.findViewById<AppCompatEditText>(R.id.v_remark).setText(firstOption.t ?: "")
    }
}
