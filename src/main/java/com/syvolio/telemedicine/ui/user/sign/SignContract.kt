/*
 * Declares the signature screen's steps: uploadPic's record reaches setCaseImage, and
 * uplaodPharmacistSign ends in uploadPharmacistSignSuccess.
 */
package com.syvolio.telemedicine.ui.user.sign

import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.mvp.IView
import okhttp3.MultipartBody

interface SignContract {

    interface View : IView {
        fun uploadPharmacistSignSuccess()

        fun setCaseImage(record: UploadPatientRecord)
    }

    interface Presenter {
        fun uplaodPharmacistSign(pharmacistId: Int, pharmacistSign: String)

        fun uploadPic(file: MultipartBody.Part)
    }
}
