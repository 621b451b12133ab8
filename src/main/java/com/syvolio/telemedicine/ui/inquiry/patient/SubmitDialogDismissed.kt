/*
 * Popup callback that clears the name field, then focuses it and shows the soft keyboard through
 * the activity. The popup argument is unused.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.widget.EditText
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView

class SubmitDialogDismissed(
    private val activity: PatientInfoInputErpActivity
) : (BasePopupView) -> Unit{
    override fun invoke(it: BasePopupView) {
        activity.findViewById<EditText>(R.id.v_name).setText("")
        activity.showSoftInputGetFocus(activity.findViewById<EditText>(R.id.v_name))
    }
}
