/*
 * Holds the state of one inquiry in memory inside a singleton object whose accessors are exposed
 * as statics: the inquiry settings, patient details, diagnoses, ERP order data and the
 * prescription list. Screens fill it through the save, insert and add methods and read it back
 * through the getters. resetAll returns every group to its defaults before a new inquiry. Only the
 * scene type goes through CacheUtil; every other value lives in private fields of this object.
 * Only the medicine-list methods are synchronized on the object. In departments 17 and 18, list
 * edits swap the contents of existing slots instead of inserting or removing entries.
 */
package com.syvolio.telemedicine.data.source

import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.MedicineWestern
import com.syvolio.telemedicine.ui.inquiry.InquiryParamsHelper
import com.syvolio.telemedicine.util.CacheUtil
import kotlin.jvm.JvmStatic

/**
 * 存储问诊数据
 */
object InquiryRepository {

    /**
     * Runs the five reset groups in turn. Each group touches its own fields, so their order does
     * not change the result, and only clearMedicines takes the object lock. Call it before a new
     * inquiry so that no value from the previous patient or prescription carries over.
     */
    @JvmStatic
    fun resetAll() {
        // 复诊时，重置或缓存问诊参数配置重复的数据，例如：问诊科室、用药方式、是否出具处方
        resetInquiryConfig()

        // 重置或缓存患者信息
        resetPatientInfo()

        // 重置诊断
        resetDiagnoses()

        // 重置ERP数据
        resetErp()

        // 重置药方
        clearMedicines()
    }

    @JvmStatic
    fun getInquiryType(): Int {
        // Ignores all stored state and returns the AGAIN stage value on every call, since this
        // object keeps no stage field.
        return InquiryType.Stage.AGAIN.value
    }

    /**
     * 保存问诊类型
     *
     * @param inquiryType 问诊类型 [InquiryType]
     */
    @JvmStatic
    fun saveInquirySceneType(inquiryType: InquiryType.Scene) {
        // The scene is written into CacheUtil rather than into a field here, and
        // getInquirySceneType reads it back from there. resetInquiryConfig overwrites it with
        // VIDEO.
        CacheUtil.inquiryScene = inquiryType
    }

    /**
     * 获取问诊类型
     *
     * @return [InquiryType.Scene]
     */
    @JvmStatic
    fun getInquirySceneType(): InquiryType.Scene = CacheUtil.inquiryScene

    /**
     * 存储问诊科室
     *
     * @param departmentId({@link PatientApi.GetInquiryDepartmentResponse.Department}) 科室ID
     */
    private var mDepartmentId = 1  // 默认保存为内科

    /**
     * Stores the id without checking it; mDepartmentId starts at 1 and resetInquiryConfig sets it
     * back to 1. The literal values 17 and 18 switch insertMedicineAt and removeMedicineAt into
     * slot mode, and the Department constants drive isChineseDepartment, getDepartmentIdWithErp
     * and erpBindMedicineConsolidation.
     */
    @JvmStatic
    fun saveDepartmentId(departmentId: Int) {
        mDepartmentId = departmentId
    }

    @JvmStatic
    fun getDepartmentId(): Int {
        return mDepartmentId
    }

    @JvmStatic
    fun getDepartmentIdWithErp(): Int {
        // Only the two pre-open-order ids are rewritten; every other id passes through unchanged.
        // For example, ID_PRE_OPEN_ORDER_CHINESE gives 3, while an id of 5 gives 5.
        return when (mDepartmentId) {
            Department.ID_PRE_OPEN_ORDER_WESTERN -> 1 // 结方-开药，对应HIS的内科分类
            Department.ID_PRE_OPEN_ORDER_CHINESE -> 3 // 中医开药，对应HIS的中医分类
            else -> mDepartmentId
        }
    }

    /**
     * 存储方式（1-西药，2-中药）
     *
     * @param medicineType 用药类型
     */
    private var mMedicineType: Int = 1  // 默认方式为西药

    /**
     * No range check is made. isChineseDepartment reads the value 2 as Chinese medicine, but only
     * while the department is ID_CHRONIC_DISEASE.
     */
    @JvmStatic
    fun saveMedicineType(medicineType: Int) {
        mMedicineType = medicineType
    }

    @JvmStatic
    fun getMedicineType(): Int {
        return mMedicineType
    }

    /**
     * 是否是出具处方
     */
    private var mExcellentInquiry: Boolean = false

    @JvmStatic
    fun saveExcellentInquiry(excellentInquiry: Boolean) {
        // Set independently of department and medicine type; resetInquiryConfig puts it back to
        // false.
        mExcellentInquiry = excellentInquiry
    }

    @JvmStatic
    fun getExcellentInquiry(): Boolean {
        return mExcellentInquiry
    }

    /**
     * 复诊时，重置或缓存问诊参数配置重复的数据
     */
    @JvmStatic
    fun resetInquiryConfig() {
        // Restores only the four setting values. Patient info, diagnoses, ERP data and medicines
        // are left as they are, so use resetAll when everything must start over.
        saveInquirySceneType(InquiryType.Scene.VIDEO)  // 默认视频问诊
        mDepartmentId = 1 // 默认保存为内科
        mMedicineType = 1 // 默认方式为西药
        mExcellentInquiry = false  // 默认非优问诊
    }

    /**
     * 患者手机号
     */
    private var mPatientPhone: String = ""

    /**
     * 存储患者基本信息
     *
     * @param name                     患者姓名
     * @param gender                   患者性别（0-未知、1-男、2-女，{@link InquiryParamsHelper.SexEnum}）
     * @param age                      患者年龄（年）
     * @param month                    患者年龄（月）
     * @param weight                   患者体重（公斤）
     * @param idCardType               证件类型 [InquiryParamsHelper.IDCardEnum]
     * @param idCard                   证件号码
     * @param residentId               就诊卡号
     * @param covidContactFlag         covid-19《新型冠状病毒肺炎诊疗方案》
     * @param allergyFlag              过敏史标记，1=是，2=否，3=不详
     * @param allergyHistory           过敏史（即：过敏源）
     * @param renalFlag                肾功标记，1=异常，2=正常，3=不详
     * @param renalHistory             肾功史（即：肾功能说明）
     * @param liverFlag                肝功标记，1=异常，2=正常，3=不详
     * @param liverHistory             肝功史（即：肝功能说明）
     * @param pregnantFlag             如果是女性，是否处于妊娠期，1=是，2=否，3=不详
     * @param isFirstInquiry           是否首诊，true=首诊、false=复诊
     * @param guardianName             监护人姓名
     * @param guardianIdType           证件类型 [InquiryParamsHelper.IDCardEnum]
     * @param guardianId               监护人身份证号
     * @param recordId                 病历ID
     * @param recordImg                已上传的病历索引
     * @param remark                   患者描述
     * @param chronicDiseaseDiagnosis  慢病复诊诊断
     * @param chronicDiseaseImgList    慢病复诊资料
     */
    @JvmStatic
    fun savePatientInfo(
        phone: String,
        name: String,
        gender: Int,
        age: Int,
        month: Int,
        weight: String,
        residentId: String,
        covidContactFlag: Int,
        allergyFlag: Int,
        allergyHistory: String,
        liverFlag: Int,
        liverHistory: String,
        renalFlag: Int,
        renalHistory: String,
        pregnantFlag: Int,
        isFirstInquiry: Boolean,
        guardianName: String,
        guardianId: String,
        recordId: Int,
        recordImg: String,
        remark: String,
        chronicDiseaseDiagnosis: String = "",
        chronicDiseaseImgList: List<String> = ArrayList(),
        idCardType: Int = InquiryParamsHelper.IDCardEnum.ID_CARD.type,
        idCard: String = "",
        guardianIdType: Int = InquiryParamsHelper.IDCardEnum.ID_CARD.type
    ) {

        // Overwrites every patient field in one call, including the optional ones. Leaving out
        // chronicDiseaseDiagnosis, chronicDiseaseImgList, idCard or the id types therefore stores
        // their defaults instead of keeping the earlier values. The image list is stored as the
        // same reference the caller passed in.
        mPatientPhone = phone
        mPatientName = name
        mPatientGender = gender
        mPatientAge = age
        mPatientMonth = month
        // Keeps only the text before the first dot and blanks a bare zero. "65.5" becomes "65",
        // "0.0" becomes "", "" stays "", and a value with no dot such as "70" is kept whole.
        mPatientWeight = weight.substringBefore('.').takeIf { it != "0" } ?: ""  // 体重保留整数
        mPatientResidentId = residentId
        mPatientCovidContactFlag = covidContactFlag
        mPatientAllergyFlag = allergyFlag
        mPatientAllergyHistory = allergyHistory
        mPatientLiverFlag = liverFlag
        mPatientLiverHistory = liverHistory
        mPatientRenalFlag = renalFlag
        mPatientRenalHistory = renalHistory
        mPatientPregnantFlag = pregnantFlag
        mIsFirstInquiry = isFirstInquiry
        mGuardianName = guardianName
        mGuardianId = guardianId
        mPatientRecordId = recordId
        mPatientRecordImg = recordImg
        mRemark = remark
        mChronicDiseaseDiagnosis = chronicDiseaseDiagnosis
        mChronicDiseaseImgList = chronicDiseaseImgList
        mPatientIdCardType = idCardType
        mPatientIdCard = idCard
        mGuardianIdType = guardianIdType
    }

    /**
     * 患者姓名
     */
    private var mPatientName: String = ""

    @JvmStatic
    fun getPatientName(): String {
        return mPatientName
    }

    /**
     * 患者性别（0-未知、1-男、2-女）
     */
    private var mPatientGender: Int = 0

    @JvmStatic
    fun getPatientGender(): Int {
        return mPatientGender
    }

    /**
     * 患者年龄（岁）
     */
    private var mPatientAge = 0

    @JvmStatic
    fun getPatientAge(): Int {
        return mPatientAge
    }

    /**
     * 患者年龄（月）
     */
    private var mPatientMonth = 0

    @JvmStatic
    fun getPatientMonth(): Int {
        return mPatientMonth
    }

    /**
     * 患者体重（公斤）
     */
    private var mPatientWeight: String = ""

    @JvmStatic
    fun getPatientWeight(): String {
        // Already cut to whole units by savePatientInfo, so the value is either digits or empty.
        return mPatientWeight
    }

    @JvmStatic
    fun getPatientPhone(): String {
        return mPatientPhone
    }

    /**
     * 就诊卡号
     */
    private var mPatientResidentId: String = ""

    @JvmStatic
    fun getResidentId(): String {
        return mPatientResidentId
    }

    /**
     * covid-19《新型冠状病毒肺炎诊疗方案》
     */
    private var mPatientCovidContactFlag = 0

    @JvmStatic
    fun getCovidContactFlag(): Int {
        return mPatientCovidContactFlag
    }

    /**
     * 过敏史标记 1 2 3
     */
    private var mPatientAllergyFlag = 2

    @JvmStatic
    fun getAllergyFlag(): Int {
        return mPatientAllergyFlag
    }

    /**
     * 过敏史说明
     */
    private var mPatientAllergyHistory: String = ""

    @JvmStatic
    fun getAllergyHistory(): String {
        return mPatientAllergyHistory
    }

    /**
     * 肝功
     */
    private var mPatientLiverFlag = 0

    @JvmStatic
    fun getLiverFlag(): Int {
        return mPatientLiverFlag
    }

    /**
     * 肝功能描述
     */
    private var mPatientLiverHistory: String = ""

    @JvmStatic
    fun getLiverHistory(): String {
        return mPatientLiverHistory
    }

    /**
     * 肾功能: 1=异常，2=正常，3=不详
     */
    private var mPatientRenalFlag = 0

    @JvmStatic
    fun getRenalFlag(): Int {
        return mPatientRenalFlag
    }

    /**
     * 肾功能描述
     */
    private var mPatientRenalHistory: String = ""

    @JvmStatic
    fun getRenalHistory(): String {
        return mPatientRenalHistory
    }

    /**
     * 妊娠期: 1=是，2=否，3=不详
     */
    private var mPatientPregnantFlag = 0

    @JvmStatic
    fun getPregnantFlag(): Int {
        return mPatientPregnantFlag
    }

    /**
     * 是否首诊：true=初诊、false=复诊
     */
    private var mIsFirstInquiry: Boolean = false

    @JvmStatic
    fun getIsFirstInquiry(): Boolean {
        return mIsFirstInquiry
    }

    /**
     * 监护人姓名
     */
    private var mGuardianName: String = ""

    @JvmStatic
    fun getGuardianName(): String {
        return mGuardianName
    }

    /**
     * 监护人身份证号
     */
    private var mGuardianId: String = ""

    @JvmStatic
    fun getGuardianId(): String {
        return mGuardianId
    }

    /**
     * 病历ID，只限复诊
     */
    private var mPatientRecordId: Int = 0

    @JvmStatic
    fun getPatientRecordId(): Int {
        return mPatientRecordId
    }

    /**
     * 已上传的病历索引，只限复诊
     */
    private var mPatientRecordImg: String = ""

    @JvmStatic
    fun getPatientRecordImg(): String {
        return mPatientRecordImg
    }

    /**
     * 病情描述
     */
    private var mRemark: String = ""

    @JvmStatic
    fun getRemark(): String {
        return mRemark
    }

    /**
     * 慢病复诊诊断
     */
    private var mChronicDiseaseDiagnosis: String = ""

    @JvmStatic
    fun getChronicDiseaseDiagnosis(): String = mChronicDiseaseDiagnosis

    /**
     * 慢病复诊资料
     */
    private var mChronicDiseaseImgList: List<String> = ArrayList()

    @JvmStatic
    fun getChronicDiseaseImgList(): List<String> = mChronicDiseaseImgList

    /**
     * 证件号码
     */
    private var mPatientIdCard: String = ""

    @JvmStatic
    fun getPatientIdCard(): String = mPatientIdCard

    /**
     * 证件类型
     */
    private var mPatientIdCardType: Int = InquiryParamsHelper.IDCardEnum.ID_CARD.type

    @JvmStatic
    fun getPatientIdCardType(): Int = mPatientIdCardType

    /**
     * 监护人证件类型
     */
    private var mGuardianIdType: Int = InquiryParamsHelper.IDCardEnum.ID_CARD.type

    @JvmStatic
    fun getGuardianIdType(): Int = mGuardianIdType

    /**
     * 重置患者信息
     */
    @JvmStatic
    fun resetPatientInfo() {
        // Every value here matches its field's initializer, so afterwards the patient fields read
        // as they did at start. The allergy flag goes back to 2, while the COVID, liver, renal and
        // pregnancy flags go back to 0.
        mPatientPhone = ""
        mPatientName = ""
        mPatientGender = 0
        mPatientAge = 0
        mPatientWeight = ""
        mPatientMonth = 0
        mPatientResidentId = ""
        mPatientAllergyFlag = 2
        mPatientAllergyHistory = ""
        mPatientCovidContactFlag = 0
        mPatientLiverFlag = 0
        mPatientLiverHistory = ""
        mPatientRenalFlag = 0
        mPatientRenalHistory = ""
        mPatientPregnantFlag = 0
        mIsFirstInquiry = false
        mGuardianName = ""
        mGuardianId = ""
        mPatientRecordId = 0
        mPatientRecordImg = ""
        mRemark = ""
        mChronicDiseaseDiagnosis = ""
        mChronicDiseaseImgList = ArrayList()
        mPatientIdCard = ""
        mPatientIdCardType = InquiryParamsHelper.IDCardEnum.ID_CARD.type
        mGuardianIdType = InquiryParamsHelper.IDCardEnum.ID_CARD.type
    }

    /**
     * 主要诊断（别名：主诊）
     */
    private var mPrimaryDiagnosis: MedicineDiagnosis? = null

    /**
     * 次要诊断（别名：次要，可以有多个次要）
     */
    private var mSecondaryDiagnoses: List<MedicineDiagnosis>? = null

    /**
     * 存储诊断
     *
     * @param primaryDiagnosis    主要诊断，别名主诊
     * @param secondaryDiagnoses 次要诊断，别名次要，可以有多个次要
     */
    @JvmStatic
    fun saveDiagnoses(primaryDiagnosis: MedicineDiagnosis?, secondaryDiagnoses: List<MedicineDiagnosis>?) {
        // Either value may be null and both are stored as given. resetDiagnoses sets both back to
        // null, so anyone reading getDiagnosis or getSecondaryDiagnoses has to handle null.
        mPrimaryDiagnosis = primaryDiagnosis
        mSecondaryDiagnoses = secondaryDiagnoses
    }

    @JvmStatic
    fun getDiagnosis(): MedicineDiagnosis? {
        return mPrimaryDiagnosis
    }

    @JvmStatic
    fun getSecondaryDiagnoses(): List<MedicineDiagnosis>? {
        return mSecondaryDiagnoses
    }

    /**
     * 重置诊断
     */
    @JvmStatic
    fun resetDiagnoses() {
        mPrimaryDiagnosis = null
        mSecondaryDiagnoses = null
    }

    /**
     * ERP订单编号
     */
    private var mErpOrderNum = ""

    @JvmStatic
    fun saveErpOrderNum(erpOrderNum: String) {
        mErpOrderNum = erpOrderNum
    }

    @JvmStatic
    fun getErpOrderNum(): String {
        return mErpOrderNum
    }

    /**
     * ERP订单时间
     */
    private var mErpOrderTime = "-"

    @JvmStatic
    fun saveErpOrderTime(erpOrderTime: String?) {
        // Null, empty and whitespace-only times are stored as "-" so the getter never returns null
        // or blank text. For example, "  " is stored as "-" and "10:30" is kept as is.
        mErpOrderTime = if (erpOrderTime.isNullOrBlank()) "-" else erpOrderTime
    }

    @JvmStatic
    fun getErpOrderTime(): String {
        return mErpOrderTime
    }

    /**
     * ERP订单状态
     */
    private var mErpOrderStatus = 0

    @JvmStatic
    fun saveErpOrderStatus(erpOrderStatus: Int?) {
        // A null status becomes 0, which is also the field's initial value and what resetErp
        // restores.
        mErpOrderStatus = erpOrderStatus ?: 0
    }

    @JvmStatic
    fun getErpOrderStatus(): Int {
        return mErpOrderStatus
    }

    /**
     * 重置ERP数据
     */
    private fun resetErp() {
        // Private, so it runs only through resetAll. It restores the same values the fields start
        // with.
        mErpOrderNum = ""
        mErpOrderTime = "-"
        mErpOrderStatus = 0
    }

    /**
     * 处方-每个草药复制的份数
     */
    private var mMedicineSetAmount = 1

    @JvmStatic
    fun saveMedicineSetAmount(setAmount: Int) {
        // Stored without validation; clearMedicines puts it back to 1.
        mMedicineSetAmount = setAmount
    }

    @JvmStatic
    fun getMedicineSetAmount(): Int {
        return mMedicineSetAmount
    }

    /**
     * 慢病复诊 - 中药煎法
     */
    private var mChronicDiseaseChineseUsage: String? = "水煎服"

    @JvmStatic
    fun saveChronicDiseaseChineseUsage(usage: String?) {
        // Null is accepted, but the getter turns it into "", so callers never see null.
        // clearMedicines restores "水煎服", and the dosage and frequency setters below follow the
        // same pattern.
        mChronicDiseaseChineseUsage = usage
    }

    @JvmStatic
    fun getChronicDiseaseChineseUsage(): String {
        return mChronicDiseaseChineseUsage ?: ""
    }

    /**
     * 慢病复诊 - 中药用法
     */
    private var mChronicDiseaseChineseDosage: String? = "分两次用"


    @JvmStatic
    fun saveChronicDiseaseChineseDosage(dosage: String?) {
        mChronicDiseaseChineseDosage = dosage
    }

    @JvmStatic
    fun getChronicDiseaseChineseDosage(): String {
        return mChronicDiseaseChineseDosage ?: ""
    }

    /**
     * 慢病复诊 - 中药频率
     */
    private var mChronicDiseaseChineseFrequency: String? = "每日一付"

    @JvmStatic
    fun saveChronicDiseaseChineseFrequency(frequency: String?) {
        mChronicDiseaseChineseFrequency = frequency
    }

    @JvmStatic
    fun getChronicDiseaseChineseFrequency(): String {
        return mChronicDiseaseChineseFrequency ?: ""
    }

    /**
     * 药方，包含西药、中药任意一种或者两种，即西药、中药共存
     */
    private val mMedicines: MutableList<Medicine> = ArrayList()

    /**
     * 批量存储药方信息
     *
     * @param medicines 批量药方信息
     */
    @JvmStatic
    @Synchronized
    fun addMedicines(medicines: List<Medicine>) {
        // Replaces the whole list: old entries are cleared first, then the given ones are appended
        // in order. The list holds the same Medicine objects the caller passed in.
        mMedicines.clear()
        mMedicines.addAll(medicines)
    }

    /**
     * 获取所有药方信息
     *
     * @return 所有药方信息
     */
    @JvmStatic
    @Synchronized
    fun getMedicines(): MutableList<Medicine> = mMedicines

    /**
     * 获取药方信息
     *
     * @param medicineId 药品Id，西药、中药不区分
     * @return 根据药品ID，获取具体药方信息
     */
    @JvmStatic
    @Synchronized
    fun getMedicine(medicineId: Int): Medicine? {
        // Scans the list in order and returns the first entry whose id matches on the side chosen
        // by its type: the western id for type 1, the Chinese id for type 2. Entries of any other
        // type never match. Western and Chinese ids share this single lookup, so the first
        // matching entry wins.
        for (medicine in mMedicines) {
            if (medicine.type == 1 && medicine.western.id == medicineId
                || medicine.type == 2 && medicine.chinese.id == medicineId
            ) {
                return medicine
            }
        }
        return null
    }

    /**
     * 获取指定位置的药品信息
     *
     * @param position 位置信息
     * @return 药品信息
     */
    @JvmStatic
    @Synchronized
    fun getMedicineAt(position: Int): Medicine? {
        // Returns null instead of throwing for a position outside the list.
        return mMedicines.getOrNull(position)
    }

    /**
     * 添加当前药品至指定的位置
     *
     * @param position 位置
     * @param medicine 药品信息
     * @return true -> 添加成功，false -> 重复添加，未成功
     */
    @JvmStatic
    @Synchronized
    fun insertMedicineAt(position: Int, medicine: Medicine): Boolean {
        // In department 17 nothing is inserted. The position must already hold an entry; the new
        // western part first copies that slot's five ERP fields (drug id, name, spec, unit, num)
        // and then replaces the slot's western part. The list length stays the same and the call
        // returns true. A position outside the list throws IndexOutOfBoundsException, and the
        // caller's medicine.western object is itself modified.
        if (mDepartmentId == 17) {
            val medicineWestern = medicine.western

            medicineWestern.erpDrugId = mMedicines[position].western.erpDrugId
            medicineWestern.erpName = mMedicines[position].western.erpName
            medicineWestern.erpSpec = mMedicines[position].western.erpSpec
            medicineWestern.erpUnit = mMedicines[position].western.erpUnit
            medicineWestern.erpNum = mMedicines[position].western.erpNum

            mMedicines[position].western = medicineWestern

            return true
        } else if (mDepartmentId == 18) {
            // Department 18 does the same thing for the Chinese part of the slot.
            val medicineChinese = medicine.chinese

            medicineChinese.erpDrugId = mMedicines[position].chinese.erpDrugId
            medicineChinese.erpName = mMedicines[position].chinese.erpName
            medicineChinese.erpSpec = mMedicines[position].chinese.erpSpec
            medicineChinese.erpUnit = mMedicines[position].chinese.erpUnit
            medicineChinese.erpNum = mMedicines[position].chinese.erpNum

            mMedicines[position].chinese = medicineChinese

            return true
        }

        // Other departments insert only when getMedicine finds no entry with this id. For example,
        // inserting western id 42 into a list that already holds western id 42 returns false and
        // leaves the list unchanged. Any type other than 1 is looked up by its Chinese id here,
        // and the position must lie from 0 to the list size.
        val medicineId = if (medicine.type == 1) medicine.western.id else medicine.chinese.id
        if (getMedicine(medicineId) == null) {
            mMedicines.add(position, medicine)
            return true
        }
        return false
    }

    /**
     * 移除指定位置的药品药方
     *
     * @param position 位置
     */
    @JvmStatic
    @Synchronized
    fun removeMedicineAt(position: Int) {
        // A position at or past the end is ignored without error.
        if (position < mMedicines.size) {
            if (mDepartmentId == 17 || mDepartmentId == 18) {
                // In department 17 or 18 the slot stays in the list. Its western part (type 1) or
                // otherwise its Chinese part is replaced by a new object that carries only the
                // five ERP fields. This drops the bound medicine but keeps the ERP drug the slot
                // stands for, so a later insertMedicineAt can fill the slot again.
                val medicine = mMedicines[position]
                if (medicine.type == 1) {
                    medicine.western = MedicineWestern().apply {
                        erpDrugId = medicine.western.erpDrugId
                        erpName = medicine.western.erpName
                        erpSpec = medicine.western.erpSpec
                        erpUnit = medicine.western.erpUnit
                        erpNum = medicine.western.erpNum
                    }
                } else {
                    medicine.chinese = MedicineChinese().apply {
                        erpDrugId = medicine.chinese.erpDrugId
                        erpName = medicine.chinese.erpName
                        erpSpec = medicine.chinese.erpSpec
                        erpUnit = medicine.chinese.erpUnit
                        erpNum = medicine.chinese.erpNum
                    }
                }
            } else {
                // Outside those departments the entry is removed and later entries shift down by
                // one.
                mMedicines.removeAt(position)
            }
        }
    }

    /**
     * 清除药方所有信息
     */
    @JvmStatic
    @Synchronized
    fun clearMedicines() {
        // Also restores the set amount and the three chronic-disease Chinese strings to their
        // initial values. These settings therefore follow the prescription's life cycle, not
        // resetInquiryConfig.
        mMedicines.clear()
        mMedicineSetAmount = 1
        mChronicDiseaseChineseUsage = "水煎服"
        mChronicDiseaseChineseDosage = "分两次用"
        mChronicDiseaseChineseFrequency = "每日一付"
    }

    @JvmStatic
    fun isChineseDepartment(): Boolean {
        // Because && binds tighter than ||, the medicine-type check applies only to the
        // chronic-disease department. ID_CHINESE or ID_PRE_OPEN_ORDER_CHINESE returns true on its
        // own, while ID_CHRONIC_DISEASE returns true only with medicine type 2.
        return getDepartmentId() == Department.ID_CHINESE ||
                getDepartmentId() == Department.ID_PRE_OPEN_ORDER_CHINESE ||
                getDepartmentId() == Department.ID_CHRONIC_DISEASE &&
                getMedicineType() == 2
    }

    /**
     * 是否是ERP-开药科室（18-中医开药、17-结方-开药）
     */
    @JvmStatic
    fun isErpDepartment(): Boolean {
        // Compares literal ids, while isChineseDepartment and erpBindMedicineConsolidation use
        // Department constants. The same 17 or 18 test puts insertMedicineAt and removeMedicineAt
        // into slot mode.
        return mDepartmentId == 18 || mDepartmentId == 17
    }

    /**
     * 是否需要填写-真实姓名
     */
    @JvmStatic
    @Synchronized
    fun needRealName(): Boolean {
        // Only western entries (type 1) are checked, so Chinese entries never require a real name.
        // An empty list gives false, and containHighRisk below follows the same rule.
        return mMedicines.any { it.type == 1 && it.western.needRealName() }
    }

    /**
     * 当前药品有无高危
     */
    @JvmStatic
    @Synchronized
    fun containHighRisk(): Boolean {
        return mMedicines.any { it.type == 1 && it.western.isHighRisk() }
    }

    /**
     * 再次挂号医生可能开具不同的处方，新处方会替换掉原有的处方信息。
     * 该方法用于替换原有处方数据源
     *
     * @param medicines 处方数据源
     */
    @JvmStatic
    @Synchronized
    fun resetMedicines(medicines: List<Medicine>) {
        // Builds a new Medicine for each source element and calls that Medicine's own
        // resetMedicines with the element. Inside apply, that call resolves to the Medicine
        // member, not back into this method, so the list ends up holding objects created here.
        mMedicines.clear()
        medicines.forEach { mMedicines.add(Medicine().apply { resetMedicines(it) }) }
    }

    /**
     * 获取未使用的 erp 药品信息
     */
    @JvmStatic
    @Synchronized
    fun getErpUnusedMedicines(): MutableList<Medicine> = mMedicines
        .filter {
            (it.type == 1 && it.western.erpIsUsed != 1) || (it.type == 2 && it.chinese.erpIsUsed != 1)
        }.toMutableList()

    /**
     * 过滤掉未绑定的
     */
    @JvmStatic
    @Synchronized
    fun getMedicinesByFilterUnbound(): MutableList<Medicine> {
        // Starts from entries not yet marked used, meaning erpIsUsed is not 1; that filter also
        // drops any type other than 1 or 2. It then drops unbound entries, whose id is 0 on the
        // side the type selects. The result is a new list that holds the same Medicine objects.
        return getErpUnusedMedicines()
            .filter {
                if (it.type == 2) {
                    it.chinese.id != 0
                } else {
                    it.western.id != 0
                }
            }.toMutableList()
    }

    /**
     * 是否有绑定的 erp 药品信息, true 是，false 否
     */
    @JvmStatic
    @Synchronized
    fun erpMedicineHasBinding(): Boolean {
        // Reads the live list returned by getMedicines, used or not. Returns true as soon as one
        // type-1 entry has a non-zero western id or one type-2 entry has a non-zero Chinese id.
        return getMedicines().any {
            (it.type == 1 && it.western.id != 0) || (it.type == 2 && it.chinese.id != 0)
        }
    }

    /**
     * 合并重复药品信息
     */
    @JvmStatic
    @Synchronized
    fun erpBindMedicineConsolidation(): MutableList<Medicine> {
        // 科室类型 upDepartmentId 17 - 西药-开药 18 - 中药-开药

        if (getDepartmentId() == Department.ID_PRE_OPEN_ORDER_WESTERN) {
            // Groups the unused entries by western id and writes each group's summed amount into
            // erpMapSumAmount on the group's first entry. For example, three entries with id 7 and
            // amounts 2, 1 and 3 give the first one a sum of 6, and only that entry is returned.
            // The id-0 group also gets a sum but is never returned.
            val medicamentList = arrayListOf<Medicine>()
            val medicamentListByFilterUnbound = getErpUnusedMedicines()

            medicamentListByFilterUnbound
                .groupBy { it.western.id }
                .forEach { groupedMap ->
                    val sumAmount = groupedMap.value.sumBy { medicineWestern -> medicineWestern.western.amount }
                    groupedMap.value.first().western.erpMapSumAmount = sumAmount
                    if (groupedMap.value.first().western.id != 0) {
                        // If the group's first entry has forbiddenFlag 1 or isViolationDrug 2, the
                        // group is left out and every entry in it gets western id 0. These are the
                        // same objects held in the list, so the entries become unbound there as
                        // well, and erpBindMedicineTips will count them afterwards.
                        if (groupedMap.value.first().western.forbiddenFlag == 1 || groupedMap.value.first().western.isViolationDrug == 2) {
                            groupedMap.value.forEach { remoteMedicament ->
                                remoteMedicament.western.id = 0
                            }
                        } else {
                            medicamentList.add(groupedMap.value.first())
                        }
                    }
                }

            return medicamentList
        } else if (getDepartmentId() == Department.ID_PRE_OPEN_ORDER_CHINESE) {
            // Groups and sums by Chinese id in the same way, but without the forbidden or
            // violation check.
            val medicamentList = arrayListOf<Medicine>()
            val medicamentListByFilterUnbound = getErpUnusedMedicines()

            medicamentListByFilterUnbound
                .groupBy { it.chinese.id }
                .forEach { groupedMap ->
                    val sumAmount = groupedMap.value.map { medicineWestern -> medicineWestern.chinese.amount }.sum()
                    groupedMap.value.first().chinese.erpMapSumAmount = sumAmount
                    if (groupedMap.value.first().chinese.id != 0) {
                        medicamentList.add(groupedMap.value.first())
                    }
                }

            return medicamentList
        }

        // Any other department gets the unused, bound entries without grouping or summing.
        return getMedicinesByFilterUnbound()
    }

    /**
     * 绑定药品页popupWin提示信息
     *
     */
    @JvmStatic
    @Synchronized
    fun erpBindMedicineTips(): String {
        // Counts unused entries whose id is 0 on the side the department uses; other departments
        // always count 0. With two such entries the result is "有 2 个商品未匹配到药品", and with none it is
        // empty.
        var unBindMedicinesNum = 0
        val unBindMedicinesTips = ""

        if (getDepartmentId() == Department.ID_PRE_OPEN_ORDER_WESTERN) {
            val medicamentListByFilterUnbound = getErpUnusedMedicines()
            medicamentListByFilterUnbound.forEach { medicineWestern ->
                if (medicineWestern.western.id == 0) {
                    unBindMedicinesNum += 1
                }
            }
        } else if (getDepartmentId() == Department.ID_PRE_OPEN_ORDER_CHINESE) {
            val medicamentListByFilterUnbound = getErpUnusedMedicines()
            medicamentListByFilterUnbound.forEach { medicineWestern ->
                if (medicineWestern.chinese.id == 0) {
                    unBindMedicinesNum += 1
                }
            }
        }

        if (unBindMedicinesNum > 0) {
            return "有 $unBindMedicinesNum 个商品未匹配到药品"
        }

        return unBindMedicinesTips
    }
}
