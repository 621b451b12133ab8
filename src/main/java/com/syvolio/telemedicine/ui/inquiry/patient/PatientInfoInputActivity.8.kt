package com.syvolio.telemedicine.ui.inquiry.patient

import android.Manifest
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
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.util.CacheUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PatientInfoInputActivity :
    BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    /**
     * 选择图片
     */
    private fun choosePictureWithPermissions() {
        // callGallery runs only after all three permissions are granted.
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            rationaleTitle = "相机、存储",
            rationaleText = "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。",
            nextAction = { callGallery() }
        )
    }

    /**
     * 拍摄或者选择图片
     */
    private fun callGallery() {
        // At most one image can be picked, so onResult normally carries a single entry. Null
        // entries are skipped.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.forEach { media ->
                        media?.let {
                            setChronicDiseaseImg(it.realPath)
                        }
                    }
                }

                override fun onCancel() {}
            })
    }

    override fun startFaceVerifyProcess() {
        // A null pharmacy or any flag other than 1 skips face verification and goes straight to
        // the inquiry.
        if (CacheUtil.getPharmacy()?.facialComparisonFlag != 1) {
            // 无需人脸认证
            mPresenter.gotoInquiry()
            return
        }
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ),
            rationaleTitle = "相机、麦克风",
            rationaleText = "需要您的相机、麦克风授权，用于提供人证核验服务。",
            nextAction = {
                mPresenter.getVerifyToken()
            }
        )
    }

    override fun startFaceRecognize(verifyToken: String) {
        val name = findViewById<EditText>(R.id.v_name).text.toString()
        val idCard = findViewById<EditText>(R.id.v_resident_id).text.toString()
        // Name and ID number are sent exactly as typed, without trimming. certificate_type is an
        // Int while match_source is a String.
        val params = HashMap<String, Any>().apply {
            put("verify_token", verifyToken)
            put("id_name", name)
            put("id_no", idCard)
            put("certificate_type", 0)
            put("match_source", "0")
        }

        mPresenter.submitIdCardInfo(params)
    }

    override fun startFaceVerify(params: Map<String, Any>) {
        FaceServiceManager.getInstance().startFaceVerify(
            this@PatientInfoInputActivity, params
        ) { code, result ->
            when (code) {
                // Code 0 only means the face step finished. Whether identity matched is decided by
                // error_code inside resultJson. A null resultJson shows nothing at all.
                0 -> {
                    Timber.i("百度人脸认证成功：${result["resultMsg"]}，返回信息：${result["resultJson"]}")
                    (result["resultJson"] as String?)?.let { resultJson ->
                        val errorCode = try {
                            JSONObject(resultJson).optInt("error_code")
                        } catch (e: JSONException) {
                            e.printStackTrace()
                            -1
                        }
                        // optInt gives 0 when error_code is absent, so a result without that key
                        // counts as success. A parse failure maps to -1 and is treated as failure.
                        if (errorCode == 0) {
                            showToast("人脸身份核验成功")
                            mPresenter.gotoInquiry()
                        } else {
                            XPopup.Builder(mContext)
                                .asCustom(
                                    MdtCenterDialog.Builder(mContext)
                                        .setMessage("人脸身份核验失败，请确认之后重试")
                                        .setPositiveButton("确定", null)
                                        .build()
                                )
                                .show()
                        }
                    }
                }

                else -> {
                    Timber.e("百度人脸认证失败：${result["resultMsg"]}，返回信息：${result["resultJson"]}")
                    XPopup.Builder(mContext)
                        .asCustom(
                            MdtCenterDialog.Builder(mContext)
                                .setMessage("人脸身份核验失败，请确认之后重试")
                                .setPositiveButton("确定", null)
                                .build()
                        )
                        .show()
                }
            }
        }
    }

    // 判断药品列表中是否存在重复的通用名
    private fun hasRepeatCommonName(medicines: List<Medicine>): Boolean {
        // Null names are stored too, so two medicines with null names also count as a repeat. For
        // example, names [A, B, A] return true on the third entry.
        val names = HashSet<String?>()
        for (medicine in medicines) {
            if (names.contains(medicine.western.name)) {
                return true
            }
            names.add(medicine.western.name)
        }
        return false
    }

    override fun showInquiryCheckError(
        errors: List<InquiryCheckError>,
        finish: () -> Unit
    ) {
        // The base case of the recursion: with no errors left, or none at all, the inquiry
        // proceeds.
        if (errors.isEmpty()) {
            finish()
            return
        }
        // Only the head of the list is shown. Later errors are reached only through continueList.
        val error = errors[0]
        // Only WARNING-level errors can be skipped. Their dialog's continue action shows the next
        // error, and the final empty call runs finish. Any other level sets this to null, so the
        // chain stops there and finish never runs. For example, with [WARNING, ERROR], the
        // warning's continue button shows the error dialog, and nothing runs after it.
        val continueList: (() -> Unit)? = if (error.level == "WARNING") {
            { showInquiryCheckError(errors.drop(1), finish) }
        } else {
            null
        }
        when (error.code) {
            "basic_param" -> {
                showBasicParamCheckError(error) // 基本信息校验失败
            }

            "patient_name_format" -> {
                showPatientNameFormatCheckError(error) // 用药人姓名输入不规范
            }

            "patient_pregnancy" -> {
                showPatientPregnancyCheckError(error) // 非常抱歉，根据地区监管要求，孕妇禁止线上问诊
            }

            "w_drug_real_name" -> {
                showWesternDrugRealNameCheckError(error)
            }

            "w_drug_repeat_name" -> {
                showWesternDrugRepeatNameCheckError(error) // 同一药品名称不能录入不同规格
            }

            "w_drug_repeat_efficacy" -> {
                showWesternDrugRepeatEfficacyCheckError(error, continueList) // 药品功效成份重复，请检查药品信息
            }

            "w_drug_repeat_label" -> {
                showWesternDrugRepeatLabelCheckError(error) // 药品标签重复，请检查药品信息
            }

            "w_drug_revisit_voucher" -> {
                showWesternDrugRevisitVoucherCheckError(error) // 根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医
            }

            "w_diagnosis_match" -> {
                showWesternDiagnosisMatchCheckError(error)
            }

            "w_diagnosis_critical" -> {
                showWesternDiagnosisCriticalCheckError(error)
            }

            "w_diagnosis_multi_system" -> {
                showWesternDiagnosisMultiSystemCheckError(error)
            }

            "w_diagnosis_multi_department" -> {
                showWesternDiagnosisMultiDepartmentCheckError(error)
            }

            "c_diagnosis_match" -> {
                showChineseDiagnosisMatchCheckError(error)
            }

            "w_intelligent_suggestion" -> {
                showWesternIntelligentSuggestionCheckError(error)
            }

            else -> {
                showDefaultCheckError(error, continueList) // 给出默认提示弹框
            }
        }
    }

    private fun showDefaultCheckError(
        error: InquiryCheckError,
        continueList: (() -> Unit)?
    ) {
        // WARNING gives a continue/cancel pair that resumes the chain. Any other level gets a
        // single-button dialog with no way to continue.
        if (error.level == "WARNING") {
            simpleDialog(
                msg = error.message ?: "问诊信息校验失败，请检查修改后再试",
                positiveStr = "继续",
                positiveAction = { continueList?.invoke() },
                negativeStr = "取消"
            )
        } else {
            simpleDialog(
                msg = error.message ?: "问诊信息校验失败，请检查修改后再试"
            )
        }
    }

    private fun showBasicParamCheckError(error: InquiryCheckError) {
        // 基本信息校验失败
        simpleDialog(
            msg = error.message ?: "基本信息校验失败，请检查修改后再试"
        )
    }

    private fun showPatientNameFormatCheckError(error: InquiryCheckError) {
        // 用药人姓名输入不规范
        simpleDialog(
            msg = error.message ?: "姓名输入不规范，请输入正确的用药人姓名"
        )
    }

    private fun showPatientPregnancyCheckError(error: InquiryCheckError) {
        // 非常抱歉，根据地区监管要求，孕妇禁止线上问诊
        simpleDialog(
            msg = error.message ?: "非常抱歉，根据地区监管要求，孕妇禁止线上问诊"
        )
    }

    private fun showWesternDrugRepeatNameCheckError(error: InquiryCheckError) {
        // 同一药品名称不能录入不同规格
        simpleDialog(
            msg = error.message ?: "同一药品名称不能录入不同规格"
        )
    }

    /**
     * The buttons are reversed compared with the default dialog: the negative button "继续提交"
     * continues. For a non-WARNING error continueList is null, so that button only closes the
     * dialog.
     */
    private fun showWesternDrugRepeatEfficacyCheckError(
        error: InquiryCheckError,
        continueList: (() -> Unit)?
    ) {
        simpleDialog(
            msg = error.message ?: "药品功效成份重复，请检查药品信息",
            positiveStr = "修改药品",
            negativeStr = "继续提交",
            negativeAction = { continueList?.invoke() }
        )
    }

    /**
     * extras is round-tripped through Gson to turn an untyped value into MedicineLabelList.
     */
    private fun showWesternDrugRepeatLabelCheckError(error: InquiryCheckError) {
        // 药品标签重复，请检查药品信息
        val medicineLabels = Gson()
            .fromJson(Gson().toJson(error.extras), MedicineLabelList::class.java)?.list
        // With a non-empty list the server message is replaced by a count, e.g. 3 labels gives
        // "您有3条风险用药提示…".
        if (medicineLabels.isNullOrEmpty()) {
            simpleDialog(
                msg = error.message ?: "药品标签重复，请检查药品信息"
            )
        } else {
            simpleDialog(
                msg = "您有${medicineLabels.size}条风险用药提示，请先点击所需药品修改药品后提交"
            )
        }
    }

    private fun showWesternDrugRevisitVoucherCheckError(error: InquiryCheckError) {
        // 根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医
        simpleDialog(
            msg = error.message ?: "根据监管要求，购买精神类药品或其他高风险药品等特殊药品，应上传用药人线下实体医院本次用药相关的复诊凭证（线下就诊历史处方、门诊病历、出院记录等），否则请前往线下实体医院就医",
            positiveAction = {
                findViewById<NestedScrollView>(R.id.v_info_scroll).post {
                    // Runs inside post so the positions are measured after the dialog action
                    // returns. Both positions are window coordinates, so their difference is the
                    // scroll distance. For example, scroll view at y=200 and history at y=900
                    // scrolls by 700.
                    val scrollViewLocation = IntArray(2)
                    findViewById<NestedScrollView>(R.id.v_info_scroll)
                        .getLocationInWindow(scrollViewLocation)
                    val inquiryPatientLocation = IntArray(2)
                    findViewById<LinearLayout>(R.id.v_medical_history)
                        .getLocationInWindow(inquiryPatientLocation)
                    val scrollHeight =
                        inquiryPatientLocation[1] - scrollViewLocation[1]
                    findViewById<NestedScrollView>(R.id.v_info_scroll)
                        .smoothScrollBy(0, scrollHeight)
                }
            }
        )
    }

}
