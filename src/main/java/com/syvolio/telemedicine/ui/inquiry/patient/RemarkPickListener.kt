/*
 * Picker callback that copies the value of the first chosen option into the remark field on the
 * patient info screen.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import androidx.appcompat.widget.AppCompatEditText
import com.garneno.rzui.picker.LinkageBean
import com.syvolio.telemedicine.R

class RemarkPickListener(private val activity: PatientInfoInputActivity) :
    (LinkageBean<String>, LinkageBean<String>?, LinkageBean<String>?) -> Unit {
    override fun invoke(firstOption: LinkageBean<String>, secondOption: LinkageBean<String>?, thirdOption: LinkageBean<String>?) {
        // A null value writes an empty string, which replaces any remark typed before, and the
        // other two options are ignored.
        activity.findViewById<AppCompatEditText>(R.id.v_remark).setText(firstOption.t ?: "")
    }

}
