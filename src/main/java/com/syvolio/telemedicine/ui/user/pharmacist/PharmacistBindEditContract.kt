/*
 * Declares the work for binding or editing a pharmacist's registration and practice details. This
 * covers image upload, submitting a new binding or an edit under an audit id, loading existing
 * data to prefill the form, and loading area data for the province and city choices.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.mvp.IView
import okhttp3.MultipartBody

/**
 *
 * @Description:    药师绑定/修改
 */

interface PharmacistBindEditContract {

    interface Presenter {
        /**
         * The same type value travels back in setCaseImage alongside the uploaded record.
         */
        fun uploadPic(file: MultipartBody.Part, type: Int)

        /**
         * Dates are passed as strings, and the practicing area is passed as both a code and a name
         * for the province and for the city.
         */
        fun bindPharmacist(
                pharmacistId: Int,
                registrationCertUrls: List<String>,
                registrationCertNo: String,
                registrationCertOrgan: String,
                registrationCertDate: String,
                registrationCertRegisterDate: String,
                registrationCertFirstDate: String,
                registrationCertExpireDate: String,
                practicingClass: Int,
                practicingScope: String,
                practicingUnit: String,
                practicingProvinceCode: String,
                practicingProvinceName: String,
                practicingCityCode: String,
                practicingCityName: String
        )

        /**
         * Takes the same fields as bindPharmacist plus a leading auditId.
         */
        fun editBindPharmacist(
                auditId: Int,
                pharmacistId: Int,
                registrationCertUrls: List<String>,
                registrationCertNo: String,
                registrationCertOrgan: String,
                registrationCertDate: String,
                registrationCertRegisterDate: String,
                registrationCertFirstDate: String,
                registrationCertExpireDate: String,
                practicingClass: Int,
                practicingScope: String,
                practicingUnit: String,
                practicingProvinceCode: String,
                practicingProvinceName: String,
                practicingCityCode: String,
                practicingCityName: String
        )

        fun requestPharmacistBindInfo(pharmacistId: Int)

        /**
         * Loads by auditId, while requestPharmacistBindInfo loads by pharmacistId.
         */
        fun requestAuditPharmacistInfo(auditId: Int)

        fun getAreaJson()
    }

    interface View : IView {

        fun setCaseImage(record: UploadPatientRecord, type: Int)

        fun bindPharmacistSuccess()

        /**
         * The presenter calls this only with a bean it received.
         */
        fun initEditData(pharmacistBean: PharmacistBean)

        /**
         * The province list may arrive as null, so the view has to handle that case.
         */
        fun getAreaJsonSuccess(data: MutableList<ProvinceModel>?)
    }
}
