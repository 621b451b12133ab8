package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.CDD
import com.syvolio.telemedicine.data.bean.DrugLimitInfo
import com.syvolio.telemedicine.data.bean.InquiryCheckError
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.IntelligentSuggestion
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.MedicineMatch
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CDDConfirmDialog
import com.syvolio.telemedicine.ui.dialog.DiagnosisConfirmDialog
import com.syvolio.telemedicine.ui.dialog.HighRiskExcessDialog
import com.syvolio.telemedicine.ui.inquiry.preopenorder.PreOpenOrderDrugsActivity
import com.syvolio.telemedicine.util.BitmapUtil
import com.lxj.xpopup.XPopup
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(),
    PatientInfoInputErpContract.View {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputErpActivity::class.java)
            // With SINGLE_TOP, an instance already on top is reused instead of a second copy being
            // stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private var mDiagnosis = arrayListOf<MedicineDiagnosis>()
    private var mDiagnosisAdapter = DiagnosisAdapter()

    /**
     * 西药问诊实名制药品限购校验错误
     */
    private fun showWesternDrugRealNameCheckError(error: InquiryCheckError) {
        // With no extras there is nothing to build the limit dialog from, so only the server
        // message, or the fixed fallback, is shown.
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(message = error.message ?: "实名制药品限购校验失败，请检查药品信息")
        } else {
            // The extras map is turned back into JSON and parsed again, so the loosely typed
            // payload becomes a DrugLimitInfo without copying fields by hand.
            val drugLimitInfo = Gson().fromJson<DrugLimitInfo>(
                Gson().toJson(error.extras),
                DrugLimitInfo::class.java
            )
            val authPharmacyDialog = HighRiskExcessDialog(mContext, drugLimitInfo, true)
            authPharmacyDialog.setOnRightClickListener {
                PreOpenOrderDrugsActivity.launch(mContext, "")
            }
            // Cancelling the limit dialog closes this screen instead of returning to the form.
            authPharmacyDialog.setOnCancelClickListener {
                finish()
            }
            XPopup.Builder(mContext).asCustom(authPharmacyDialog).show()
        }
    }

    /**
     * 西药问诊危急值校验错误
     */
    private fun showWesternDiagnosisCriticalCheckError(error: InquiryCheckError) {
        simpleDialog(message = error.message ?: "您选择的疾病为危急重症，请您到线下实体医院就诊")
    }

    /**
     * 西药问诊疾病匹配校验错误
     */
    private fun showWesternDiagnosisMatchCheckError(error: InquiryCheckError) {
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(message = error.message ?: "西医疾病匹配校验失败，请稍后再试")
        } else {
            val cdd = Gson().fromJson<CDD>(Gson().toJson(error.extras), CDD::class.java)
            val confirmDialog = CDDConfirmDialog(mContext, cdd)
            confirmDialog.setOnConfirmListener {
                // Confirming replaces the whole diagnosis list with the chosen items rather than
                // merging them, and the adapter is then given the new list.
                mDiagnosis = it.map { item ->
                    MedicineDiagnosis().apply {
                        id = item.diagnosisId
                        disease = item.diagnosisName
                    }
                } as ArrayList<MedicineDiagnosis>
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
            // Drag-to-dismiss is turned off for this dialog only. The other dialogs here keep the
            // XPopup default.
            XPopup.Builder(mContext).enableDrag(false).asCustom(confirmDialog).show()
        }
    }

    /**
     * 中医问诊疾病匹配校验错误
     */
    private fun showChineseDiagnosisMatchCheckError(error: InquiryCheckError) {
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(message = error.message ?: "中医疾病匹配校验失败，请稍后再试")
        } else {
            val match = Gson().fromJson(Gson().toJson(error.extras), MedicineMatch::class.java)
            // In the text scene, diagnoses with id 0 are dropped before they are offered. Other
            // scenes show the server list unchanged.
            val diagnoses = if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
                match.diagnoses.filter { it.id != 0 }.toMutableList()
            } else {
                match.diagnoses
            }
            val confirmDialog = DiagnosisConfirmDialog(mContext, diagnoses)
            confirmDialog.setOnConfirmListener {
                // An empty selection keeps the dialog open and shows a toast. Only a non-empty
                // selection closes it and replaces the current diagnoses.
                if (it.isEmpty()) {
                    this@PatientInfoInputErpActivity.showToast("请选择线下已确认疾病")
                } else {
                    confirmDialog.dismiss()
                    mDiagnosis = it as ArrayList<MedicineDiagnosis>
                    mDiagnosisAdapter.setNewData(mDiagnosis)
                }
            }
            XPopup.Builder(mContext).asCustom(confirmDialog).show()
        }
    }

    /**
     * 西药问诊智能建议校验错误
     */
    private fun showWesternIntelligentSuggestionCheckError(error: InquiryCheckError) {
        if (error.extras.isNullOrEmpty()) {
            simpleDialog(message = error.message ?: "西药智能建议校验失败，请稍后再试")
        } else {
            val intelligentSuggestion =
                Gson().fromJson(Gson().toJson(error.extras), IntelligentSuggestion::class.java)

            // Gender and age hints take precedence. The drug suggestion is acted on only when both
            // are blank, and if it is also empty no dialog appears.
            if (intelligentSuggestion.genderSuggestion.isNullOrBlank().not()
                || intelligentSuggestion.ageSuggestion.isNullOrBlank().not()
            ) {
                if (intelligentSuggestion.genderSuggestion.isNullOrBlank().not()) {
                    findViewById<TextView>(R.id.tv_gender_suggestion).text = intelligentSuggestion.genderSuggestion
                    findViewById<TextView>(R.id.tv_gender_suggestion).isVisible = true
                } else {
                    findViewById<TextView>(R.id.tv_gender_suggestion).isVisible = false
                }
                if (intelligentSuggestion.ageSuggestion.isNullOrBlank().not()) {
                    findViewById<TextView>(R.id.tv_age_suggestion).text = intelligentSuggestion.ageSuggestion
                    findViewById<TextView>(R.id.tv_age_suggestion).isVisible = true
                } else {
                    findViewById<TextView>(R.id.tv_age_suggestion).isVisible = false
                }
                simpleDialog(
                    message = intelligentSuggestion.suggestion
                            ?: "请根据提示修改用药人信息后再次提交问诊",
                    confirmText = "去修改",
                    cancelText = "取消"
                )
            } else {
                if (intelligentSuggestion.drugSuggestion.isNullOrEmpty().not()) {
                    // This hides any gender or age hints left from an earlier check, so they do
                    // not stay next to a drug-only suggestion.
                    findViewById<TextView>(R.id.tv_gender_suggestion).isVisible = false
                    findViewById<TextView>(R.id.tv_age_suggestion).isVisible = false

                    simpleDialog(
                        message = intelligentSuggestion.suggestion
                                ?: "请根据提示修改药品信息后再次提交问诊",
                        confirmText = "自动修改并问诊",
                        onConfirm = { autoModifyAndInquire(intelligentSuggestion) },
                        cancelText = "取消"
                    )
                }
            }
        }
    }

    /**
     * 西药问诊疾病多系统用药校验错误
     */
    private fun showWesternDiagnosisMultiSystemCheckError(error: InquiryCheckError) {
        simpleDialog(
            title = "多系统用药提示",
            message = error.message
                ?: "根据监管要求，用药人所选疾病需属于同一系统才可进行问诊，请拆分药品后再次问诊"
        )
    }

    /**
     * 西药问诊疾病多科别用药校验错误
     */
    private fun showWesternDiagnosisMultiDepartmentCheckError(error: InquiryCheckError) {
        simpleDialog(
            title = "多科别用药提示",
            message = error.message
                ?: "根据监管要求，用药人所选疾病需属于同一科室才可进行问诊，请拆分药品后再次问诊"
        )
    }

    private class BitmapRequestBody(
        private val bitmap: Bitmap?,
        private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
    ) : RequestBody() {

        /**
         * Any CompressFormat not listed falls back to image/jpeg.
         */
        override fun contentType(): MediaType? {
            return when (format) {
                Bitmap.CompressFormat.JPEG -> "image/jpeg"
                Bitmap.CompressFormat.PNG -> "image/png"
                Bitmap.CompressFormat.WEBP -> "image/webp"
                else -> "image/jpeg"
            }.toMediaTypeOrNull()
        }

        override fun writeTo(sink: BufferedSink) {
            // A null bitmap writes nothing, so the request is sent with an empty body.
            bitmap?.let {
                // Compressed to at most 200 KB before upload
                val arr = BitmapUtil.bitmapToBytesCompress(it, 204800)
                sink.outputStream().write(arr)
            }
        }
    }

}
