/*
 * Popup callback for a successful submit that clears the name field and then puts focus back on it
 * with the soft keyboard.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.widget.EditText
import com.syvolio.telemedicine.R
import com.lxj.xpopup.core.BasePopupView

class SubmitSuccessListener(private val activity: PatientInfoInputActivity) :
    (BasePopupView) -> Unit {
    override fun invoke(view: BasePopupView) {
        //重置姓名输入框
        activity.findViewById<EditText>(R.id.v_name).setText("")
        // Focus is set after the field is cleared, so the cursor lands in an empty field.
        activity.showSoftInputGetFocus(activity.findViewById<EditText>(R.id.v_name))
    }

}
