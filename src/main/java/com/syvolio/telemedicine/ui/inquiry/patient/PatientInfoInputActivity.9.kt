package com.syvolio.telemedicine.ui.inquiry.patient

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.google.gson.Gson
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.CDD
import com.syvolio.telemedicine.data.bean.DrugLimitInfo
import com.syvolio.telemedicine.data.bean.InquiryAgainModel
import com.syvolio.telemedicine.data.bean.InquiryCheckError
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.IntelligentSuggestion
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.MedicineMatch
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.simpleDialog
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CDDConfirmDialog
import com.syvolio.telemedicine.ui.dialog.DiagnosisConfirmDialog
import com.syvolio.telemedicine.ui.dialog.HighRiskExcessDialog
import com.syvolio.telemedicine.util.BitmapUtil
import com.lxj.xpopup.XPopup
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink

class PatientInfoInputActivity : BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    private var mDiagnosis = arrayListOf<MedicineDiagnosis>() //已开诊断

    private val mDiagnosisAdapter = DiagnosisAdapter() //诊断adapter

    /** 显示智能协审校验建议（实名制药品限购访问及超额弹窗） */
    private fun showWesternDrugRealNameCheckError(data: InquiryCheckError) {
        // Without extras there is nothing to build the dialog from, so only the message is shown,
        // or a fixed text if it is null.
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            // Gson turns the loose extras map back into JSON and parses it as the typed bean,
            // since extras carries no type of its own.
            val drugLimitInfo: DrugLimitInfo = gson.fromJson(gson.toJson(data.extras), DrugLimitInfo::class.java)

            val mHighRiskExcessDialog = HighRiskExcessDialog(mContext, drugLimitInfo, false)
            mHighRiskExcessDialog.setOnRightClickListener({
                // Only a two-level notice re-runs the suggestion check, carrying this ticketId;
                // every other level just tells the user the limit was skipped.
                if (drugLimitInfo.notifyLevel == DrugLimitNotifyLevel.TWO_LEVEL) {
                    mPresenter.checkWesternIntelligentSuggestion(true, drugLimitInfo.ticketId)
                } else {
                    // Falls back to a fixed label when no limit type info is available.
                    showToast("您已跳过${drugLimitInfo.getDrugLimitTypeInfo()?.first ?: "实名制"}药品限购访问")
                }
            })
            // Cancelling leaves the whole input screen, not only the dialog.
            mHighRiskExcessDialog.setOnCancelClickListener {
                finish()
            }

            XPopup.Builder(mContext).asCustom(mHighRiskExcessDialog).show()
        } else {
            simpleDialog(content = data.message ?: "实名制药品限购校验失败，请检查药品信息")
        }
    }

    /** 显示智能协审校验建议（诊断危重病提示弹窗） */
    private fun showWesternDiagnosisCriticalCheckError(data: InquiryCheckError) {
        simpleDialog(content = data.message ?: "您选择的疾病为危急重症，请您到线下实体医院就诊")
    }

    /** 显示智能协审校验建议（诊断更换选择弹窗） */
    private fun showWesternDiagnosisMatchCheckError(data: InquiryCheckError) {
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val cdd: CDD = gson.fromJson(gson.toJson(data.extras), CDD::class.java)

            val mCDDConfirmDialog = CDDConfirmDialog(mContext, cdd)
            mCDDConfirmDialog.setOnConfirmListener {
                // The confirmed selection replaces all diagnoses chosen so far instead of adding
                // to them.
                mDiagnosis = it.map {
                    MedicineDiagnosis().apply {
                        this.id = it.diagnosisId
                        this.disease = it.diagnosisName
                        this.type = it.diagnosisType
                    }
                } as ArrayList<MedicineDiagnosis>
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
            XPopup.Builder(mContext)
                .enableDrag(false)
                .asCustom(mCDDConfirmDialog).show()
        } else {
            simpleDialog(content = data.message ?: "西医疾病匹配校验失败，请稍后再试")
        }
    }

    /** 显示智能协审校验建议（疾病名称规范重新选择提示弹窗） */
    private fun showChineseDiagnosisMatchCheckError(data: InquiryCheckError) {
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val medicineMatch: MedicineMatch = gson.fromJson(gson.toJson(data.extras), MedicineMatch::class.java)

            // In the text scene, diagnoses with id 0 are dropped before the user can pick one.
            val diagnoses = if (InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
                // 图文问诊，剔除 id 为 0 的疾病
                medicineMatch.diagnoses.filter { it.id != 0 }.toMutableList()
            } else {
                medicineMatch.diagnoses
            }

            val mDiagnosisConfirmDialog = DiagnosisConfirmDialog(mContext, diagnoses)
            mDiagnosisConfirmDialog.setOnConfirmListener {
                // An empty selection keeps the dialog open; it is dismissed only once at least one
                // diagnosis is chosen.
                if (it.isEmpty()) {
                    showToast("请选择线下已确认疾病")
                    return@setOnConfirmListener
                }

                mDiagnosisConfirmDialog.dismiss()
                mDiagnosis = it as ArrayList<MedicineDiagnosis>
                mDiagnosisAdapter.setNewData(mDiagnosis)
            }
            XPopup.Builder(mContext).asCustom(mDiagnosisConfirmDialog).show()
        } else {
            simpleDialog(content = data.message ?: "中医疾病匹配校验失败，请稍后再试")
        }
    }

    /** 显示智能协审校验建议（性别、年龄及药品建议） */
    private fun showWesternIntelligentSuggestionCheckError(data: InquiryCheckError) {
        if (data.extras.isNullOrEmpty().not()) {
            val gson = Gson()
            val intelligentSuggestion: IntelligentSuggestion = gson.fromJson(gson.toJson(data.extras), IntelligentSuggestion::class.java)
            // Gender and age hints take priority; when either is present, the drug suggestion is
            // not offered in this pass. If no field is filled, nothing is shown at all.
            if (!intelligentSuggestion.genderSuggestion.isNullOrBlank() || !intelligentSuggestion.ageSuggestion.isNullOrBlank()) {
                if (!intelligentSuggestion.genderSuggestion.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_gender_suggestion).text = intelligentSuggestion.genderSuggestion
                    findViewById<TextView>(R.id.tv_gender_suggestion).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_gender_suggestion).visibility = View.GONE
                }
                if (!intelligentSuggestion.ageSuggestion.isNullOrBlank()) {
                    findViewById<TextView>(R.id.tv_age_suggestion).text = intelligentSuggestion.ageSuggestion
                    findViewById<TextView>(R.id.tv_age_suggestion).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_age_suggestion).visibility = View.GONE
                }
                simpleDialog(content = intelligentSuggestion.suggestion ?: "请根据提示修改用药人信息后再次提交问诊",
                    confirmText = "去修改", cancelText = "取消")
                return
            }

            if (!intelligentSuggestion.drugSuggestion.isNullOrEmpty()) {
                // Hides gender and age hints left from an earlier check so they do not sit beside
                // the drug suggestion.
                findViewById<TextView>(R.id.tv_gender_suggestion).visibility = View.GONE
                findViewById<TextView>(R.id.tv_age_suggestion).visibility = View.GONE
                simpleDialog(content = intelligentSuggestion.suggestion ?: "请根据提示修改药品信息后再次提交问诊",
                    confirmText = "自动修改并问诊",
                    confirmAction = AutoFixSuggestionAction(intelligentSuggestion, this), cancelText = "取消")
                return
            }
        } else {
            simpleDialog(content = data.message ?: "西药智能建议校验失败，请稍后再试")
        }
    }

    /** 显示智能协审校验建议（多系统根据用药） */
    private fun showWesternDiagnosisMultiSystemCheckError(data: InquiryCheckError) {
        simpleDialog("多系统用药提示", data.message
                ?: "根据监管要求，用药人所选疾病需属于同一系统才可进行问诊，请拆分药品后再次问诊")
    }

    /** 显示智能协审校验建议（多科别根据用药） */
    private fun showWesternDiagnosisMultiDepartmentCheckError(data: InquiryCheckError) {
        simpleDialog("多科别用药提示", data.message
                ?: "根据监管要求，用药人所选疾病需属于同一科室才可进行问诊，请拆分药品后再次问诊")
    }

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputActivity::class.java)
            // With SINGLE_TOP, an instance already on top of the task is reused through
            // onNewIntent rather than stacked again.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }

        fun launch(context: Context, model: InquiryAgainModel, departmentId: Int, inquiryType: InquiryType.Scene) {
            // Repository state is cleared first; resetting after the saves would wipe the
            // department and scene just stored.
            InquiryRepository.resetAll()
            InquiryRepository.saveDepartmentId(departmentId)
            InquiryRepository.saveInquirySceneType(inquiryType)
            val intent = Intent(context, PatientInfoInputActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val bundle = Bundle()
            // Readers must use this same key to get the model back.
            bundle.putSerializable("inquiryAgainModel", model)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * OKhttp3压缩Bitmap上传RequestBody
     */
    private class BitmapRequestBody(private val bitmap: Bitmap?, private val format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG) : RequestBody() {

        override fun contentType(): MediaType? {
            // Any format other than WEBP or PNG is labelled image/jpeg.
            val mediaType = when (format) {
                Bitmap.CompressFormat.WEBP -> "image/webp".toMediaTypeOrNull()
                Bitmap.CompressFormat.PNG -> "image/png".toMediaTypeOrNull()
                else -> "image/jpeg".toMediaTypeOrNull()
            }
            return mediaType
        }

        /**
         * A null bitmap writes an empty body. Compression runs on every write, so a retried
         * request compresses again.
         */
        override fun writeTo(sink: BufferedSink) {
            bitmap?.let {
                // The limit passed is 200 KB, which is 204800 bytes.
                val bytes = BitmapUtil.bitmapToBytesCompress(it, 200 * 1024)
                sink.outputStream().write(bytes)
            }
        }
    }
}
