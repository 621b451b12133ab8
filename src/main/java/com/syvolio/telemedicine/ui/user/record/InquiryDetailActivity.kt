/*
 * Shows one inquiry record in detail: physician, patient, prescriptions with their signatures, a
 * chat log merged with uploaded images, a cancel reason and a bottom action bar. initData,
 * swipe-to-refresh, the LoadSir reload button and RefreshInquiryRecordEvent all ask the presenter
 * for the detail, and updateInquiryDetail then fills each section in a fixed order. updateRxInfo
 * stores the clerk-audit and signature flags that updateBottomLayout and gotoSelectStaffSignature
 * read later, so it must run before them. The audit button asks the presenter for organizations,
 * and showOrganPicker sends the chosen one's id to applyAudit; the sign button leads to
 * gotoSelectStaffSignature.
 */
package com.syvolio.telemedicine.ui.user.record

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.ext.loadImageWithHead
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CustomProgressDialog
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 问诊详情页面
 */
class InquiryDetailActivity : BaseMvpActivity<InquiryDetailContract.View, InquiryDetailPresenter>(),
    InquiryDetailContract.View {

    companion object {
        const val EXTRA_INQUIRY_ID = "inquiry_id"
        const val EXTRA_INQUIRY_STATE = "inquiry_state"

        /**
         * Starts this screen for one inquiry. The state passed here is read once in parseIntent
         * and decides whether the cancel reason and the bottom bar are handled at all.
         */
        fun launch(context: Context, inquiryId: Int, inquiryState: Int) {
            val intent = Intent(context, InquiryDetailActivity::class.java)
            // With SINGLE_TOP, an instance already at the top of the task is reused rather than a
            // second copy being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_INQUIRY_ID, inquiryId)
            intent.putExtra(EXTRA_INQUIRY_STATE, inquiryState)
            context.startActivity(intent)
        }
    }

    /**
     * Wraps v_detail_layout so it can swap between the detail content, the empty/error view and
     * the loading view.
     */
    private var mLoadSir: LoadService<Any>? = null

    /**
     * Stays 0 when the extra is missing, and parseIntent then closes the screen.
     */
    private var mInquiryId: Int = 0

    private var mDialog: CustomProgressDialog? = null

    /**
     * 问诊状态
     */
    private var mInquiryState: Int = -1

    private var mInquiryDetail: InquiryDetail? = null

    /**
     * Set from the first prescription in updateRxInfo. When true, the pharmacist signature counts
     * toward whether the bottom bar offers signing, and the sign button uses the clerk label.
     */
    private var mIsClerkAuditRx: Boolean = false

    /**
     * 是否有药师签名
     */
    private var mSignatureAuditRx: Boolean = false

    /**
     * 是否有调配签名
     */
    private var mSignatureDeploy: Boolean = false

    /**
     * 是否有审核签名
     */
    private var mSignatureApprove: Boolean = false

    // ///////////////////////////////////////////////////////////////////////////
    // override methods
    // ///////////////////////////////////////////////////////////////////////////

    override fun createPresenter(): InquiryDetailPresenter {
        return InquiryDetailPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so onMessageEvent only fires while this
        // activity exists.
        EventBus.getDefault().register(this)
    }

    override fun parseIntent() {
        // A missing id reads as 0 and a missing state as -1. Only states 2 and 3 change behaviour
        // later: 2 enables the bottom bar and 3 enables the cancel reason.
        mInquiryId = intent.getIntExtra(EXTRA_INQUIRY_ID, 0)
        mInquiryState = intent.getIntExtra(EXTRA_INQUIRY_STATE, -1)

        if (mInquiryId == 0) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // 返回
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            finish()
        }
        // 下拉刷新
        findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh).apply {
            setColorSchemeColors(resColor(R.color.accent))
            setOnRefreshListener {
                // Uses the same request as initData, so a pull-to-refresh rebuilds every section
                // from scratch.
                mPresenter.requestInquiryDetail(mInquiryId, 0)
            }
        }

        // 空态和错误页面
        mLoadSir = LoadSir.getDefault().register(
            findViewById<ConstraintLayout>(R.id.v_detail_layout),
            Callback.OnReloadListener {
                mPresenter.requestInquiryDetail(mInquiryId, 0)
            }
        )

        // 申请审方
        findViewById<Button>(R.id.v_btn_apply_audit).setOnClickListener {
            mPresenter.requestOrganizations()
        }

        // 员工签名
        findViewById<Button>(R.id.v_btn_staff_sign).setOnClickListener {
            mPresenter.requestStaffSignatures()
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.requestInquiryDetail(mInquiryId, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    // ///////////////////////////////////////////////////////////////////////////
    // implement methods
    // ///////////////////////////////////////////////////////////////////////////

    override fun showLoading() {
        findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = true
    }

    override fun dismissLoading() {
        findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = false
    }

    override fun loadInquiryDetailError() {
        // Any load failure shows the empty view over the detail layout. That view's reload
        // listener above repeats the request.
        mLoadSir?.showCallback(EmptyCallbackView::class.java)
    }

    override fun updateInquiryDetail(detail: InquiryDetail) {
        // Replaces the empty or loading callback with the real content before the sections are
        // filled.
        mLoadSir?.showSuccess()

        mInquiryDetail = detail

        // 医生信息
        updatePhysicianInfo(detail.physician)

        // 患者信息
        updatePatientInfo(detail.patients.getOrNull(0))

        // 处方信息
        updateRxInfo(detail.rxs)

        // 聊天记录
        updateChatInfo(detail.chats as MutableList<InquiryDetail.ChatRecord>, detail.uploads, detail.physician.avatar)

        updateCancelReasonInfo(detail.reason)

        // 底部按钮视图
        updateBottomLayout(detail.rxState)

        // 额外数据(外部问诊)
        updateExtraData(detail.extraData)
    }

    private fun updateExtraData(extraData: InquiryDetail.ExtraData) {
        // A null channel counts as 0. Only channel 2 (external inquiry) shows the source and
        // external order number.
        val interviewChannelValue = extraData.interviewChannelValue ?: 0

        if (interviewChannelValue != 2) {
            arrayOf<View>(
                findViewById<View>(R.id.tv_source_label),
                findViewById<View>(R.id.tv_source),
                findViewById<View>(R.id.tv_external_order_number_label),
                findViewById<View>(R.id.tv_external_order_number)
            ).forEach {
                it.visibility = View.GONE
            }
        } else {
            arrayOf<View>(
                findViewById<View>(R.id.tv_source_label),
                findViewById<View>(R.id.tv_source),
                findViewById<View>(R.id.tv_external_order_number_label),
                findViewById<View>(R.id.tv_external_order_number)
            ).forEach {
                it.visibility = View.VISIBLE
            }

            // A null order id is shown as empty text, not the string "null".
            findViewById<TextView>(R.id.tv_external_order_number).text = extraData.orderId ?: ""
            findViewById<TextView>(R.id.tv_source).text = extraData.interviewChannel
        }
    }

    /**
     * 更新医生信息
     */
    private fun updatePhysicianInfo(physician: InquiryDetail.Physician) {
        findViewById<ImageView>(R.id.v_physician_avatar).loadRoundImage(
            physician.avatar,
            12,
            R.drawable.img_home_avatar_placeholder
        )

        findViewById<TextView>(R.id.v_physician_name).text = physician.name
        findViewById<TextView>(R.id.v_physician_department).text = physician.departmentName
        findViewById<TextView>(R.id.v_physician_hospital).text = physician.hospital
        findViewById<TextView>(R.id.v_physician_organ_code).text =
            getString(R.string.inquiry_detail_organ, physician.organCode)
    }

    /**
     * 更新患者信息
     */
    @SuppressLint("SetTextI18n")
    private fun updatePatientInfo(patient: InquiryDetail.Patient?) {
        // Every optional row is reset on each call because the views survive refreshes. Without
        // the reset, a row shown for an earlier result would stay visible.
        if (patient == null) {
            findViewById<TextView>(R.id.v_patient_empty).visibility = View.VISIBLE
            arrayOf<View>(
                findViewById<View>(R.id.v_patient_name),
                findViewById<View>(R.id.v_patient_gender),
                findViewById<View>(R.id.v_patient_age),
                findViewById<View>(R.id.v_patient_weight),
                findViewById<View>(R.id.v_patient_phone_label),
                findViewById<View>(R.id.v_patient_phone),
                findViewById<View>(R.id.v_patient_resident_id_label),
                findViewById<View>(R.id.v_patient_resident_id)
            ).forEach {
                it.visibility = View.GONE
            }
            return
        } else {
            findViewById<TextView>(R.id.v_patient_empty).visibility = View.GONE
            arrayOf<View>(
                findViewById<View>(R.id.v_patient_weight),
                findViewById<View>(R.id.v_patient_phone_label),
                findViewById<View>(R.id.v_patient_phone),
                findViewById<View>(R.id.v_patient_resident_id_label),
                findViewById<View>(R.id.v_patient_resident_id)
            ).forEach {
                it.visibility = View.GONE
            }
            arrayOf<View>(
                findViewById<View>(R.id.v_patient_name),
                findViewById<View>(R.id.v_patient_gender),
                findViewById<View>(R.id.v_patient_age)
            ).forEach {
                it.visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.v_patient_name).text = patient.name
        // Only 1 maps to male. Any other value, including 0 or unknown codes, is shown as female.
        findViewById<TextView>(R.id.v_patient_gender).text =
            if (patient.gender == 1) getString(R.string.patient_info_gender_male)
            else getString(R.string.patient_info_gender_female)
        findViewById<TextView>(R.id.v_patient_age).text =
            getString(R.string.inquiry_detail_patient_age, patient.age)

        // A missing or zero weight keeps the row hidden. The "#.#kg" pattern keeps at most one
        // decimal and drops a zero fraction, so 65.5 becomes "65.5kg" and 70.0 becomes "70kg".
        if (patient.weight != null && patient.weight != 0f) {
            // 体重
            findViewById<TextView>(R.id.v_patient_weight).visibility = View.VISIBLE
            val df = DecimalFormat()
            df.applyPattern("#.#kg")
            findViewById<TextView>(R.id.v_patient_weight).text = df.format(patient.weight)
        }

        // 手机号
        if (!patient.phone.isBlank()) {
            findViewById<TextView>(R.id.v_patient_phone_label).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_patient_phone).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_patient_phone).text = patient.phone
        }

        // 身份证号
        if (!patient.residentId.isBlank()) {
            findViewById<TextView>(R.id.v_patient_resident_id_label).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_patient_resident_id).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_patient_resident_id).text = patient.residentId
        }
    }

    /**
     * 更新处方信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateRxInfo(rxs: InquiryDetail.Rxs) {
        // Collects the up to three prescription slots in order and skips the null ones. With rx1
        // and rx3 present, the list has two entries and rx3 sits at index 1.
        val rxList = mutableListOf<InquiryDetail.Rx>()
        rxs.rx1?.let { rxList.add(it) }
        rxs.rx2?.let { rxList.add(it) }
        rxs.rx3?.let { rxList.add(it) }
        // 无处方时隐藏处方相关视图
        if (rxList.isEmpty()) {
            findViewById<TextView>(R.id.v_rx_empty).visibility = View.VISIBLE
            arrayOf<View>(
                findViewById<View>(R.id.v_rx_list),
                findViewById<View>(R.id.v_rx_physician_signature_label),
                findViewById<View>(R.id.v_rx_physician_signature),
                findViewById<View>(R.id.v_rx_pharmacist_signature_label),
                findViewById<View>(R.id.v_rx_pharmacist_signature),
                findViewById<View>(R.id.v_rx_deploy_signature_label),
                findViewById<View>(R.id.v_rx_deploy_signature),
                findViewById<View>(R.id.v_rx_approve_signature_label),
                findViewById<View>(R.id.v_rx_approve_signature),

                findViewById<View>(R.id.tv_source_label),
                findViewById<View>(R.id.tv_source),

                findViewById<View>(R.id.tv_external_order_number_label),
                findViewById<View>(R.id.tv_external_order_number)
            ).forEach {
                it.visibility = View.GONE
            }
            return
        } else {
            findViewById<TextView>(R.id.v_rx_empty).visibility = View.GONE
            arrayOf<View>(
                findViewById<View>(R.id.v_rx_list),
                findViewById<View>(R.id.v_rx_physician_signature_label),
                findViewById<View>(R.id.v_rx_physician_signature),
                findViewById<View>(R.id.v_rx_pharmacist_signature_label),
                findViewById<View>(R.id.v_rx_pharmacist_signature),
                findViewById<View>(R.id.v_rx_deploy_signature_label),
                findViewById<View>(R.id.v_rx_deploy_signature),
                findViewById<View>(R.id.v_rx_approve_signature_label),
                findViewById<View>(R.id.v_rx_approve_signature)
            ).forEach {
                it.visibility = View.VISIBLE
            }
        }

        // 处方列表
        findViewById<RecyclerView>(R.id.v_rx_list).layoutManager = LinearLayoutManager(this)
        // A new adapter is built on every refresh, holding all collected prescriptions.
        findViewById<RecyclerView>(R.id.v_rx_list).adapter = RxAdapter(rxList)

        // 签名信息
        // 医师
        if (rxList[0].physicianSignatureFirst.isNullOrBlank()) {
            findViewById<ImageView>(R.id.v_rx_physician_signature).loadImageWithHead(rxList[0].physicianSignature)
            findViewById<TextView>(R.id.v_rx_physician_name).text = rxList[0].physicianSignatureName ?: ""
            findViewById<ImageView>(R.id.v_rx_physician_signature2).visibility = View.GONE
            findViewById<TextView>(R.id.v_rx_physician_name2).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.v_rx_physician_signature).loadImageWithHead(rxList[0].physicianSignatureFirst)
            findViewById<TextView>(R.id.v_rx_physician_name).text = rxList[0].physicianSignatureFirstName ?: ""
            findViewById<ImageView>(R.id.v_rx_physician_signature2).loadImageWithHead(rxList[0].physicianSignature)
            findViewById<TextView>(R.id.v_rx_physician_name2).text = rxList[0].physicianSignatureName ?: ""
            findViewById<ImageView>(R.id.v_rx_physician_signature2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_rx_physician_name2).visibility = View.VISIBLE
        }
        // 店员申请
        mIsClerkAuditRx = rxList[0].isClerkAuditRx
        // 审方状态为 2 或店员申请时才显示药师签名
        if (rxList[0].auditStatus == "2" || mIsClerkAuditRx) {
            findViewById<ImageView>(R.id.v_rx_pharmacist_signature).loadImageWithHead(rxList[0].pharmacistSignature)
            // 有药师已签名
            mSignatureAuditRx = !rxList[0].pharmacistSignature.isNullOrBlank()
        }
        // 调配
        findViewById<ImageView>(R.id.v_rx_deploy_signature).loadImage(rxList[0].deploySignature)
        // 记录是否有调配签名
        mSignatureDeploy = !rxList[0].deploySignature.isNullOrBlank()
        // 审核
        findViewById<ImageView>(R.id.v_rx_approve_signature).loadImage(rxList[0].approveSignature)
        // 记录是否有最终审核签名
        mSignatureApprove = !rxList[0].approveSignature.isNullOrBlank()
    }

    /**
     * 更新聊天信息
     */
    @SuppressLint("SetTextI18n")
    private fun updateChatInfo(chats: MutableList<InquiryDetail.ChatRecord>, uploads: List<InquiryDetail.UploadRecord>, avatar: String) {
        // 添加上传的图片, 按时间排序
        for (upload in uploads) {
            // 插入到第一条时间晚于该图片的消息之前
            var indexToInsert = -1
            for (index in 0 until chats.size) {
                if (upload.timestamp < chats[index].timestamp) {
                    indexToInsert = index
                    break
                }
            }
            // Each upload becomes an image message (type 1) from sender 2, so it is drawn on the
            // right with the local avatar.
            val imageMessage = InquiryDetail.ChatRecord()
            imageMessage.sender = 2
            imageMessage.content = upload.url
            imageMessage.timestamp = upload.timestamp
            imageMessage.type = 1

            if (indexToInsert >= 0) {
                chats.add(indexToInsert, imageMessage)
            } else {
                chats.add(imageMessage)
            }
        }

        // 问诊日志
        if (chats.isEmpty()) {
            findViewById<TextView>(R.id.v_chat_empty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.v_chat_list).visibility = View.GONE
            findViewById<TextView>(R.id.v_chat_title).text = getString(R.string.inquiry_detail_chat_title)
            return
        } else {
            findViewById<TextView>(R.id.v_chat_empty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.v_chat_list).visibility = View.VISIBLE
        }

        // 消息列表
        findViewById<RecyclerView>(R.id.v_chat_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.v_chat_list).adapter =
            MessageAdapter(
                chats,
                uploads.map {
                    it.url
                },
                avatar
            )
        // The count includes the inserted image messages. For example, 5 chats plus 2 uploads show
        // 7.
        findViewById<TextView>(R.id.v_chat_title).text = getString(R.string.inquiry_detail_chat_title_with_count, chats.size)
    }

    /**
     * 问诊状态为 3 且有取消原因时显示取消原因
     */
    private fun updateCancelReasonInfo(cancelReason: String?) {
        // Any non-null reason is shown for state 3, even an empty one.
        if (mInquiryState == 3
            && cancelReason != null) {
            findViewById<ConstraintLayout>(R.id.v_cancel_reason_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_cancel_reason).text = cancelReason
        } else {
            findViewById<ConstraintLayout>(R.id.v_cancel_reason_layout).visibility = View.GONE
        }
    }

    /**
     * 底部按钮
     */
    private fun updateBottomLayout(rxState: Int) {
        // 仅问诊状态为 2 时处理
        if (mInquiryState != 2) {
            return
        }

        when (rxState) {
            // 显示申请审方按钮
            1 -> {
                findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.VISIBLE
                findViewById<Button>(R.id.v_btn_apply_audit).visibility = View.VISIBLE
                findViewById<Button>(R.id.v_btn_staff_sign).visibility = View.GONE
            }
            // 隐藏底部视图
            2 -> {
                findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
            }
            // 隐藏底部视图
            3 -> {
                findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
            }
            // 签名未齐时显示员工签署，否则不显示
            4, 5 -> {
                if ((mIsClerkAuditRx && !mSignatureAuditRx)
                    || !mSignatureDeploy
                    || !mSignatureApprove
                ) {
                    findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.VISIBLE
                    findViewById<Button>(R.id.v_btn_apply_audit).visibility = View.GONE
                    findViewById<Button>(R.id.v_btn_staff_sign).visibility = View.VISIBLE
                    findViewById<Button>(R.id.v_btn_staff_sign).text =
                        if (mIsClerkAuditRx) getString(R.string.inquiry_detail_btn_sign_clerk)
                        else getString(R.string.inquiry_detail_btn_sign)
                } else {
                    findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
                }
            }
            else -> {
                findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
            }
        }
    }

    override fun showOrganPicker(organs: List<Organization>) {
        // names keeps the order of organs, so the list position picked maps straight back to
        // organs[position].
        val names = organs.map { it.name }
        XPopup.Builder(this)
            .asBottomList(
                getString(R.string.inquiry_detail_select_audit_organ),
                names.toTypedArray()
            ) { position, _ ->
                // 申请审方
                mPresenter.applyAudit(mInquiryId, organs[position].id)
            }
            .bindLayout(R.layout.view_xpopup_bottom_list)
            .bindItemLayout(R.layout.view_xpopup_bottom_list_item)
            .show()
    }

    override fun showApplyAuditProgress() {
        // A new dialog is created for each request and stored so that dismissApplyAuditProgress
        // can close it.
        mDialog = CustomProgressDialog(this@InquiryDetailActivity).apply {
            setMessage(getString(R.string.inquiry_detail_apply_audit_progress))
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(mDialog)
            .show()
    }

    override fun dismissApplyAuditProgress() {
        mDialog?.delayDismiss(300)
    }

    override fun gotoSelectStaffSignature(signatures: StaffSignatures) {
        InquiryDetailSelectStaffsActivity.launch(
            this,
            mInquiryId,
            !mIsClerkAuditRx || mSignatureAuditRx,
            mSignatureDeploy,
            mSignatureApprove,
            signatures
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInquiryRecordEvent) {
        // 收到事件后先隐藏底部按钮
        findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
        // Shows the loading view over the detail layout until updateInquiryDetail or
        // loadInquiryDetailError replaces it.
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        mPresenter.requestInquiryDetail(mInquiryId, 0)
    }

    /**
     * The following contract methods are left empty, so calls to them do nothing on this screen.
     */
    override fun dismissLoadingDialog() {}

    override fun showLoadingDialog() {}

    override fun updateRxAmount(rxId: String, amount: String) {}

    override fun updateSnapshot(detail: InquiryDetail) {}

    // ///////////////////////////////////////////////////////////////////////////
    // private class
    // ///////////////////////////////////////////////////////////////////////////

    private class RxAdapter(data: MutableList<InquiryDetail.Rx>?) :
        BaseQuickAdapter<InquiryDetail.Rx, BaseViewHolder>(R.layout.item_inquiry_detail_rx, data) {
        /**
         * Binds one prescription card and builds a nested medicine list inside it. In this
         * library, setGone(id, true) makes a view visible and false hides it.
         */
        override fun convert(helper: BaseViewHolder, item: InquiryDetail.Rx?) {
            if (item == null) return
            // The numbered subtitle appears only when there are two or more prescriptions. It
            // counts from 1 using the adapter position.
            if (itemCount <= 1) {
                helper.setGone(R.id.title, false)
            } else {
                helper.setGone(R.id.title, true)
                    .setText(R.id.title, mContext.getString(R.string.inquiry_detail_rx_subtitle, helper.adapterPosition + 1))
            }
            val prescription = item.prescription
            helper.setText(R.id.date, prescription.date)
                .setText(R.id.receipt_id, prescription.receiptId)
                .setText(R.id.diagnosis, prescription.diagnosis)

            // 药品列表
            helper.getView<RecyclerView>(R.id.medicine_list)?.apply {
                this.layoutManager = LinearLayoutManager(mContext)
                val medicines = item.medicines
                // 第一个中药将格式放到列表外面
                val medicine = medicines?.getOrNull(0)
                if (medicine == null || medicine.classify != "中药") {
                    helper.setGone(R.id.chinese_usage, false)
                } else {
                    // A positive quantity adds a dose-count prefix. With quantity 7, usage U, a
                    // blank total dosage and frequency F, the line reads "配7付，U，F". A non-blank
                    // total dosage is placed between usage and frequency.
                    val quantity = if (medicine.quantity > 0) {
                        "配${medicine.quantity}付，"
                    } else {
                        ""
                    }
                    val usage = if (medicine.totalDosage.isNullOrBlank()) {
                        "${medicine.usage}，${medicine.frequency}"
                    } else {
                        "${medicine.usage}，${medicine.totalDosage}，${medicine.frequency}"
                    }
                    helper.setGone(R.id.chinese_usage, true)
                        .setText(R.id.chinese_usage, "${quantity}$usage")
                }
                // A fresh MedicineAdapter is attached every time the card is bound, holding the
                // prescription's full medicine list.
                setHasFixedSize(true)
                // 适配器
                this.adapter = MedicineAdapter(item.medicines)
            }
        }
    }

    private class MedicineAdapter(data: List<InquiryDetail.Rx.Medicine>?) :
        BaseQuickAdapter<InquiryDetail.Rx.Medicine, BaseViewHolder>(R.layout.item_inquiry_detail_medicine, data) {
        override fun convert(helper: BaseViewHolder, item: InquiryDetail.Rx.Medicine?) {
            if (item == null) return
            // Herbal items use the compact herbal layout. All other classify values use the
            // numbered western layout.
            if (item.classify == "中药") {
                helper.setGone(R.id.western_info, false)
                    .setGone(R.id.chinese_info, true)
                    .setText(R.id.chinese_name, item.name)
                    .setText(R.id.chinese_unit, item.spec)
                    .setText(R.id.chinese_quantity,
                        try {
                            // The dosage text is parsed so it can be reformatted. A value that is
                            // not numeric is shown unchanged through the catch branch.
                            formatChineseAmount(item.dosage.toFloat())
                        } catch (e: NumberFormatException) {
                            item.dosage
                        })
            } else {
                helper.setGone(R.id.chinese_info, false)
                    .setGone(R.id.western_info, true)
                    .setText(R.id.western_order, "${helper.adapterPosition + 1}.")
                    .setText(R.id.western_name, item.name)
                    .setText(R.id.western_amount, "${item.quantity}${item.packages}")
                    .setText(R.id.western_spec, mContext.getString(R.string.inquiry_detail_rx_western_medicine_spec, item.spec))
                    .setText(R.id.western_usage,
                        mContext.getString(R.string.inquiry_detail_rx_western_medicine_usage,
                            item.usage, item.frequency, item.dosage))
            }
        }

        private fun formatChineseAmount(amount: Float): String {
            val df = DecimalFormat()
            // Keeps up to three decimals and drops trailing zeros, so "10.50" shows as "10.5" and
            // "3" shows as "3".
            df.applyPattern("#.###")
            return df.format(amount)
        }
    }

    /**
     * Draws the merged chat log. mUrls is the upload gallery used for image previews, and mAvatar
     * is the physician avatar shown for sender 1.
     */
    private class MessageAdapter(
        data: MutableList<InquiryDetail.ChatRecord>,
        var mUrls: List<String>,
        var mAvatar: String)
        : BaseQuickAdapter<InquiryDetail.ChatRecord, BaseViewHolder>(R.layout.item_inquiry_detail_message, data) {

        override fun convert(helper: BaseViewHolder, item: InquiryDetail.ChatRecord?) {
            // Rows are recycled, so every optional part is hidden first and then only the parts
            // this message needs are shown. A type other than 0 or 1 shows at most the time row.
            if (item == null) return
            // 布局初始化
            initMessage(helper)
            // 时间调整
            initMessageTime(helper, item)
            // 消息类型：0 文本，1 图片
            when (item.type) {
                0 -> initTextMessage(helper, item)
                1 -> initImageMessage(helper, item)
            }
        }

        /**
         * 消息布局初始化
         */
        private fun initMessage(helper: BaseViewHolder) {
            // The two avatars and two bubble pointers use setVisible rather than setGone, so they
            // keep their space even when hidden.
            helper.setGone(R.id.time, false)
                .setVisible(R.id.avatar_remote, false)
                .setVisible(R.id.avatar_local, false)
                .setVisible(R.id.tri_remote, false)
                .setVisible(R.id.tri_local, false)
                .setGone(R.id.message, false)
                .setGone(R.id.image, false)
        }

        /**
         * 消息发送时间
         */
        private fun initMessageTime(helper: BaseViewHolder, item: InquiryDetail.ChatRecord) {
            // 当前是第一条消息，展示时间
            if (helper.adapterPosition == 0) {
                helper.setGone(R.id.time, true)
            }
            // 和上一条消息比较时间
            if (helper.adapterPosition > 0) {
                // A time row is shown only when the gap to the previous message is over one
                // minute, that is more than 60000 ms. A gap of exactly 60000 keeps it hidden. When
                // the data is missing, the previous time counts as 0.
                val preTimestamp = mData?.get(helper.adapterPosition - 1)?.timestamp ?: 0L
                // 间隔 1 分钟
                if (item.timestamp - preTimestamp > TimeUnit.MINUTES.toMillis(1)) {
                    helper.setGone(R.id.time, true)
                }
            }
            // The text is always set, even when the row stays hidden.
            helper.setText(R.id.time, DateUtil.formatDate(item.timestamp))
        }

        /**
         * 消息排列方向（左或者右）
         */
        private fun initMessageDirection(helper: BaseViewHolder, item: InquiryDetail.ChatRecord) {
            // Sender 1 is placed at the start, sender 2 at the end, and any other sender is
            // centred.
            helper.getView<RelativeLayout>(R.id.message_wrapper)?.gravity =
                when (item.sender) {
                    1 -> Gravity.START
                    2 -> Gravity.END
                    else -> Gravity.CENTER
                }
        }

        /**
         * 头像
         */
        private fun initAvatarAndNick(helper: BaseViewHolder, item: InquiryDetail.ChatRecord) {
            if (item.sender == 1) {
                helper.setVisible(R.id.avatar_remote, true)
                    .getView<ImageView>(R.id.avatar_remote)?.loadRoundImage(mAvatar, 8, R.drawable.img_home_avatar_placeholder)
            } else if (item.sender == 2) {
                // Only the physician avatar is loaded from a URL. The local avatar is just made
                // visible with whatever image its layout provides.
                helper.setVisible(R.id.avatar_local, true)
            }
        }

        /**
         * 文本消息
         */
        private fun initTextMessage(helper: BaseViewHolder, item: InquiryDetail.ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)

            // 处理消息背景
            if (item.sender == 1) {
                helper.setVisible(R.id.tri_remote, true)
                    .setBackgroundRes(R.id.message, R.drawable.bg_message_remote)
            } else if (item.sender == 2) {
                helper.setVisible(R.id.tri_local, true)
                    .setBackgroundRes(R.id.message, R.drawable.bg_message_local_on_surface)
            }
            // 消息内容对于 finish 消息进行特殊处理
            if (item.content.startsWith(mContext.getString(R.string.chat_finish_msg_prefix))) {
                item.content = mContext.getString(R.string.chat_finish_msg_replace)
            }
            helper
                .setGone(R.id.message, true)
                .setText(R.id.message, item.content)
        }

        /**
         * 图片消息
         */
        private fun initImageMessage(helper: BaseViewHolder, item: InquiryDetail.ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)
            helper.setGone(R.id.image, true)
                .getView<ImageView>(R.id.image)?.apply {
                    loadRoundImage(item.content, 8, 0, false)
                    setOnClickListener {
                        // The preview opens the full upload gallery at this image's position. An
                        // image whose URL is not among the uploads opens alone. With duplicate
                        // URLs, indexOf picks the first match.
                        val index = mUrls.indexOf(item.content)
                        ImagePreview.getInstance()
                            .setContext(mContext)
                            .setIndex(if (index >= 0) index else 0)
                            .setImageList(if (index >= 0) mUrls else listOf(item.content))
                            .setShowCloseButton(true)   // 显示关闭按钮
                            .setShowDownButton(false)   // 显示下载按钮
                            .setEnableClickClose(false) // 点击图片时是否可以关闭预览
                            .setEnableDragClose(true)   // 是否开启下拉关闭
                            .setEnableUpDragClose(true) // 开启上拉关闭
                            .start()
                    }
                }
        }
    }
}
