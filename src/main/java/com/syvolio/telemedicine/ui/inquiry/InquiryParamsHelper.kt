/*
 * Builds the request parameter maps sent when an inquiry is verified or created, from patient,
 * drug, diagnosis and guardian data in InquiryRepository and the cached pharmacy and clerk in
 * CacheUtil. One private builder fills the shared fields, and each public create function calls it
 * and then adds or overwrites keys for its own flow. The chronic-disease department changes the
 * key names: drug maps gain lower-case duplicates and go under a separate list key, and guardian
 * photos are handled differently. A nested enum maps ID document types between numeric codes and
 * localized names.
 */
package com.syvolio.telemedicine.ui.inquiry

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.util.CacheUtil
import java.util.Objects

/**
 * 创建询诊参数
 */
object InquiryParamsHelper {

    /**
     * Returns a new map on each call, so callers may add keys freely. Nullable repository values
     * are stored as they are, so a key can be present with a null value.
     */
    private fun createBaseInquiryParams(): HashMap<String, Any?>{
        val params = hashMapOf<String, Any?>()
        val excellentInquiry = InquiryRepository.getExcellentInquiry()
        // The boolean flag is sent as 1 or 0.
        params["excellentInquiry"] = if (excellentInquiry) 1 else 0
        params["interviewType"] = InquiryRepository.getInquiryType()
        // Chronic-disease inquiries send department type 1. Every other department sends the id
        // from getDepartmentIdWithErp, not the plain department id.
        params["departmentType"] = if (InquiryRepository.getDepartmentId()  == Department.ID_CHRONIC_DISEASE) 1 else InquiryRepository.getDepartmentIdWithErp()
        params["phone"] = InquiryRepository.getPatientPhone()
        params["name"] = InquiryRepository.getPatientName()
        params["age"] = InquiryRepository.getPatientAge()
        params["ageMonth"] = InquiryRepository.getPatientMonth()
        params["weight"] = InquiryRepository.getPatientWeight()
        params["sex"] = InquiryRepository.getPatientGender()
        params["covid19Close"] = InquiryRepository.getCovidContactFlag()
        params["abnormalLiverFunction"] = InquiryRepository.getLiverFlag()
        params["liverInfo"] = InquiryRepository.getLiverHistory()
        params["abnormalKidneyFunction"] = InquiryRepository.getRenalFlag()
        params["kidneyInfo"] = InquiryRepository.getRenalHistory()
        params["pregnancyBreastfeeding"] = InquiryRepository.getPregnantFlag()
        // Falls back to 0 when no clerk is cached. createTextInquiryParams later writes this same
        // key again.
        params["clerkId"] = CacheUtil.getClerk()?.clerkId ?: 0

        // The identity number is added only when it is non-blank, so otherwise the key is absent
        // rather than empty.
        if (!InquiryRepository.getResidentId().isNullOrBlank()){
            params["idCard"] = InquiryRepository.getResidentId()
        }

        // Drug fields are added only when the unbound-filtered list is non-empty, but the entries
        // sent come from erpBindMedicineConsolidation. The first of those entries decides the drug
        // type for the whole list, so that list must have an element whenever this check passes.
        if (InquiryRepository.getMedicinesByFilterUnbound().size > 0){
            val medicineConsolidationList = InquiryRepository.erpBindMedicineConsolidation()
            params["drugType"] = medicineConsolidationList[0].type
            if (medicineConsolidationList[0].type == 2){ //中药
                // Every entry here must carry a non-null chinese item. A null one throws at the !!
                // dereference.
                val chineseDrugList = arrayListOf<Map<String, Any?>>()
                for (item in medicineConsolidationList){
                    val chineseDrug = hashMapOf<String, Any?>()
                    chineseDrug["drugId"] = item.chinese!!.id
                    chineseDrug["drugName"] = item.chinese!!.name
                    //慢性病询诊这里单独赋值
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                        chineseDrug["drugid"] = item.chinese!!.id
                        chineseDrug["drugname"] = item.chinese!!.name
                        chineseDrug["usage"] = InquiryRepository.getChronicDiseaseChineseUsage()
                        chineseDrug["totalDosage"] = InquiryRepository.getChronicDiseaseChineseDosage()
                        chineseDrug["frequency"] = InquiryRepository.getChronicDiseaseChineseFrequency()
                        chineseDrug["quantity"] = InquiryRepository.getMedicineSetAmount()
                        // For chronic disease, dosage holds the per-drug amount and quantity holds
                        // the set amount. The other branch swaps them. In both branches, ERP
                        // departments use erpMapSumAmount instead of amount.
                        chineseDrug["dosage"] =
                            if (InquiryRepository.isErpDepartment()){
                                item.chinese!!.erpMapSumAmount
                            } else {
                                item.chinese!!.amount
                            }
                    } else {
                        chineseDrug["quantity"] =
                            if (InquiryRepository.isErpDepartment()){
                                item.chinese!!.erpMapSumAmount
                            } else {
                                item.chinese!!.amount
                            }
                        chineseDrug["dosage"] = InquiryRepository.getMedicineSetAmount()
                    }
                    chineseDrug["spuDrugId"] = item.chinese!!.spuId
                    chineseDrug["specification"] = item.chinese!!.unit
                    chineseDrugList.add(chineseDrug)
                }
                // The set count is also sent once at the top level, whatever the department.
                params["set"] = InquiryRepository.getMedicineSetAmount()
                // Chronic disease puts the list under prescriptiondruglist and other departments
                // under chineseDrugs. Example: a chronic-disease inquiry with two herbal items
                // sends prescriptiondruglist with two maps and no chineseDrugs key.
                if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE){
                    params["prescriptiondruglist"] = chineseDrugList
                }else {
                    params["chineseDrugs"] = chineseDrugList
                }
            }else{
                // Any type other than 2 is built as western drugs. Each entry's western item must
                // be non-null, and its packages value is force-unwrapped for packingUnit.
                val westernDrugList = arrayListOf<HashMap<String, Any?>>()
                for (item in medicineConsolidationList){
                    val westernDrug = hashMapOf<String, Any?>()
                    westernDrug["drugId"] = item.western!!.id
                    // ERP departments send the summed ERP amount as the drug count, and the others
                    // send the plain amount.
                    westernDrug["drugNum"] = if (InquiryRepository.isErpDepartment()) item.western!!.erpMapSumAmount else item.western!!.amount
                    westernDrug["packingUnit"] = item.western!!.packages!!
                    westernDrug["dosage"] = item.western!!.dosage
                    westernDrug["frequency"] = item.western!!.frequency
                    westernDrug["usage"] = item.western!!.usage
                    //慢性病询诊这里单独赋值
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                        westernDrug["drugname"] = item.western!!.name
                        westernDrug["specification"] = item.western!!.spec
                        westernDrug["quantity"] = if (InquiryRepository.isErpDepartment()) item.western!!.erpMapSumAmount else item.western!!.amount
                        westernDrug["packages"] = item.western!!.packages
                        westernDrug["drugid"] = item.western!!.id
                    }
                    westernDrugList.add(westernDrug)
                }
                // Example: a non-chronic inquiry with three western entries sends drugList with
                // three maps and no prescriptiondruglist.
                if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE){
                    params["prescriptiondruglist"] = westernDrugList
                }else {
                    params["drugList"] = westernDrugList
                }
            }
        }
        params["allergicFlag"] = InquiryRepository.getAllergyFlag()
        // The allergy flag is always sent, but the history text is added only when the flag equals
        // 1.
        if (InquiryRepository.getAllergyFlag() == 1){
            params["allergicHistory"] = InquiryRepository.getAllergyHistory()
        }
        val diagnosis = InquiryRepository.getDiagnosis()
        if (diagnosis != null){
            params["diseaseRelationId"] = diagnosis.id
        }
        val secondaryDiagnoses = InquiryRepository.getSecondaryDiagnoses()
        // Secondary diagnoses are sent as a list of ids only. A null or empty list leaves the key
        // out.
        if (!secondaryDiagnoses.isNullOrEmpty()){
            params["diseaseRelationIdList"] = secondaryDiagnoses.map {
                it.id
            }
        }
        params["remark"] = InquiryRepository.getRemark()
        // For chronic disease, the guardian name and ID are sent when needed, no uploadTempIds key
        // is written, and the chronic image list is sent unchanged. Other departments always send
        // uploadTempIds and put the guardian ID photo in front of the image list.
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
            if (needGuardianInfo(InquiryRepository.getPatientAge())){
                params["guardianName"] = InquiryRepository.getGuardianName()
                params["guardianIdCard"] = InquiryRepository.getGuardianId()
                val guardianPhotoTempIdList = arrayListOf<Int>() //监护人上传图片id集合
                val guardianPhotoUrlList = arrayListOf<String?>() //监护人上传图片路径
                //监护人身份证
                if (!InquiryRepository.getPatientRecordImg().isNullOrBlank()){
                    guardianPhotoTempIdList.add(InquiryRepository.getPatientRecordId())
                    guardianPhotoUrlList.add(InquiryRepository.getPatientRecordImg())
                }
            }
            params["patientRecordFilepaths"] = InquiryRepository.getChronicDiseaseImgList()
            params["initialDiagnosis"] = InquiryRepository.getChronicDiseaseDiagnosis()
        } else {
            val guardianPhotoTempIdList = arrayListOf<Int>() //监护人上传图片id集合
            val guardianPhotoUrlList = arrayListOf<String?>() //监护人上传图片路径
            if (needGuardianInfo(InquiryRepository.getPatientAge())){
                params["guardianName"] = InquiryRepository.getGuardianName()
                params["guardianIdCard"] = InquiryRepository.getGuardianId()
                //监护人身份证
                if (!InquiryRepository.getPatientRecordImg().isNullOrBlank()){
                    guardianPhotoTempIdList.add(InquiryRepository.getPatientRecordId())
                    guardianPhotoUrlList.add(InquiryRepository.getPatientRecordImg())
                }
            }
            // Always present for non-chronic departments. It is empty when no guardian is needed
            // or no guardian photo was uploaded.
            params["uploadTempIds"] = guardianPhotoTempIdList
            // The guardian photo, when present, comes first, followed by the chronic-disease
            // images. Example: one guardian photo plus two record images gives a three-element
            // path list.
            guardianPhotoUrlList.addAll(InquiryRepository.getChronicDiseaseImgList())
            params["patientRecordFilepaths"] = guardianPhotoUrlList
        }
        return params
    }

    /**
     * 智能询诊视频校验参数
     */
    fun createSmartVideoVerifyParams() : HashMap<String, Any?>{
        // Carries the shared fields without type or orderNum. The pharmacy id falls back to 0, and
        // provinceCode is left out when no pharmacy is cached.
        val params = createBaseInquiryParams()

        params["pharmacyId"] = CacheUtil.getPharmacy()?.pharmacyId ?: 0
        params["resourceType"] = 3
        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy != null){
            params["provinceCode"] = pharmacy.provinceCode
        }
        return params
    }

    /**
     * 智能询诊视频参数
     */
    fun createSmartVideoInquiryParams(inquiryId: Int) : HashMap<String, Any?>{
        // Uses type 2 and carries the inquiry id as interviewId. orderNum is added only when the
        // ERP order number is non-blank.
        val params = createBaseInquiryParams()
        params["type"] = 2
        params["interviewId"] = inquiryId
        params["pharmacyId"] = CacheUtil.getPharmacy()?.pharmacyId ?: 0
        params["resourceType"] = 3
        if (!InquiryRepository.getErpOrderNum().isNullOrBlank()){
            params["orderNum"] = InquiryRepository.getErpOrderNum()
        }
        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy != null){
            params["provinceCode"] = pharmacy.provinceCode
        }
        return params
    }

    /**
     * 视频询诊参数
     */
    fun createVideoInquiryParams() : HashMap<String, Any?> {
        // Video requests use type 1 and add patientType and imageTextToVideo. imageTextToVideo is
        // read from the pharmacy's imageToVideo and falls back to 0.
        val params = createBaseInquiryParams()

        params["resourceType"] = 3
        params["type"] = 1
        params["patientType"] = 2
        params["pharmacyId"] = CacheUtil.getPharmacy()?.pharmacyId ?: 0
        params["imageTextToVideo"] = CacheUtil.getPharmacy()?.imageToVideo ?: 0
        if (!InquiryRepository.getErpOrderNum().isNullOrBlank()){
            params["orderNum"] = InquiryRepository.getErpOrderNum()
        }
        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy != null){
            params["provinceCode"] = pharmacy.provinceCode
        }

        return params
    }

    /**
     * 文字询诊参数
     */
    fun createTextInquiryParams() : HashMap<String, Any?> {
        // Text requests also send the pharmacy name (an empty string when none is cached) and a
        // fixed pharmacyType. clerkId is set again to the value the base builder stored.
        val params = createBaseInquiryParams()

        params["resourceType"] = 3
        params["type"] = 2
        params["pharmacyId"] = CacheUtil.getPharmacy()?.pharmacyId ?: 0
        params["pharmacyName"] = CacheUtil.getPharmacy()?.pharmacyName ?: ""
        params["pharmacyType"] = 2
        params["clerkId"] = CacheUtil.getClerk()?.clerkId ?: 0

        if (!InquiryRepository.getErpOrderNum().isNullOrBlank()){
            params["orderNum"] = InquiryRepository.getErpOrderNum()
        }

        val pharmacy = CacheUtil.getPharmacy()
        if (pharmacy != null){
            params["provinceCode"] = pharmacy.provinceCode
        }

        return params
    }

    /**
     * 是否需要监护人一系列信息
     */
    fun needGuardianInfo(age: Int) : Boolean{
        // Patients under 6 always need a guardian. Outside chronic disease, a pharmacy with
        // guardianLimitFlag 1 raises the threshold to guardianLimitAge. Example: with a limit age
        // of 14, age 10 returns true for a non-chronic department but false for chronic disease.
        if (age < 6){
            return true
        }
        if (InquiryRepository.getDepartmentId() != Department.ID_CHRONIC_DISEASE) {
            if (CacheUtil.getPharmacy()?.guardianLimitFlag == 1) {
                if (age < CacheUtil.getPharmacy()?.guardianLimitAge ?: 0) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Display names are resolved from string resources once, when the enum class is initialized,
     * and are not read again afterwards.
     */
    enum class IDCardEnum(val type: Int, val typeName: String){
        ID_CARD(1,
            Objects.requireNonNull(App.getApp().getString(R.string.patient_info_id_card), "getApp().getString(R.string.patient_info_id_card) must not be null")),
        HONG_KONG_ID_CARD(2,
            Objects.requireNonNull(App.getApp().getString(R.string.patient_info_hong_kong_id_card), "getApp().getString(R.str…t_info_hong_kong_id_card) must not be null")),
        MACAU_ID_CARD(3,
            Objects.requireNonNull(App.getApp().getString(R.string.patient_info_macau_id_card), "getApp().getString(R.str…tient_info_macau_id_card) must not be null")),
        TAIWAN_ID_CARD(4,
            Objects.requireNonNull(App.getApp().getString(R.string.patient_info_taiwan_id_card), "getApp().getString(R.str…ient_info_taiwan_id_card) must not be null"));

        companion object{
            /**
             * Names that match no constant fall back to ID_CARD's code 1.
             */
            fun getIDCardType(typeName: String) : Int{
                return when(typeName){
                    ID_CARD.typeName -> ID_CARD.type
                    HONG_KONG_ID_CARD.typeName -> HONG_KONG_ID_CARD.type
                    MACAU_ID_CARD.typeName -> MACAU_ID_CARD.type
                    TAIWAN_ID_CARD.typeName -> TAIWAN_ID_CARD.type
                    else -> ID_CARD.type
                }
            }

            /**
             * Codes that match no constant fall back to ID_CARD's name, so a name and code convert
             * both ways only for the four known values.
             */
            fun getIDCardName(type: Int) : String{
                return when(type){
                    ID_CARD.type -> ID_CARD.typeName
                    HONG_KONG_ID_CARD.type -> HONG_KONG_ID_CARD.typeName
                    MACAU_ID_CARD.type -> MACAU_ID_CARD.typeName
                    TAIWAN_ID_CARD.type -> TAIWAN_ID_CARD.typeName
                    else -> ID_CARD.typeName
                }
            }
        }
    }
}
