/*
 * Declares the presenter and view contract for adding or editing a pharmacy drug from text fields
 * and two optional multipart file parts; the view hears back through success or failure callbacks
 * carrying an optional message.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.mvp.IView

import okhttp3.MultipartBody

interface NewRegisterModifyContact {
    interface Presenter {
        /**
         * tempId is the one parameter update takes beyond those of insert.
         */
        fun updatePharmacyDrug(
            tempId: Int,
            drugName: String,
            manufacturer: String,
            specification: String,
            approvalNumber: String,
            pharmacyFile: MultipartBody.Part?,
            explainFile: MultipartBody.Part?
        )

        fun insertPharmacyDrug(
            drugName: String,
            manufacturer: String,
            specification: String,
            approvalNumber: String,
            pharmacyFile: MultipartBody.Part?,
            explainFile: MultipartBody.Part?
        )
    }

    interface View : IView {
        fun modifyDrugSuccess(msg: String?)

        fun modifyDrugFailure(msg: String?)
    }
}
