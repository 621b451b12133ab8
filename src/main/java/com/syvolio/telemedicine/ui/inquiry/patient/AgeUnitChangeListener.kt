/*
 * Callback for an XPopup selection that receives the chosen age-unit text and compares it with the
 * unit label on the patient info screen, resetting the dependent fields only when the two differ.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView

/**
 * Clears the age input and hides the guardian info when the age unit changes.
 */
class AgeUnitChangeListener(private val activity: PatientInfoInputActivity) :
    (BasePopupView, String) -> Unit {


    override fun invoke(view: BasePopupView, content: String) {
        // Picking the unit that is already shown leaves the typed age and the guardian section as
        // they are.
        if (activity.findViewById<TextView>(R.id.v_age_unit).text.toString() != content) {
            // The age is cleared before the new unit label is set, so a number typed under the old
            // unit does not stay paired with the new one.
            activity.findViewById<EditText>(R.id.v_age).setText("")
            activity.findViewById<TextView>(R.id.v_age_unit).text = content
            activity.findViewById<LinearLayout>(R.id.v_guardian_info).visibility = View.GONE
        }
    }
}
