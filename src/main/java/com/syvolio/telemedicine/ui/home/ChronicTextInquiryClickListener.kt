/*
 * Handles taps on the chronic-disease text inquiry entry. A debounced tap passes through two
 * KickOutMgr callbacks and then opens a MedicineTypeDialog. The chosen medicine type, the text
 * scene and the chronic-disease department are written into HomeFragment's shared fields, which
 * other home actions also overwrite. The presenter then verifies the service.
 */
package com.syvolio.telemedicine.ui.home

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.manager.KickOutMgr
import com.syvolio.telemedicine.ui.dialog.MedicineTypeDialog
import com.syvolio.telemedicine.util.lastClickTime
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class ChronicTextInquiryClickListener(private val targetView: View,
                                      private val clickInterval: Long,
                                      private val fragment: HomeFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val now = System.currentTimeMillis()
        // Debounce check: with clickInterval 500 and a last click at 1000, a tap at 1400 is
        // dropped and a tap at 1600 passes. Checkable views skip the interval check.
        if (now - targetView.lastClickTime > clickInterval || targetView is Checkable) {
            targetView.lastClickTime = now

            val v = (targetView as TextView)
            KickOutMgr.requestPharmacistCallbackState(fragment) {
                KickOutMgr.verifyKickOut {
                    XPopup.Builder(fragment.mContext).asCustom(
                        MedicineTypeDialog(fragment.mContext).setOnSelectListener { popupView: BasePopupView, type: Int ->
                            // 标识慢病复诊问诊
                            fragment.mPresenter.setChronicDiseaseInquiry()
                            // 药品类型
                            fragment.mSelectedMedicineType = type
                            // 问诊类型：图文问诊
                            fragment.mSelectedInquiryType = InquiryType.Scene.TEXT
                            // 科室
                            fragment.mSelectedDepartmentId = Department.ID_CHRONIC_DISEASE
                            // This runs last so that the presenter reads fields already set above.
                            // It is given the scene that was just assigned.
                            fragment.mPresenter.verifyInquiryService(fragment.mSelectedInquiryType)
                        }).show()
                }
            }
        }
    }

}
