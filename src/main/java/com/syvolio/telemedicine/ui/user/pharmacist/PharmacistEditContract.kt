/*
 * Defines the contract between the pharmacist add and edit screen and its presenter. The presenter
 * either creates a pharmacist with addPharmacist or updates one with editPharmacist. Both take the
 * same profile, qualification certificate, registration certificate and practicing fields, and
 * editing adds an auditId first. Dates and years are plain Strings, certificate images are lists
 * of URL strings, and categories such as jobTitle and the certificate and practicing classes are
 * Ints. The practicing province and city are each sent as a code and a name. Loading calls fill
 * the screen: audit or pharmacist info goes to initEditData, the area tree to getAreaJsonSuccess,
 * and the job titles to getJobTitleSuccess. The phone check reports to checkPharmacistPhoneSuccess
 * or checkPharmacistPhoneFail with a message. uploadPic and setCaseImage both carry an Int type
 * next to the upload data.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import com.syvolio.telemedicine.data.bean.JobTitleModel
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.ProvinceModel
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.mvp.IView
import okhttp3.MultipartBody

interface PharmacistEditContract {

    /**
     * Callbacks the presenter uses to hand loaded data and results back to the screen. Most data
     * arguments are nullable, so implementations must handle null.
     */
    interface View : IView {
        /**
         * 初始化编辑数据
         */
        fun initEditData(pharmacistBean: PharmacistBean?)

        /**
         * 更新药师信息成功
         */
        fun updatePharmacistSuccess()

        /**
         * 获取地区全部Json
         */
        fun getAreaJsonSuccess(data: List<ProvinceModel>?)

        /**
         * Patient records Data
         * 患者示例图
         */
        fun setCaseImage(record: UploadPatientRecord?,type:Int)

        /**
         * 验证药师电话号码成功
         */
        fun checkPharmacistPhoneSuccess()

        /**
         * 验证药师电话号码失败
         */
        fun checkPharmacistPhoneFail(msg: String?)

        /**
         * 获取执业类别
         */
        fun getJobTitleSuccess(data: List<JobTitleModel>?)


    }

    /**
     * Requests the screen can make. Nearly all of them take plain values, and only
     * checkPharmacistSettledPhone accepts nullable ids and phone.
     */
    interface Presenter {
        /**
         * 药师新增
         */
        fun addPharmacist(
            name: String,
            gender: Int,
            phone: String,
            idCard: String,
            dateOfBirth: String,
            email: String,
            jobTitle: Int,
            goodAt: String,
            yearsOfWork: String,
            head: String,
            qualificationCertUrls: List<String>,
            qualificationCertNo: String,
            qualificationCertManageNo: String,
            qualificationCertClass: Int,
            qualificationCertDate: String,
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
         * 药师修改
         */
        fun editPharmacist(
            auditId: Int,
            name: String,
            gender: Int,
            phone: String,
            idCard: String,
            dateOfBirth: String,
            email: String,
            jobTitle: Int,
            goodAt: String,
            yearsOfWork: String,
            head: String,
            qualificationCertUrls: List<String>,
            qualificationCertNo: String,
            qualificationCertManageNo: String,
            qualificationCertClass: Int,
            qualificationCertDate: String,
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
         * 获取地区全部Json
         */
        fun getAreaJson()

        /**
         *  图片上传
         */
        fun uploadPic(
            file: MultipartBody.Part,
            type:Int
        )

        /**
         * 逆向审核信息
         */
        fun requestAuditPharmacistInfo(auditId: Int)

        /**
         * 药师信息信息
         */
        fun requestPharmacistInfo(pharmacistId: Int)

        /**
         * 判断药师电话号码是否存在
         */
        fun checkPharmacistSettledPhone(cardId: String?, phone: String?, auditId: Int?)

        /**
         * 获取执业类别
         */
        fun getJobTitle()
    }
}
