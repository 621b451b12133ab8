/*
 * Handles a chosen age unit: when it differs from the unit shown, the typed age is cleared, the
 * new unit is shown and the guardian section is hidden. Choosing the same unit changes nothing.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView

class AgeUnitChangeHandler(
    private val activity: PatientInfoInputErpActivity
) : (BasePopupView, String) -> Unit {
    override fun invoke(popupView: BasePopupView, ageUnit: String) {
        //年龄单位选择改变时清空年龄
        if (activity.findViewById<TextView>(R.id.v_age_unit).text
                .toString() != ageUnit
        ) {
            activity.findViewById<EditText>(R.id.v_age).setText("")
            activity.findViewById<TextView>(R.id.v_age_unit).text =
                ageUnit
            // The guardian section is hidden along with the clear, so it never stays open while
            // the age field is empty.
            activity.findViewById<LinearLayout>(R.id.v_guardian_info).visibility =
                View.GONE
        }
    }
}
