/*
 * Centre popup with two tabs that switch the picture between an outpatient-case image and a
 * digital-prescription image. Each tab's selected flag, its underline view and the image are
 * changed together in the click handlers, and the OK button only dismisses.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.widget.ImageView
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.CenterPopupView
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.RView

class PatientCaseTipDialog(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.view_xpopup_patient_case_tip

    override fun onCreate() {
        super.onCreate()
        // The outpatient tab starts selected; the image is not set here, so the layout's own
        // drawable is what shows first.
        findViewById<RTextView>(R.id.v_outpatient_case).isSelected = true
        findViewById<RTextView>(R.id.v_digital_prescription).isSelected = false
        findViewById<RView>(R.id.v_outpatient_case_select).visibility = VISIBLE
        // INVISIBLE rather than GONE keeps the hidden underline's space, so the tabs do not shift
        // when switching.
        findViewById<RView>(R.id.v_digital_prescription_select).visibility = INVISIBLE

        findViewById<RTextView>(R.id.v_outpatient_case).setOnClickListener {
            // Tapping the tab that is already selected does nothing, which avoids reloading the
            // same image.
            if (findViewById<RTextView>(R.id.v_outpatient_case).isSelected) {
                return@setOnClickListener
            }
            findViewById<RTextView>(R.id.v_outpatient_case).isSelected = true
            findViewById<RTextView>(R.id.v_digital_prescription).isSelected = false
            findViewById<RView>(R.id.v_outpatient_case_select).visibility = VISIBLE
            findViewById<RView>(R.id.v_digital_prescription_select).visibility = INVISIBLE
            findViewById<ImageView>(R.id.v_image).setImageResource(R.drawable.bg_outpatient_case)
        }

        findViewById<RTextView>(R.id.v_digital_prescription).setOnClickListener {
            if (findViewById<RTextView>(R.id.v_digital_prescription).isSelected) {
                return@setOnClickListener
            }
            // This mirrors the outpatient handler with the flags reversed; if you change one
            // handler, change the other as well.
            findViewById<RTextView>(R.id.v_outpatient_case).isSelected = false
            findViewById<RTextView>(R.id.v_digital_prescription).isSelected = true
            findViewById<RView>(R.id.v_outpatient_case_select).visibility = INVISIBLE
            findViewById<RView>(R.id.v_digital_prescription_select).visibility = VISIBLE
            findViewById<ImageView>(R.id.v_image).setImageResource(R.drawable.bg_digital_prescription)
        }

        findViewById<RTextView>(R.id.v_ok).setOnClickListener {
            dismiss()
        }
    }
}
