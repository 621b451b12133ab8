/*
 * Defines the MVP pair for the physician detail screen: the presenter loads a service count and
 * verifies inquiry conditions from a scene and coordinates, and the view shows the count and then
 * either proceeds or explains why an inquiry cannot start.
 */
package com.syvolio.telemedicine.ui.home.physician

import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.mvp.IView

interface PhysicianDetailContract {

    interface View : IView {
        fun updateServiceCount(count: Int)
        fun gotoMedicineSearchActivity()
        /**
         * 检测位置权限，若无权限弹窗申请权限
         * 若有权限直接通过权限回调进行下一步操作
         */
        fun checkLocationPermission()
        fun showSelectAddressDialog()
        fun showLocationOutsideDialog(isClerk: Boolean, canEdit: Boolean, address: String?)

    }

    interface Presenter {
        fun requestServiceCount(physician: Physician)
        fun verifyInquiryConditions(inquiryType: InquiryType.Scene, lng: Double, lat: Double)
        fun verifyInquiryService(inquiryType: InquiryType.Scene)
    }

}
