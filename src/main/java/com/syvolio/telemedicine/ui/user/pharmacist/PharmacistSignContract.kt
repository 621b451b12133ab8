/*
 * Sign screen contract: the presenter loads a pharmacist and uploads a multipart file part; the
 * view receives the pharmacist and the uploaded record.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.mvp.IView
import okhttp3.MultipartBody

interface PharmacistSignContract {
    interface View : IView {
        fun updatePharmacistSign(bean: PharmacistBean)
        fun setCaseImage(record: UploadPatientRecord)
    }

    interface Presenter {
        fun requestPharmacistSign(pharmacistId: Int)
        fun uploadPic(file: MultipartBody.Part)
    }
}
