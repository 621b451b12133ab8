package com.syvolio.telemedicine.ui.inquiry.patient

import android.Manifest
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
import java.io.Serializable
import okhttp3.MultipartBody

class PatientInfoInputActivity :
    BaseMvpActivity<PatientInfoInputContract.View, PatientInfoInputPresenter>(),
    PatientInfoInputContract.View {

    private var mDate: Long? = null

    private var mPatientResultAdapter = PatientResultAdapter()

    private var mDiagnosisAdapter = DiagnosisAdapter()

    //病历图片id
    private var mPatientRecordId: Int = InquiryRepository.getPatientRecordId()

    //病历图片地址
    private var mPatientRecordImg: String = InquiryRepository.getPatientRecordImg()

    private var mDiagnosis = ArrayList<MedicineDiagnosis>()

    //慢病图片
    private val mChronicDiseaseImgList: MutableList<String> = mutableListOf()

    private fun initUploadView() {
        val rzUpLoadAdapter = findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter
        rzUpLoadAdapter.setUploadImageListener(object : UploadImageListener {
            override fun onAddListener(view: View, position: Int, data: MutableList<UploadImageBean>) {
                choosePictureWithPermissions()
            }

            override fun onItemClickListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                //大图预览
                val uriList = arrayListOf<Uri>()
                data.forEach {
                    // Each path was stored as a handled URL string, and it is parsed as a Uri for
                    // the preview.
                    uriList.add(Uri.parse(it.path))
                }
                MdtImagePreviewActivity.start(
                    this@PatientInfoInputActivity,
                    uriList,
                    position
                )
            }

            override fun onItemDeleteListener(
                view: View,
                position: Int,
                data: MutableList<UploadImageBean>
            ) {
                // Removing by position keeps this list index-aligned with the adapter's data. Both
                // are filled in the same order, but this list holds the raw URLs while the adapter
                // holds the handled ones.
                mChronicDiseaseImgList.removeAt(position)
            }

        })
        // Seeds both this list and the adapter from the repository in the same order, so later
        // delete positions refer to the same image in each.
        if (InquiryRepository.getChronicDiseaseImgList().isNotEmpty()) {
            mChronicDiseaseImgList.addAll(InquiryRepository.getChronicDiseaseImgList())
            val list = arrayListOf<UploadImageBean>()
            InquiryRepository.getChronicDiseaseImgList().forEach {
                list.add(UploadImageBean(it.getHandledUrl()))
            }
            rzUpLoadAdapter.data = list
        }
    }

    private fun initRemark() {
        findViewById<AppCompatEditText>(R.id.v_remark).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    val length = s.toString().length
                    // The counter is shown against a limit of 30, e.g. "12/30". The colour
                    // switches between the empty and non-empty states.
                    findViewById<TextView>(R.id.tv_length).text = "$length/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputActivity, R.color.on_surface_weak_1))
                } else {
                    findViewById<TextView>(R.id.tv_length).text = "0/30"
                    findViewById<TextView>(R.id.tv_length).setTextColor(ContextCompat.getColor(this@PatientInfoInputActivity, R.color.on_surface_weak_4))
                }
            }
        })
        // The watcher is attached before the saved remark is restored, so the counter reflects the
        // restored text at once.
        if (!TextUtils.isEmpty(InquiryRepository.getRemark())) {
            findViewById<AppCompatEditText>(R.id.v_remark).setText(InquiryRepository.getRemark())
        }
    }

    override fun initDate(date: Long?) {
        mDate = date
    }

    private fun requestPermissions() {
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ),
            "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传用药人病历图片的功能服务。",
            {
                //拍照、媒体权限已经授予完成.　执行流程
                Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .addFilter(MediaFilter())
                    .maxSelectable(1)
                    // 未选择任何类型时，默认隐藏视频文件
                    .showSingleMediaType(true)
                    .thumbnailScale(0.8f)
                    .captureStrategy(CaptureStrategy(true, "$packageName.fileprovider"))
                    .capture(true)
                    .imageEngine(GlideEngine())
                    .countable(true)
                    .forResult(111)
            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a missing intent is ignored, so the current images and diagnoses
        // stay as they were.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                //选取图片
                111 -> {
                    val result = Matisse.obtainPathResult(data)
                    // The picker allows one image (maxSelectable(1)), so only the first path is
                    // used. An empty result changes nothing.
                    if (result.size > 0) {
                        findViewById<ImageView>(R.id.v_case_tip).visibility = View.GONE
                        findViewById<TextView>(R.id.v_case).visibility = View.GONE
                        findViewById<ImageView>(R.id.v_case_callback).visibility = View.VISIBLE
                        val bitmap = BitmapUtil.sampleAndRotateBitmap(
                            this,
                            File(result[0]),
                            1440,
                            1920
                        )
                        findViewById<ImageView>(R.id.v_case_callback).setImageBitmap(bitmap)
                        // pictureType 1 lands in the non-2 branch of setCaseImage, which replaces
                        // the case-record id and URL.
                        mPresenter.uploadPic(
                            MultipartBody.Part.createFormData(
                                "file",
                                "${DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")}-patientRecordPicture.jpg",
                                BitmapRequestBody(bitmap)
                            ),
                            pictureType = 1
                        )
                    }
                }
                //选取诊断
                222 -> {
                    // The returned selection replaces the previous diagnoses instead of being
                    // appended to them.
                    mDiagnosis.clear()
                    mDiagnosis.addAll(data.getSerializableExtra("diagnosis") as ArrayList<MedicineDiagnosis>)
                    mDiagnosisAdapter.setNewData(mDiagnosis)
                }
                //清除病历图片
                998 -> {
                    // An id of 0 and an empty URL mark that no case-record image is attached.
                    mPatientRecordId = 0
                    mPatientRecordImg = ""
                    findViewById<ImageView>(R.id.v_case_tip).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.v_case).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.v_case_callback).visibility = View.GONE
                }
            }
        }
    }

    private fun setChronicDiseaseImg(filePath: String) {
        val bitmap = BitmapUtil.sampleAndRotateBitmap(
            this,
            File(filePath),
            1440,
            1920
        )
        // An unreadable or unsupported file yields no bitmap, so nothing is uploaded and the user
        // gets a toast.
        if (bitmap == null) {
            ToastUtil.showToast(this, "文件格式不支持或文件已损坏")
            return
        }
        // pictureType 2 makes setCaseImage append the result to the chronic-disease image list.
        mPresenter.uploadPic(
            MultipartBody.Part.createFormData(
                "file",
                "${
                    DateUtil.formatDate("yyyy-MM-dd-HH-mm-ss")
                }-patientRecordPicture.jpg",
                BitmapRequestBody(bitmap)
            ),
            pictureType = 2
        )
    }

    override fun setPatientInfo(patientInfo: MutableList<PatientInfo>) {
        mPatientResultAdapter.setNewData(patientInfo)
    }

    /**
     * Type 2 appends to the chronic-disease images in both the URL list and the adapter. Any other
     * type replaces the single case-record image id and URL.
     */
    override fun setCaseImage(record: UploadPatientRecord, type: Int) {
        if (type == 2) {
            mChronicDiseaseImgList.add(record.getUrl())
            val rzUpLoadAdapter = findViewById<MzUploadImageView>(R.id.upload_view).adapter as UploadImageAdapter
            rzUpLoadAdapter.addData(UploadImageBean(record.getUrl().getHandledUrl()))
        } else {
            mPatientRecordId = record.getId()
            mPatientRecordImg = record.getUrl()
        }
    }

    override fun setRemark(remark: String) {
        findViewById<ImageView>(R.id.iv_select_remake).visibility = View.VISIBLE
        // Each call replaces the click listener, so the dialog offers only the most recent remark.
        findViewById<ImageView>(R.id.iv_select_remake).setOnClickListener {
            showOptionDialog(
                this,
                "备注",
                arrayListOf(LinkageBean(remark, remark))
            ) { option, _, _ ->
                //选中的备注填入输入框
                findViewById<AppCompatEditText>(R.id.v_remark).setText(option?.name)
            }
        }
    }

    /*
     * 慢病问诊结果
     * */
    override fun chronicDiseaseResult(
        success: Boolean?,
        msg: String?,
        data: ChronicDiseaseInquiry?
    ) {
        // The message is shown on both success and failure. On failure the screen stays open so
        // the user can retry.
        msg?.let { showToast(it) }
        if (success == true) {
            // The images are copied into an ArrayList because withStringArrayList takes that type.
            val lstImg = ArrayList<String>()
            mChronicDiseaseImgList.forEach {
                Log.i("JANE_DOE", "item = $it")
                lstImg.add(it)
            }
            ARouter.getInstance()
                .build("/jhjk/activity/text/chat/local")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .withSerializable("ChronicDiseaseInquiry", data as Serializable?)
                .withStringArrayList("Image", lstImg)
                .navigation()
            // This screen is closed only after navigation to the chat succeeds.
            finish()
        }
    }

    override fun gotoQueueActivity() {
        // MainActivity is launched before the destination, so it sits underneath it on the back
        // stack.
        MainActivity.launch(this@PatientInfoInputActivity)
        ARouter.getInstance()
            .build("/jhjk/activity/queue")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }

    override fun gotoSmartQueueActivity() {
        MainActivity.launch(this@PatientInfoInputActivity)
        SmartQueueActivity.launch(this@PatientInfoInputActivity)
    }

    override fun gotoTextChatActivity() {

        // 药店开启图文转视频、需要实名且为图文问诊时，提醒用户将调整为视频问诊
        val pharmacy = CacheUtil.getPharmacy()
        // The switch to video applies only when all three hold: the pharmacy has imageToVideo ==
        // 1, real-name verification is required, and the scene is text.
        if (pharmacy?.imageToVideo == 1 && InquiryRepository.needRealName() && InquiryRepository.getInquirySceneType() == InquiryType.Scene.TEXT) {
            XPopup.Builder(this).asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage("由于涉及实名制药品，将为您跳转视频形式进行问诊。")
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .setPositiveButton(R.string.dialog_btn_positive, {
                        // Confirming starts the video-inquiry check instead of the text chat.
                        // Cancelling leaves the user on this screen.
                        mPresenter.verifySmartVideoInquiry()
                    })
                    .build()

            ).show()
            // Returning here keeps the text chat from opening while the dialog is up.
            return
        }

        MainActivity.launch(this@PatientInfoInputActivity)
        ARouter.getInstance()
            .build("/jhjk/activity/text/chat")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
    }
}
