package com.syvolio.telemedicine.ui.inquiry.patient

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.mzuploadimage.MzUploadImageView
import com.garneno.rzui.mzuploadimage.UploadImageAdapter
import com.garneno.rzui.mzuploadimage.UploadImageBean
import com.garneno.rzui.mzuploadimage.UploadImageListener
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.InquiryType
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis
import com.syvolio.telemedicine.data.bean.PatientInfo
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.getHandledUrl
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.smart.SmartQueueActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.user.record.preopenorder.PreOpenOrderActivity
import com.syvolio.telemedicine.util.BitmapUtil
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import java.io.File
import okhttp3.MultipartBody

class PatientInfoInputErpActivity : BaseMvpActivity<PatientInfoInputErpContract.View, PatientInfoInputErpPresenter>(),
    PatientInfoInputErpContract.View {

    private var mDate: Long? = null

    private var mPatientResultAdapter = PatientResultAdapter()
    private var mDiagnosisAdapter = DiagnosisAdapter()

    /**
     * Starting from the repository values keeps an earlier uploaded record when the screen is
     * opened again.
     */
    private var mPatientRecordId = InquiryRepository.getPatientRecordId()
    private var mPatientRecordImg = InquiryRepository.getPatientRecordImg()

    private var mDiagnosis = ArrayList<MedicineDiagnosis>()

    private val mChronicDiseaseImgList = mutableListOf<String>()

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, PatientInfoInputErpActivity::class.java)
            // With SINGLE_TOP, a launch while this screen is already on top reuses it instead of
            // stacking a second copy.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    private fun initUploadView() {
        val adapter = findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter
        adapter.setUploadImageListener(object : UploadImageListener {
            override fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                choosePictureWithPermissions()
            }

            override fun onItemClickListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                val imgList = arrayListOf<Uri>()
                data.forEach { uploadImageBean ->
                    imgList.add(Uri.parse(uploadImageBean.path))
                }
                MdtImagePreviewActivity.start(this@PatientInfoInputErpActivity, imgList, position)
            }

            override fun onItemDeleteListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                // Removing by position works only because this list and the adapter data stay in
                // the same order: both are seeded from the repository in one order and grow
                // together in setChronicDiseaseImg's callback.
                mChronicDiseaseImgList.removeAt(position)
            }
        })
        if (InquiryRepository.getChronicDiseaseImgList().isNotEmpty()) {
            // The raw URLs are kept here for submission, while the adapter gets the getHandledUrl
            // form for display.
            mChronicDiseaseImgList.addAll(InquiryRepository.getChronicDiseaseImgList())
            val bean = arrayListOf<UploadImageBean>()
            InquiryRepository.getChronicDiseaseImgList().forEach {
                bean.add(UploadImageBean(it.getHandledUrl()))
            }
            adapter.setData(bean)
        }
    }

    private fun initRemark() {
        // The watcher is attached before the saved remark is restored below, so that setText also
        // updates the length counter.
        findViewById<AppCompatEditText>(R.id.v_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(s)) {
                    val length = s!!.length
                    // The counter reads as length/30, e.g. 12 characters show "12/30"; an empty
                    // field shows "0/30" in the weaker colour.
                    findViewById<TextView>(R.id.tv_length).text = "$length/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputErpActivity, R.color.on_surface_weak_1))
                } else {
                    findViewById<TextView>(R.id.tv_length).text = "0/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputErpActivity, R.color.on_surface_weak_4))
                }
            }
        })

        if (!TextUtils.isEmpty(InquiryRepository.getRemark())) {
            findViewById<AppCompatEditText>(R.id.v_remark).setText(InquiryRepository.getRemark())
        }
    }

    override fun initDate(date: Long?) {
        mDate = date
    }

    private fun requestPermissions() {
        checkPermissions(arrayOf("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"), "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。", {
                Matisse.from(this@PatientInfoInputErpActivity)
                    .choose(MimeType.ofImage())
                    .addFilter(ImageFilter())
                    .maxSelectable(1)
                    .showSingleMediaType(true)
                    .thumbnailScale(0.8f)
                    .captureStrategy(CaptureStrategy(true, "${this@PatientInfoInputErpActivity.packageName}.fileprovider"))
                    .capture(true)
                    .imageEngine(GlideEngine())
                    .countable(true)
                    .forResult(111)
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, so the current record image and diagnoses stay
        // as they were.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                111 -> { // 图片选择结果回调
                    val selectList = Matisse.obtainPathResult(data)
                    // Only the first path is used; the picker allows one selection.
                    if (selectList.size > 0) {
                        findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
                        findViewById<TextView>(R.id.v_case).visibility = View.GONE
                        findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
                        val bitmap = BitmapUtil.sampleAndRotateBitmap(this, File(selectList[0]), 1440, 1920)
                        findViewById<ImageView>(R.id.v_case_callback).setImageBitmap(bitmap)
                        // Type 1 marks the case record image; setCaseImage stores its id and url
                        // rather than adding it to the chronic disease list.
                        mPresenter.uploadPic(
                            MultipartBody.Part.createFormData(
                                "file",
                                "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-patientRecordPicture.jpg",
                                BitmapRequestBody(bitmap)
                            ),
                            1)
                    }
                }
                222 -> {
                    mDiagnosis.clear()
                    // The returned list replaces the current diagnoses instead of being appended.
                    mDiagnosis.addAll((data.getSerializableExtra("diagnosis") as ArrayList<MedicineDiagnosis>))
                    mDiagnosisAdapter.setNewData(mDiagnosis)
                }
                998 -> {
                    // Clearing the id and image drops the uploaded record, and the placeholder
                    // views are shown again in place of the preview.
                    mPatientRecordId = 0
                    mPatientRecordImg = ""

                    findViewById<ImageView>(R.id.v_case_tip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.v_case).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.v_case_callback).visibility = View.GONE
                }
            }
        }
    }

    /**
     * 设置慢病图片
     */
    private fun setChronicDiseaseImg(filePath: String) {
        // A null bitmap means the file could not be decoded, so nothing is uploaded.
        val bitmap = BitmapUtil.sampleAndRotateBitmap(this, File(filePath), 1440, 1920)
        if (bitmap == null) {
            ToastUtil.showToast(this, "文件格式不支持或文件已损坏")
        } else {
            // Type 2 routes the result to the chronic disease image list in setCaseImage.
            mPresenter.uploadPic(
                MultipartBody.Part.createFormData("file", "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-patientRecordPicture.jpg",
                    BitmapRequestBody(bitmap)),
                2)
        }
    }


    override fun setPatientInfo(patientInfo: MutableList<PatientInfo>) {
        mPatientResultAdapter.setNewData(patientInfo)
    }

    override fun setCaseImage(record: UploadPatientRecord, type: Int) {
        // Any type other than 2 is treated as the case record upload and overwrites the previous
        // record id and url.
        if (type == 2) {
            mChronicDiseaseImgList.add(record.url)
            (findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter).addData(UploadImageBean(record.url.getHandledUrl()))
        } else{
            mPatientRecordId = record.id
            mPatientRecordImg = record.url
        }
    }

    override fun setRemark(remark: String) {
        findViewById<ImageView>(R.id.iv_select_remake).visibility = View.VISIBLE
        // The single option offered is the given remark; choosing it replaces whatever was typed.
        findViewById<ImageView>(R.id.iv_select_remake).setOnClickListener {
            showOptionDialog(
                this,
                "备注",
                arrayListOf(LinkageBean(remark, remark))
            ) { _, _, _ ->
                findViewById<AppCompatEditText>(R.id.v_remark).setText(remark)
            }
        }
    }

    override fun chronicDiseaseResult(success: Boolean?, msg: String?, data: ChronicDiseaseInquiry?) {
        if (msg != null) {
            showToast(msg)
        }
        // A null success counts as failure, but any message is still shown.
        if (success == true) {
            // The images are copied into an ArrayList because withStringArrayList takes that type.
            val imageList = arrayListOf<String>()
            mChronicDiseaseImgList.forEach { item->
                Log.i("DEV_TAG", "item = $item")
                imageList.add(item)
            }
            ARouter.getInstance().build("/jhjk/activity/text/chat/local")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withSerializable("ChronicDiseaseInquiry", data)
                .withStringArrayList("Image", imageList)
                .navigation()
            // The screen closes only after a successful result has been routed to the chat.
            finish()
        }
    }


    override fun gotoQueueActivity() {
        // The first callback shows erpInquiryDoingDialog instead of navigating; only the second
        // leaves this screen.
        mPresenter.requestInquiryState({
            PatientInfoHelper.erpInquiryDoingDialog(this)
        }, {
            // The base screen is launched first, so the queue opened with CLEAR_TOP sits above it
            // and back returns there.
            when (InquiryRepository.getDepartmentId()) {
                17,18 -> PreOpenOrderActivity.launch(this)
                else -> MainActivity.launch(this)
            }
            ARouter.getInstance().build("/jhjk/activity/queue").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation()
        })
    }

    override fun gotoSmartQueueActivity() {
        mPresenter.requestInquiryState({
            PatientInfoHelper.erpInquiryDoingDialog(this)
        }, {
            when (InquiryRepository.getDepartmentId()) {
                17,18 -> PreOpenOrderActivity.launch(this)
                else -> MainActivity.launch(this)
            }
            SmartQueueActivity.launch(this)
        })
    }

    override fun gotoTextChatActivity() {
        val pharmacy = CacheUtil.getPharmacy()
        // All three conditions must hold, and a null pharmacy skips the redirect; otherwise the
        // normal text chat flow below runs.
        if (pharmacy?.imageToVideo == 1
            && InquiryRepository.needRealName()
            && InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {

            val videoDialog = MdtCenterDialog.Builder(this)
                .setMessage("由于涉及实名制药品，将为您跳转视频形式进行问诊。")
                .setNegativeButton(R.string.dialog_btn_negative, null as MdtCenterDialog.OnClickListener?)
                .setPositiveButton(R.string.dialog_btn_positive) {
                    // The video path is verified only when the user confirms; cancelling leaves
                    // the user on this screen.
                    mPresenter.verifySmartVideoInquiry()
                }
                .build()
            XPopup.Builder(this)
                .asCustom(videoDialog)
                .show()
            // Returning here keeps the text chat from also opening while the dialog is up.
            return
        }

        mPresenter.requestInquiryState({
            PatientInfoHelper.erpInquiryDoingDialog(this)
        }, {
            when (InquiryRepository.getDepartmentId()) {
                17,18 -> PreOpenOrderActivity.launch(this)
                else -> MainActivity.launch(this)
            }
            ARouter.getInstance().build("/jhjk/activity/text/chat")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation()
        })
    }

}
