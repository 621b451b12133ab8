/*
 * Picker callback for the guardian's ID card type: it shows the chosen name in the guardian type
 * field, then asks the activity to refresh the guardian ID hint and set up its input.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.widget.TextView
import com.garneno.rzui.picker.LinkageBean
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper

class GuardianIdCardTypeSelected(private val activity: PatientInfoInputErpActivity) :
    (
    LinkageBean<InquiryParamsHelper.IDCardEnum>,
    LinkageBean<InquiryParamsHelper.IDCardEnum>,
    LinkageBean<InquiryParamsHelper.IDCardEnum>
    ) -> Unit {
    override fun invoke(
        firstOption: LinkageBean<InquiryParamsHelper.IDCardEnum>,
        secondOption: LinkageBean<InquiryParamsHelper.IDCardEnum>,
        thirdOption: LinkageBean<InquiryParamsHelper.IDCardEnum>
    ) {
        // Only firstOption is read; the second and third options are ignored. The label is set
        // before the two activity calls run.
        activity.findViewById<TextView>(R.id.v_guardian_id_type).text = firstOption.showName
        activity.updateGuardianIdCardHint()
        activity.initGuardianIdCardInput()
    }
}
