package com.syvolio.telemedicine.ui.inquiry.patient

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.baidu.idl.face.api.manager.FaceServiceManager
import com.google.gson.Gson
import com.garneno.rzui.uidemo.uploadImage.GlideEngine
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryCheckError
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineLabelList
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.preopenorder.PreOpenOrderDrugsActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import java.util.ArrayList
import java.util.HashSet
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

// This file shows one part of the activity class. This part handles photo picking,
// face verification, ERP medicine checks and the display of inquiry check errors.
// Members used here but declared in other parts:
// private fun setChronicDiseaseImg(filePath: String)
// private fun showWesternDrugRealNameCheckError(error: InquiryCheckError)
// private fun showWesternDiagnosisCriticalCheckError(error: InquiryCheckError)
// private fun showWesternDiagnosisMatchCheckError(error: InquiryCheckError)
// private fun showChineseDiagnosisMatchCheckError(error: InquiryCheckError)
// private fun showWesternIntelligentSuggestionCheckError(error: InquiryCheckError)
// private fun showWesternDiagnosisMultiSystemCheckError(error: InquiryCheckError)
// private fun showWesternDiagnosisMultiDepartmentCheckError(error: InquiryCheckError)
class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(), PatientInfoInputErpContract.View {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputErpActivity::class.java)
            // With SINGLE_TOP, launching while this activity is already on top reuses that
            // instance instead of stacking another.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private fun choosePictureWithPermissions() {
        checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "相机、存储", "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。", {
            callGallery()
        })
    }

    private fun callGallery() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Each picked item's realPath is passed on. With setMaxSelectNum(1) this is at
                    // most one image, and a null result does nothing.
                    result?.forEach { pickInfo -> pickInfo?.let { setChronicDiseaseImg(it.realPath) } }

                }

                override fun onCancel() {
                }
            })
    }

    /**
     * 校验大Erp的药品绑定
     */
    private fun checkErp(block: () -> Unit) {
        if (InquiryRepository.erpMedicineHasBinding()) {
            PatientInfoHelper.erpMerNotMatchedDialog(this, { erpSearchWay ->
                PreOpenOrderDrugsActivity.launch(this, erpSearchWay)
            }, {
                PatientInfoHelper.erpMerNumNoMatchDialog(this, { erpSearchWay ->
                    PreOpenOrderDrugsActivity.launch(this, erpSearchWay)
                }, {
                    // The second callback re-runs the whole check from the start, including the
                    // binding test.
                    checkErp(block)
                })
            })
        } else {
            // Shown when erpMedicineHasBinding() is false. No dialog opens in this case.
            showToast(R.string.medicine_cart_cant_skip_hint)
        }
    }

    /**
     * 动态人脸核验
     */
    override fun startFaceVerifyProcess() {
        // 判断是否需要人脸核验
        if (CacheUtil.getPharmacy()?.facialComparisonFlag != 1) {
            // 无需人脸核验直接前往问诊
            mPresenter.gotoInquiry()
            // Reached when no pharmacy is cached or facialComparisonFlag is anything other than 1.
            // In that case face verification is skipped entirely.
            return
        }
        // 需要人脸核验
        checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), "相机、麦克风", "需要您的相机、麦克风授权，用于提供人证核验服务。", {
            // 获取Token
            mPresenter.getVerifyToken()
        })
    }

    /**
     * 识别参数
     */
    override fun startFaceRecognize(verifyToken: String) {
        // 姓名
        val name = findViewById<EditText>(R.id.v_name).text.toString()
        // 证件号
        val residentId = findViewById<EditText>(R.id.v_resident_id).text.toString()

        val params = hashMapOf<String, Any>()
        params["verify_token"] = verifyToken
        params["id_name"] = name
        params["id_no"] = residentId
        // certificate_type is sent as the integer 0 while match_source is the string "0". The map
        // keeps each type exactly as written.
        params["certificate_type"] = 0
        params["match_source"] = "0"
        mPresenter.submitIdCardInfo(params)
    }

    /**
     * 人脸识别
     */
    override fun startFaceVerify(params: Map<String, Any>) {
        // A resultCode of 0 alone is not enough. Success also needs error_code 0 inside
        // resultJson.
        FaceServiceManager.getInstance().startFaceVerify(this@PatientInfoInputErpActivity, params) { resultCode, resultMap ->
            if (resultCode == 0) {
                // 成功
                // resultMsg
                // resultJson
                Timber.i("百度人脸认证成功：${resultMap["resultMsg"]}，返回信息：${resultMap["resultJson"]}")
                // When resultJson is absent, neither the success path nor the failure dialog runs.
                val resultJson = resultMap["resultJson"] as String?
                resultJson?.let { jsonStr ->
                    var errorCode = -1
                    try {
                        val jsonObject = JSONObject(jsonStr)
                        // optInt returns 0 when "error_code" is missing or not a number, so a
                        // response without that key is treated as a success. If parsing throws,
                        // errorCode stays -1 and the failure dialog is shown.
                        errorCode = jsonObject.optInt("error_code")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    if (errorCode == 0) {
                        showToast("人脸身份核验成功")
                        mPresenter.gotoInquiry()
                    } else {
                        XPopup.Builder(mContext)
                            .asCustom(MdtCenterDialog.Builder(mContext)
                                .setMessage("人脸身份核验失败，请确认之后重试")
                                .setPositiveButton("确定", null)
                                .build())
                            .show()
                    }
                }
            } else {
                // 失败
                // resultMsg
                // resultJson
                Timber.e("百度人脸认证失败：${resultMap["resultMsg"]}，返回信息：${resultMap["resultJson"]}")
                XPopup.Builder(mContext)
                    .asCustom(MdtCenterDialog.Builder(mContext)
                        .setMessage("人脸身份核验失败，请确认之后重试")
                        .setPositiveButton("确定", null)
                        .build())
                    .show()
            }
        }
    }

    /**
     * 判断是否存在商品通用名重复
     */
    private fun hasRepeatCommonName(medicines: List<Medicine>): Boolean {
        val commonNameSet: MutableSet<String> = HashSet()
        for (item in medicines) {
            // The membership test comes before the insert, so the second item sharing a name
            // returns true.
            if (commonNameSet.contains(item.western.name)) {
                return true
            }
            // Empty or null names are never added, so several blank names never count as a repeat.
            if (!TextUtils.isEmpty(item.western.name)) {
                commonNameSet.add(item.western.name!!)
            }
        }
        return false
    }

    /**
     * 问诊校验
     */
    override fun showInquiryCheckError(errors: List<InquiryCheckError>, finish: () -> Unit) {
        // An empty list, including the end of the chain, goes straight to finish.
        if (errors.isEmpty()) {
            finish()
            return
        }

        // Errors are shown one at a time. Each further error is shown only through the previous
        // dialog's callback, never all at once.
        val error = errors.first()
        // Only WARNING-level errors get a way to the next error. For any other level the chain
        // stops at this dialog, and finish never runs. Handlers that take no callback end the
        // chain whatever the level, so finish runs only once every error has been continued past.
        val next = { showInquiryCheckError(errors.drop(1), finish) }
        val onContinue: (() -> Unit)? = if (error.level == "WARNING") next else null

        // Only the repeat-efficacy handler and the default handler receive onContinue. For the
        // repeat-efficacy check, continuing is bound to its negative button ("继续提交"), not the
        // positive one.
        when (error.code) {
            "basic_param" -> showBasicParamCheckError(error)
            "c_diagnosis_match" -> showChineseDiagnosisMatchCheckError(error)
            "w_drug_real_name" -> showWesternDrugRealNameCheckError(error)
            "w_diagnosis_critical" -> showWesternDiagnosisCriticalCheckError(error)
            "w_diagnosis_match" -> showWesternDiagnosisMatchCheckError(error)
            "w_diagnosis_multi_department" -> showWesternDiagnosisMultiDepartmentCheckError(error)
            "w_diagnosis_multi_system" -> showWesternDiagnosisMultiSystemCheckError(error)
            "w_drug_repeat_efficacy" -> showWesternDrugRepeatEfficacyCheckError(error, onContinue)
            "w_drug_repeat_label" -> showWesternDrugRepeatLabelCheckError(error)
            "w_drug_repeat_name" -> showWesternDrugRepeatNameCheckError(error)
            "w_drug_revisit_voucher" -> showWesternDrugRevisitVoucherCheckError(error)
            "w_intelligent_suggestion" -> showWesternIntelligentSuggestionCheckError(error)
            "patient_name_format" -> showPatientNameFormatCheckError(error)
            "patient_pregnancy" -> showPatientPregnancyCheckError(error)
            else -> showDefaultCheckError(error, onContinue)
        }
    }

    /**
     * ----------默认----------
     */
    /**
     * 默认问诊校验弹窗
     */
    private fun showDefaultCheckError(error: InquiryCheckError, onContinue: (() -> Unit)?) {
        if (error.level == "WARNING") {
            // 弹窗校验
            simpleDialog(
                message = error.message ?: "问诊信息校验失败，请检查修改后再试",
                positiveText = "继续",
                onPositive = { onContinue?.invoke() },
                negativeText = "取消")
        } else {
            // 直接报错
            simpleDialog(message = error.message ?: "问诊信息校验失败，请检查修改后再试")
        }
    }
    /**
     * ----------基本信息校验----------
     */
    /**
     * 基本信息校验
     */
    private fun showBasicParamCheckError(error: InquiryCheckError) {
        simpleDialog(message = error.message ?: "基本信息校验失败，请检查修改后再试")
    }

    /**
     * 用药人姓名输入规范
     */
    private fun showPatientNameFormatCheckError(error: InquiryCheckError) {
        simpleDialog(message = error.message ?: "姓名输入不规范，请输入正确的用药人姓名")
    }

    /**
     * 孕妇数据校验
     */
    private fun showPatientPregnancyCheckError(error: InquiryCheckError) {
        simpleDialog(message = error.message ?: "非常抱歉，根据地区监管要求，孕妇禁止线上问诊")
    }
    /**
     * ----------西药基本信息校验----------
     */
    /**
     * 同种西药同规格重复校验
     */
    private fun showWesternDrugRepeatNameCheckError(error: InquiryCheckError) {
        simpleDialog(message = error.message ?: "同一药品名称不能录入不同规格")
    }

    /**
     * 同种西药同功效成分重复校验
     */
    private fun showWesternDrugRepeatEfficacyCheckError(error: InquiryCheckError, onContinue: (() -> Unit)?) {
        // 弹窗校验
        simpleDialog(
            message = error.message ?: "药品功效成份重复，请检查药品信息",
            positiveText = "修改药品",
            onNegative = { onContinue?.invoke() },
            negativeText = "继续提交")
    }

    /**
     * ----------西药习惯性忽略问题校验----------
     */
    /**
     * 西药标签校验，禁用药、风险用药校验
     */
    private fun showWesternDrugRepeatLabelCheckError(error: InquiryCheckError) {
        val gson = Gson()
        val jsonStr = gson.toJson(error.extras)
        // The untyped extras are round-tripped through JSON to get a typed MedicineLabelList. Null
        // extras serialize to "null", which parses back to null and falls through to the fallback
        // message.
        val medicineLabelList = gson.fromJson(jsonStr, MedicineLabelList::class.java)
        val medicineLabels = medicineLabelList?.list
        if (medicineLabels.isNullOrEmpty()) {
            simpleDialog(message = error.message ?: "药品标签重复，请检查药品信息")
        } else {
            simpleDialog(message = "您有${medicineLabels.size}条风险用药提示，请先点击所需药品修改药品后提交")
        }
    }

    /**
     * 西药慢病父复诊凭证校验
     */
    private fun showWesternDrugRevisitVoucherCheckError(error: InquiryCheckError) {
        simpleDialog(
            title = "精神类用药提醒",
            message = error.message ?: "根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医",
            onPositive = {
                // 滚动到病史区域
                findViewById<NestedScrollView>(R.id.v_info_scroll).post {
                    val infoLoc = IntArray(2)
                    findViewById<NestedScrollView>(R.id.v_info_scroll).getLocationInWindow(infoLoc)
                    val medicalLoc = IntArray(2)
                    findViewById<LinearLayout>(R.id.v_medical_history).getLocationInWindow(medicalLoc)
                    // This is the vertical distance in window coordinates from the scroll view's
                    // top to the medical-history section. For example, a scroll view at y=200 and
                    // a section at y=950 scroll by 750. It is measured inside post so that
                    // positions are read after pending layout.
                    var scrollHeight = medicalLoc[1] - infoLoc[1]
                    findViewById<NestedScrollView>(R.id.v_info_scroll).smoothScrollBy(0, scrollHeight)

                }
            })
    }
}
