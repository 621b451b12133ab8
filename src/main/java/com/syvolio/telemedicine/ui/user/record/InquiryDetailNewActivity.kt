/*
 * Shows one inquiry record: the physician, the patient, up to three prescriptions with their
 * medicines, the audit status, signatures and the actions still open. The inquiry id, state and
 * year come from the launch intent, and InquiryDetailPresenter loads the detail.
 * updateInquiryDetail then fills every section in a fixed order, because updateRxInfo sets the
 * clerk-audit and signature flags that updateStatusInfo and updateBottomLayout read afterwards.
 * Picking a snapshot calls updateSnapshot, which redraws only the patient, prescription and
 * rejection parts. A RefreshInquiryRecordEvent or a pull-to-refresh reloads the whole record.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.basic.showBasicImgPopup
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.data.bean.Organization
import com.syvolio.telemedicine.data.bean.Snapshot
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.data.event.RefreshInquiryRecordEvent
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.ext.loadImageWithHead
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CustomProgressDialog
import com.syvolio.telemedicine.ui.dialog.RxAmountEditDialog
import com.syvolio.telemedicine.ui.dialog.SelectSnapshotDialog
import com.syvolio.telemedicine.ui.view.EmptyCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.DateUtil
import com.syvolio.telemedicine.util.QRCodeUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.ruffian.library.widget.RConstraintLayout
import com.ruffian.library.widget.RTextView
import com.ruffian.library.widget.RView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

/**
 * Activity that acts as both the MVP view and its host; the presenter requests data and calls back
 * into the update and show methods below.
 */
class InquiryDetailNewActivity :
    BaseMvpActivity<InquiryDetailContract.View, InquiryDetailPresenter>(),
    InquiryDetailContract.View {
    companion object {
        const val EXTRA_INQUIRY_ID = "inquiry_id"
        const val EXTRA_INQUIRY_STATE = "inquiry_state"
        const val EXTRA_YEAR = "year"

        /**
         * Passes the inquiry id, the caller's inquiry state and a year through the intent;
         * SINGLE_TOP makes the system reuse an instance already on top instead of stacking a
         * second one.
         */
        fun launch(context: Context, inquiryId: Int, inquiryState: Int? = -1, year: Int = 0) {
            context.startActivity(Intent(context, InquiryDetailNewActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(EXTRA_INQUIRY_ID, inquiryId)
                putExtra(EXTRA_INQUIRY_STATE, inquiryState)
                putExtra(EXTRA_YEAR, year)
            })
        }
    }

    private var mInquiryId: Int = 0
    /**
     * Holds the last full detail from updateInquiryDetail; the chat link, the snapshot switch and
     * updateBottomLayout read it. It stays null until the first load succeeds.
     */
    var mInquiryDetail: InquiryDetail? = null
    /**
     * Comes from the intent, not from the loaded detail; value 2 enables the bottom action bar and
     * value 3 enables the cancel reason.
     */
    private var mInquiryState = -1
    private var mLoadSir: LoadService<Any>? = null
    private var mDialog: CustomProgressDialog? = null
    /**
     * True when the first prescription has an approve signature; set in updateRxInfo, read by
     * updateBottomLayout and passed on to the staff signature screen.
     */
    private var mSignatureApprove = false
    /**
     * True when the first prescription has a deploy signature; set and used in the same places as
     * mSignatureApprove.
     */
    private var mSignatureDeploy = false
    /**
     * Only reassigned when the first prescription's audit status is "2" or it is a clerk-audit
     * prescription; in other cases it keeps its earlier value.
     */
    private var mSignatureAuditRx = false   //处方已审核签名
    /**
     * Copied from the first prescription in updateRxInfo; it overrides the status text and hides
     * the step line in updateStatusInfo.
     */
    private var mIsClerkAuditRx = false     //是否线下审方处方
    /**
     * Recomputed on every updateBottomLayout call from the audit process config; false when the
     * config is missing.
     */
    private var mAuditSkipped = false     //审方标记和审方流程开关均为0
    /**
     * A value above zero marks a record from a past year: the bottom bar is hidden and amount
     * editing in RxAdapter is turned off.
     */
    private var mYear: Int = 0

    /**
     * Index of the snapshot currently shown, handed to SelectSnapshotDialog as the preselected
     * entry; reset to 0 on each full load that has snapshots.
     */
    var mSnapshotPosition = -1
    /**
     * Label that updateSnapshot writes into the prescription switch button after a snapshot has
     * been picked.
     */
    var mSnapshotTime = ""

    override fun createPresenter(): InquiryDetailPresenter {
        return InquiryDetailPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_detail_new
    }


    /**
     * Registers with EventBus so that onMessageEvent can receive refresh events; onDestroy
     * unregisters it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Defaults apply when an extra is missing: id 0, state -1, year 0.
     */
    override fun parseIntent() {
        mYear = intent.getIntExtra(EXTRA_YEAR, 0)
        mInquiryId = intent.getIntExtra(EXTRA_INQUIRY_ID, 0)
        mInquiryState = intent.getIntExtra(EXTRA_INQUIRY_STATE, -1)
    }

    /**
     * Wires the toolbar, pull-to-refresh, load-state overlay and button listeners. No data is
     * loaded here; initData starts the first request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarView(findViewById(R.id.status_bar))
            .init()
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { finish() }

        findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh).apply {
            setColorSchemeColors(resColor(R.color.accent))
            // Pull-to-refresh sends the same request as the first load, using the current id and
            // year.
            setOnRefreshListener { mPresenter.requestInquiryDetail(mInquiryId, mYear) }
        }

        //跳转聊天记录
        findViewById<TextView>(R.id.tv_chat_record).setOnClickListener {
            // The apply block runs only after a detail has loaded, so tapping before the first
            // load does nothing.
            mInquiryDetail?.apply {
                InquiryDetailChatActivity.launch(
                    this@InquiryDetailNewActivity,
                    mInquiryDetail!!.chats,
                    mInquiryDetail!!.uploads,
                    mInquiryDetail!!.patientInfo,
                    mInquiryDetail!!.physician.avatar,
                    mInquiryDetail!!.physician.name
                )
            }
        }

        // Wraps the detail layout so LoadSir can replace it with empty or loading views; onReload
        // repeats the detail request.
        mLoadSir = LoadSir.getDefault()
            .register(findViewById<ConstraintLayout>(R.id.v_detail_layout), object : Callback.OnReloadListener {
                override fun onReload(v: View?) {
                    mPresenter.requestInquiryDetail(mInquiryId, mYear)
                }
            })

        // Starts the apply-audit flow: the presenter loads organizations and then calls
        // showOrganPicker.
        findViewById<Button>(R.id.v_btn_apply_audit).setOnClickListener {
            mPresenter.requestOrganizations()
        }
        // Starts the staff-sign flow: the presenter loads signatures and then calls
        // gotoSelectStaffSignature.
        findViewById<Button>(R.id.v_btn_staff_sign).setOnClickListener {
            mPresenter.requestStaffSignatures()
        }

        //切换处方
        findViewById<RTextView>(R.id.v_change_rx).setOnClickListener {
            // The switch row is made visible only when the loaded detail has a non-empty snapshot
            // list, which the non-null assertions depend on.
            val snapshots = mInquiryDetail!!.snapshots!!
            val snapshotDialog =
                SelectSnapshotDialog(this@InquiryDetailNewActivity, snapshots, mSnapshotPosition)
            snapshotDialog.setOnListener(InquiryDetailSnapshotSelectListener(this@InquiryDetailNewActivity, snapshots))
            XPopup.Builder(this@InquiryDetailNewActivity).asCustom(snapshotDialog).show()
        }
    }

    /**
     * Sends the first detail request once the views are ready.
     */
    override fun initData() {
        super.initData()
        mPresenter.requestInquiryDetail(mInquiryId, mYear)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The modal loading dialog is used for presenter actions; showLoading below drives the swipe
     * spinner instead.
     */
    override fun showLoadingDialog() {
        showDialog()
    }

    override fun dismissLoadingDialog() {
        dismissDialog()
    }

    override fun showLoading() {
        findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = true
    }

    override fun dismissLoading() {
        findViewById<SwipeRefreshLayout>(R.id.v_swipe_refresh).isRefreshing = false
    }

    /**
     * A failed load swaps the detail layout for the empty callback view; tapping it triggers
     * onReload.
     */
    override fun loadInquiryDetailError() {
        mLoadSir?.showCallback(EmptyCallbackView::class.java)
    }

    /**
     * Fills every section from a fresh detail. updateRxInfo must run before updateStatusInfo and
     * updateBottomLayout, because it sets the clerk-audit and signature flags they read.
     */
    override fun updateInquiryDetail(detail: InquiryDetail) {
        mLoadSir?.showSuccess()

        mInquiryDetail = detail
        // The chat link is shown when chats exist, except for a chronic-disease first prescription
        // (ncdFlag 1), where it is shown only when inquiryType is 2. For example: chats present,
        // ncdFlag 1, inquiryType 1 gives INVISIBLE; chats present and no first prescription gives
        // VISIBLE.
        if (mInquiryDetail?.chats != null && mInquiryDetail?.chats?.isNotEmpty() == true) {
            if (null != mInquiryDetail?.rxs?.rx1?.prescription
                && 1 == mInquiryDetail?.rxs?.rx1?.prescription?.ncdFlag
            ) {
                if (mInquiryDetail?.inquiryType == 2) {
                    findViewById<TextView>(R.id.tv_chat_record).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tv_chat_record).visibility = View.INVISIBLE
                }
            } else {
                findViewById<TextView>(R.id.tv_chat_record).visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tv_chat_record).visibility = View.INVISIBLE
        }
        // The patient section uses only the first patient in the list; an empty list shows the
        // empty-patient placeholder.
        updatePhysicianInfo(detail.physician)
        updatePatientInfo(
            if (detail.patients.size > 0) detail.patients[0] else null,
            detail.patientRecordPic
        )
        updateRxInfo(detail.rxs)
        updateStatusInfo(detail)
        updateCancelReasonInfo(detail.reason)
        updateBottomLayout(detail.rxState)
        updateExtraData(detail.extraData)

        // With snapshots present, the switch label goes back to its current-version text and the
        // selected position returns to 0, so a reload always shows the live record.
        if (detail.snapshots.isNullOrEmpty()) {
            findViewById<ConstraintLayout>(R.id.v_change_rx_layout).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.v_change_rx_layout).visibility = View.VISIBLE
            findViewById<RTextView>(R.id.v_change_rx).text = "当前"
            mSnapshotPosition = 0
        }

        // Hidden after updateBottomLayout has run, so records from a past year never show the
        // action buttons, whatever their state.
        if (mYear > 0) {
            findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
        }
    }

    /**
     * Draws the chosen snapshot over the current view: patient, prescriptions and rejection only.
     * Physician, status and extra data stay as last loaded, and the bottom bar is hidden so that
     * no action is taken on an old version.
     */
    override fun updateSnapshot(detail: InquiryDetail) {
        updatePatientInfo(
            if (detail.patients.size > 0) detail.patients[0] else null,
            detail.patientRecordPic
        )
        updateRxInfo(detail.rxs)
        updateSnapshotRejection(detail)
        findViewById<RTextView>(R.id.v_change_rx).text = mSnapshotTime
        findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
    }

    /**
     * Hides the rejection row first so that a snapshot without a rejection does not keep the text
     * from an earlier view.
     */
    private fun updateSnapshotRejection(detail: InquiryDetail) {
        findViewById<LinearLayout>(R.id.ll_reason_for_rejection).visibility = View.GONE
        if (!TextUtils.isEmpty(detail.rejection)) {
            findViewById<LinearLayout>(R.id.ll_reason_for_rejection).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_reason_rejection).text = "驳回原因:${detail.rejection}"
        }
    }

    /**
     * Maps rxState to the status text and the four-step progress line. The rejection row is reset
     * first because only states 6 and 7 show it. A state outside 0 to 7 leaves the status views as
     * they were.
     */
    private fun updateStatusInfo(detail: InquiryDetail) {
        findViewById<LinearLayout>(R.id.ll_reason_for_rejection).visibility = View.GONE
        when (detail.rxState) {
            0 -> {
                // 问诊已取消
                findViewById<TextView>(R.id.tv_status).text = "已取消"
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility = View.GONE
            }
            // In each step state, steps and balls up to the current one are enabled. The connector
            // leaving the current step shows the highlighted RView, and the other connectors show
            // their plain RTextView form, enabled only when already passed. For example, state 2
            // enables steps 1 and 2 and highlights the connector from 2 to 3.
            1 -> {
                // 用户未申请审方
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.tv_status_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step2).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_step3).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_step4).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step2).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step3).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step4).isEnabled = false
                findViewById<RView>(R.id.v_status_step_1_2).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_1_2_normal).visibility =
                    View.GONE
                findViewById<RView>(R.id.v_status_step_2_3).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_2_3_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_2_3_normal).isEnabled = false
                findViewById<RView>(R.id.v_status_step_3_4).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).isEnabled = false
                findViewById<TextView>(R.id.tv_status).text = "未申请"
            }
            2 -> {
                // 等待审核
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.tv_status_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step2).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step3).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_step4).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step2).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step3).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step4).isEnabled = false
                findViewById<RView>(R.id.v_status_step_1_2).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_1_2_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_1_2_normal).isEnabled = true
                findViewById<RView>(R.id.v_status_step_2_3).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_2_3_normal).visibility =
                    View.GONE
                findViewById<RView>(R.id.v_status_step_3_4).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).isEnabled = false
                findViewById<TextView>(R.id.tv_status).text = "未审核"
            }
            3 -> {
                //已作废
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_status).text = "已作废"
            }
            4 -> {
                //已完成
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_status).text = "已完成"
            }
            // State 5 reaches step 3, so the connectors 1 to 2 and 2 to 3 are plain and enabled,
            // and the connector 3 to 4 is highlighted.
            5 -> {
                //店员未签名
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.tv_status_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step2).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step3).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step4).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step2).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step3).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step4).isEnabled = false
                findViewById<RView>(R.id.v_status_step_1_2).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_1_2_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_1_2_normal).isEnabled = true
                findViewById<RView>(R.id.v_status_step_2_3).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_2_3_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_2_3_normal).isEnabled = true
                findViewById<RView>(R.id.v_status_step_3_4).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).visibility =
                    View.GONE
                findViewById<TextView>(R.id.tv_status).text = "店员未签名"
            }
            6 -> {
                //处方被驳回
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility = View.GONE
                findViewById<TextView>(R.id.tv_status).text = "已驳回"
                if (!TextUtils.isEmpty(detail.rejection)) {
                    findViewById<LinearLayout>(R.id.ll_reason_for_rejection).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_reason_rejection).text = "驳回原因:${detail.rejection}"
                }
            }
            // Draws the same step line as state 2, with its own status text and an optional
            // rejection reason.
            7 -> {
                //处方被驳回
                findViewById<ConstraintLayout>(R.id.cl_status_line).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.tv_status_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step2).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_step3).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_step4).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step1).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step2).isEnabled = true
                findViewById<RTextView>(R.id.tv_status_ball_step3).isEnabled = false
                findViewById<RTextView>(R.id.tv_status_ball_step4).isEnabled = false
                findViewById<RView>(R.id.v_status_step_1_2).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_1_2_normal).visibility =
                    View.VISIBLE
                findViewById<RView>(R.id.v_status_step_2_3).visibility = View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_2_3_normal).visibility =
                    View.GONE
                findViewById<RView>(R.id.v_status_step_3_4).visibility = View.GONE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).visibility =
                    View.VISIBLE
                findViewById<RTextView>(R.id.v_status_step_3_4_normal).isEnabled = false
                findViewById<TextView>(R.id.tv_status).text = "药师已驳回待医生修改"
                if (!TextUtils.isEmpty(detail.rejection)) {
                    findViewById<LinearLayout>(R.id.ll_reason_for_rejection).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_reason_rejection).text = "驳回原因:${detail.rejection}"
                }
            }
        }
        // Applied after the when block so that a clerk-audit prescription replaces any state text
        // and hides the step line.
        if (mIsClerkAuditRx) {
            findViewById<TextView>(R.id.tv_status).text = "本处方为线下审方，需打印签名"
            findViewById<ConstraintLayout>(R.id.cl_status_line).visibility = View.GONE
        }
    }

    /**
     * Only interview channel value 2 shows the source and the external order number; a null
     * orderId is shown as empty text.
     */
    private fun updateExtraData(extraData: InquiryDetail.ExtraData) {
        when (extraData.interviewChannelValue) {
            2 -> {
                arrayOf(
                    findViewById<TextView>(R.id.tv_source_label),
                    findViewById<TextView>(R.id.tv_source),
                    findViewById<TextView>(R.id.tv_external_order_number_label),
                    findViewById<TextView>(R.id.tv_external_order_number)
                ).forEach {
                    it.visibility = View.VISIBLE
                }
                findViewById<TextView>(R.id.tv_external_order_number).text =
                    extraData.orderId ?: ""
                findViewById<TextView>(R.id.tv_source).text = extraData.interviewChannel
            }
            else -> {
                arrayOf(
                    findViewById<TextView>(R.id.tv_source_label),
                    findViewById<TextView>(R.id.tv_source),
                    findViewById<TextView>(R.id.tv_external_order_number_label),
                    findViewById<TextView>(R.id.tv_external_order_number)
                ).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Also fills the prescription header with the hospital name, organ code and seal image taken
     * from the same physician object.
     */
    private fun updatePhysicianInfo(physician: InquiryDetail.Physician) {
        findViewById<ImageView>(R.id.v_physician_avatar).loadRoundImage(
            physician.avatar,
            27.5f,
            R.drawable.img_avatar_placeholder
        )
        findViewById<TextView>(R.id.v_physician_name).text = physician.name
        findViewById<TextView>(R.id.v_physician_department).text = physician.departmentName
        findViewById<TextView>(R.id.v_physician_hospital).text = physician.hospital
        findViewById<TextView>(R.id.tv_organ).text = "${physician.hospital}处方笺"
        findViewById<TextView>(R.id.tv_organ_code).text = physician.organCode
        findViewById<ImageView>(R.id.iv_organ).loadImageWithHead(physician.hospitalseal)
    }

    /**
     * Every optional row is hidden first and then revealed only when its data exists. This matters
     * because the same views are reused by full loads and snapshot switches.
     */
    private fun updatePatientInfo(
        patient: InquiryDetail.Patient?,
        patientRecordPics: List<String>?
    ) {
        // The guardian block is reset here and shown again only if one of the guardian fields is
        // present.
        findViewById<RConstraintLayout>(R.id.v_guardian_layout).visibility = View.GONE
        if (null == patient) {
            findViewById<TextView>(R.id.v_patient_empty).visibility = View.VISIBLE
            arrayOf(
                findViewById<TextView>(R.id.v_patient_info_title),
                findViewById<TextView>(R.id.v_patient_name),
                findViewById<TextView>(R.id.v_patient_gender),
                findViewById<TextView>(R.id.v_patient_age),
                findViewById<TextView>(R.id.v_patient_weight),
                findViewById<TextView>(R.id.v_patient_phone_label),
                findViewById<TextView>(R.id.v_patient_phone),
                findViewById<TextView>(R.id.v_patient_resident_id_label),
                findViewById<TextView>(R.id.v_patient_resident_id),
                findViewById<TextView>(R.id.v_patient_record_img_label),
                findViewById<TextView>(R.id.v_patient_record_img)
            ).forEach { it.visibility = View.GONE }
        } else {
            findViewById<TextView>(R.id.v_patient_empty).visibility = View.GONE
            arrayOf(
                findViewById<TextView>(R.id.v_patient_weight),
                findViewById<TextView>(R.id.v_patient_phone_label),
                findViewById<TextView>(R.id.v_patient_phone),
                findViewById<TextView>(R.id.v_patient_resident_id_label),
                findViewById<TextView>(R.id.v_patient_resident_id),
                findViewById<TextView>(R.id.v_patient_record_img_label),
                findViewById<TextView>(R.id.v_patient_record_img)
            ).forEach { it.visibility = View.GONE }
            arrayOf(
                findViewById<TextView>(R.id.v_patient_info_title),
                findViewById<TextView>(R.id.v_patient_name),
                findViewById<TextView>(R.id.v_patient_gender),
                findViewById<TextView>(R.id.v_patient_age)
            ).forEach { it.visibility = View.VISIBLE }

            findViewById<TextView>(R.id.v_patient_name).text = patient.name
            // Any gender value other than 1 is shown as female.
            findViewById<TextView>(R.id.v_patient_gender).text = if (patient.gender == 1) {
                getString(R.string.patient_info_gender_male)
            } else {
                getString(R.string.patient_info_gender_female)
            }
            // Age 0 is shown in months using ageMonth; any other age is shown in years.
            findViewById<TextView>(R.id.v_patient_age).text =
                if (patient.age == 0) {
                    getString(R.string.inquiry_detail_patient_month, patient.ageMonth)
                } else {
                    getString(R.string.inquiry_detail_patient_age, patient.age)
                }
            // Null or zero weight keeps the row hidden. The #.# pattern keeps at most one decimal,
            // so 12.0 becomes 12kg and 3.75 becomes 3.8kg.
            if (patient.weight != null && patient.weight != 0f) {
                findViewById<TextView>(R.id.v_patient_weight).visibility = View.VISIBLE
                val df = DecimalFormat()
                df.applyPattern("#.#kg")
                findViewById<TextView>(R.id.v_patient_weight).text = df.format(patient.weight)
            }
            if (!patient.phone.isNullOrBlank()) {
                findViewById<TextView>(R.id.v_patient_phone_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_patient_phone).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_patient_phone).text = patient.phone
            }
            if (!patient.residentId.isNullOrBlank()) {
                findViewById<TextView>(R.id.v_patient_resident_id_label).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.v_patient_resident_id).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_patient_resident_id).text = patient.residentId
            }
            if (patientRecordPics != null && patientRecordPics.size > 0) {
                findViewById<TextView>(R.id.v_patient_record_img_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_patient_record_img).visibility = View.VISIBLE
                // The image URIs are built on each tap from the captured list, with each path
                // passed through ServerConfig.handleImagePath before parsing.
                findViewById<TextView>(R.id.v_patient_record_img).setOnClickListener {
                    val imageUris = ArrayList<Uri>()
                    for (item in patientRecordPics) {
                        imageUris.add(Uri.parse(ServerConfig.handleImagePath(item)))
                    }
                    // 打开图片浏览器
                    MdtImagePreviewActivity.start(
                        this,
                        imageUris,
                    )
                }
            }
            // Ages below 6 show the child tag, including age 0 where the age is given in months.
            if (patient.age < 6) {
                findViewById<ImageView>(R.id.v_children_tag).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.v_children_tag).visibility = View.GONE
            }
            // If only one guardian field is present, the block is still shown and the missing
            // field reads as the placeholder text.
            if (!patient.guardianName.isNullOrBlank() || !patient.guardianIdCard.isNullOrBlank()){
                findViewById<RConstraintLayout>(R.id.v_guardian_layout).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_guardian_name).text = patient.guardianName ?.takeIf {
                    it.isNotBlank()
                } ?: "无"
                findViewById<TextView>(R.id.v_guardian_id).text = patient.guardianIdCard ?.takeIf {
                                           it.isNotBlank()
                } ?: "无"
            }
        }
    }

    /**
     * Collects rx1, rx2 and rx3 in that order, skipping nulls. The list feeds the adapter, while
     * only its first entry drives signatures, tags, remark and the flags read by later steps. With
     * no prescriptions the flags keep their earlier values.
     */
    private fun updateRxInfo(rxs: InquiryDetail.Rxs) {
        findViewById<TextView>(R.id.v_patient_remark_label).visibility = View.GONE
        findViewById<TextView>(R.id.v_patient_remark).visibility = View.GONE

        val rxList = ArrayList<InquiryDetail.Rx>()
        rxs.rx1?.apply { rxList.add(this) }
        rxs.rx2?.apply { rxList.add(this) }
        rxs.rx3?.apply { rxList.add(this) }

        if (rxList.isEmpty()) {
            findViewById<ConstraintLayout>(R.id.cl_rx_top).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.cl_rx_top).visibility = View.VISIBLE

            findViewById<RecyclerView>(R.id.v_rx_list).run {
                layoutManager = LinearLayoutManager(this@InquiryDetailNewActivity)
                // A new adapter and layout manager are set on each call, so a snapshot switch
                // fully rebinds the list. Editing is allowed only for current-year records.
                adapter = RxAdapter(rxList, mYear == 0).apply {
                    // The position indexes rxList, which is the same list the adapter shows, so
                    // child clicks map directly to a prescription.
                    setOnItemChildClickListener { _, view, position ->
                        val rx = rxList.get(position)
                        when (view.id) {
                            R.id.amount_edit -> {
                                showRxAmountEditDialog(
                                    rx.prescription.id,
                                    rx.prescription.amount
                                )
                            }
                            R.id.receipt_id, R.id.receipt_id_barcode -> {
                                showBarcodeDialog(rx.prescription.receiptId)
                            }
                        }
                    }
                }
            }
            // With no first-physician signature, one signature slot is used. Otherwise the first
            // physician goes in slot one and physicianSignature moves to the second slot.
            if (rxList[0].physicianSignatureFirst.isNullOrBlank()) {
                findViewById<ImageView>(R.id.v_rx_physician_signature).loadImageWithHead(
                    rxList[0].physicianSignature
                )
                findViewById<TextView>(R.id.v_rx_physician_name).text =
                    rxList[0].physicianSignatureName ?: ""
                findViewById<ImageView>(R.id.v_rx_physician_signature2).visibility = View.GONE
                findViewById<TextView>(R.id.v_rx_physician_name2).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.v_rx_physician_signature).loadImageWithHead(
                    rxList[0].physicianSignatureFirst
                )
                findViewById<TextView>(R.id.v_rx_physician_name).text =
                    rxList[0].physicianSignatureFirstName ?: ""
                findViewById<ImageView>(R.id.v_rx_physician_signature2).loadImageWithHead(
                    rxList[0].physicianSignature
                )
                findViewById<TextView>(R.id.v_rx_physician_name2).text =
                    rxList[0].physicianSignatureName ?: ""
                findViewById<ImageView>(R.id.v_rx_physician_signature2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_rx_physician_name2).visibility = View.VISIBLE
            }
            mIsClerkAuditRx = rxList[0].isClerkAuditRx
            // The pharmacist signature image loads only for audit status "2" or a clerk-audit
            // prescription; otherwise the image view is left unchanged.
            if (rxList[0].auditStatus == "2" || mIsClerkAuditRx) {
                findViewById<ImageView>(R.id.v_rx_pharmacist_signature).loadImageWithHead(
                    rxList[0].pharmacistSignature
                )
                mSignatureAuditRx = !rxList[0].pharmacistSignature.isNullOrBlank()
            }
            findViewById<ImageView>(R.id.v_rx_deploy_signature).loadImage(
                rxList[0].deploySignature
            )
            findViewById<ImageView>(R.id.v_rx_approve_signature).loadImage(
                rxList[0].approveSignature
            )
            // Deploy and approve flags count non-blank strings only, whether or not the image
            // loads.
            mSignatureDeploy = !rxList[0].deploySignature.isNullOrBlank()
            mSignatureApprove = !rxList[0].approveSignature.isNullOrBlank()

            if (!rxList[0].prescription.remark.isNullOrBlank()) {
                findViewById<TextView>(R.id.v_patient_remark_label).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_patient_remark).visibility = View.VISIBLE
                findViewById<TextView>(R.id.v_patient_remark).text =
                    rxList[0].prescription.remark
            }
            if (rxList[0].prescription.longFlag == 1) {
                findViewById<ImageView>(R.id.v_long_rx_tag).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.v_long_rx_tag).visibility = View.GONE
            }
            // The chronic-disease tag shows only for ncdFlag 1 on a prescription that is not
            // long-term; long-term prescriptions show only the long tag.
            if (rxList[0].prescription.longFlag == 1 || rxList[0].prescription.ncdFlag != 1) {
                findViewById<ImageView>(R.id.v_chronic_disease_tag).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.v_chronic_disease_tag).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Uses the inquiry state from the intent; a non-null but empty reason still shows the row with
     * empty text.
     */
    private fun updateCancelReasonInfo(cancelReason: String?) {
        if (mInquiryState == 3 && cancelReason != null) {
            findViewById<RConstraintLayout>(R.id.v_cancel_reason_layout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_cancel_reason).text = cancelReason
        } else {
            findViewById<RConstraintLayout>(R.id.v_cancel_reason_layout).visibility = View.GONE
        }
    }

    /**
     * Shows the barcode and the QR code of the same receipt id in one popup. Both callbacks are
     * empty, so closing only dismisses the popup.
     */
    private fun showBarcodeDialog(value: String) {
        showBasicImgPopup(
            mContext,
            QRCodeUtils.BarcodeFormatCode(value),
            "处方条形码",
            "",
            "关闭",
            {},
            {},
            false,
            QRCodeUtils.createQRCodeBitmap(value, 440, 440, "UTF-8", "H", "1",
                Color.BLACK, Color.WHITE),
            "处方二维码"
        )
    }

    /**
     * Submits the edited amount through the presenter using the inquiry id and prescription id.
     * The visible list is updated only when updateRxAmount is called.
     */
    private fun showRxAmountEditDialog(rxId: String, rxAmount: String?) {
        // 处方金额编辑
        val dialog = RxAmountEditDialog(mContext, rxAmount).apply {
            setOnSubmitListener { _, amount ->
                mPresenter.submitRxAmount(mInquiryId, rxId, amount)
            }
        }
        // 显示对话框
        XPopup.Builder(mContext)
            .autoOpenSoftInput(true)
            .asCustom(dialog)
            .show()
    }

    /**
     * Changes the matching prescription in the adapter's data and redraws it. The method returns
     * quietly if there is no adapter or no prescription with that id.
     */
    override fun updateRxAmount(rxId: String, amount: String) {
        val rxAdapter =
            findViewById<RecyclerView>(R.id.v_rx_list).adapter as InquiryDetailNewActivity.RxAdapter?
        val rx =
            rxAdapter?.data?.firstOrNull { rx -> rx.prescription.id == rxId } ?: return
        rx.prescription.amount = amount
        rxAdapter.notifyDataSetChanged()
    }

    /**
     * Decides whether the bottom bar shows the apply-audit button, the staff-sign button or
     * nothing. It reads the clerk and signature flags, so it must run after updateRxInfo. When the
     * intent state is not 2, the bar's visibility is left untouched.
     */
    private fun updateBottomLayout(rxState: Int) {
        val config = mInquiryDetail?.auditProcessConfig
        // Audit is treated as skipped only when a config exists and both its audit flag and
        // process toggle are 0.
        mAuditSkipped = config?.let {
            it.auditFlag == 0 && it.auditProcessToggle == 0
        } == true
        if (mInquiryState == 2) {
            when (rxState) {
                1 -> {
                    findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                        View.VISIBLE
                    findViewById<Button>(R.id.v_btn_apply_audit).visibility = View.VISIBLE
                    findViewById<Button>(R.id.v_btn_staff_sign).visibility = View.GONE
                }
                // For states 4 and 5 the bar is hidden when no signature is still needed. For
                // example, with checkFlag 0, a deploy signature present and no approve signature,
                // the third branch hides it.
                4, 5 -> {
                    if (mIsClerkAuditRx) {
                        findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                            View.GONE
                    } else if (mSignatureDeploy && mSignatureApprove) {
                        findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                            View.GONE
                    } else {
                        // Each branch below hides the bar when the config leaves no signature to
                        // collect; the last branch shows the staff-sign button.
                        if (config != null && config.checkFlag == 0 && config.deployFlag == 0) {
                            findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                                View.GONE
                        } else if (config != null && config.checkFlag == 0 && mSignatureDeploy) {
                            findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                                View.GONE
                        } else if (config != null && config.deployFlag == 0 && mSignatureApprove) {
                            findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                                View.GONE
                        } else if (config != null && config.auditProcessToggle == 1 && config.deployFlag == 0 && !mSignatureDeploy) {
                            findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                                View.GONE
                        } else {
                            findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                                View.VISIBLE
                            findViewById<Button>(R.id.v_btn_apply_audit).visibility = View.GONE
                            findViewById<Button>(R.id.v_btn_staff_sign).visibility = View.VISIBLE
                            // The clerk label is chosen here, though clerk-audit prescriptions
                            // already returned above in the first branch of this case.
                            findViewById<Button>(R.id.v_btn_staff_sign).text = if (mIsClerkAuditRx) {
                                getString(R.string.inquiry_detail_btn_sign_clerk)
                            } else {
                                getString(R.string.inquiry_detail_btn_sign)
                            }
                        }
                    }
                }
                else -> {
                    findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility =
                        View.GONE
                }
            }
        }
    }

    /**
     * Items are mapped from organs in the same order, so the tapped position picks the matching
     * organization id for applyAudit.
     */
    override fun showOrganPicker(organs: List<Organization>) {
        val items = organs.map { it.name }.toTypedArray()
        XPopup.Builder(this)
            .asBottomList(
                getString(R.string.inquiry_detail_select_audit_organ),
                items
            ) { position, _ -> mPresenter.applyAudit(mInquiryId, organs[position].id) }
            .bindLayout(R.layout.view_xpopup_bottom_list)
            .bindItemLayout(R.layout.view_xpopup_bottom_list_item)
            .show()
    }

    /**
     * Neither an outside tap nor the back key closes this dialog; it stays open until
     * dismissApplyAuditProgress is called.
     */
    override fun showApplyAuditProgress() {
        mDialog = CustomProgressDialog(this)
            .apply { setMessage(getString(R.string.inquiry_detail_apply_audit_progress)) }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asCustom(mDialog)
            .show()
    }

    override fun dismissApplyAuditProgress() {
        // Does nothing when no progress dialog has been shown yet.
        mDialog?.delayDismiss(300)
    }

    /**
     * The third flag is true unless the prescription is a clerk audit that has no pharmacist
     * signature and whose audit is not skipped. For example, clerk true, pharmacist signature
     * absent and skipped false gives false.
     */
    override fun gotoSelectStaffSignature(signatures: StaffSignatures) {
        InquiryDetailSelectStaffsActivity.launch(
            this, mInquiryId,
            !mIsClerkAuditRx || mSignatureAuditRx || mAuditSkipped,
            mSignatureDeploy, mSignatureApprove, signatures
        )
    }

    /**
     * Runs on the main thread. It hides the bottom bar and shows the loading overlay so that no
     * stale action stays visible while the record reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: RefreshInquiryRecordEvent) {
        findViewById<ConstraintLayout>(R.id.v_bottom_layout).visibility = View.GONE
        mLoadSir?.showCallback(LoadingCallbackView::class.java)
        mPresenter.requestInquiryDetail(mInquiryId, mYear)
    }

    /**
     * Binds one prescription card per entry and nests a MedicineAdapter for its medicines. In this
     * adapter library, setGone(id, true) makes the view visible.
     */
    private class RxAdapter(data: List<InquiryDetail.Rx>, private val canEdit: Boolean = true) : BaseQuickAdapter<InquiryDetail.Rx, BaseViewHolder>(
        R.layout.item_inquiry_detail_rx_new, data) {
        /**
         * Card titles number from 1 using the holder position. Child clicks on the amount edit,
         * the receipt id and the barcode go to the listener set in updateRxInfo.
         */
        override fun convert(helper: BaseViewHolder, item: InquiryDetail.Rx?) {
            item?.apply {
                helper.setGone(R.id.title, true)
                    .setText(
                        R.id.title,
                        mContext.getString(R.string.inquiry_detail_rx_subtitle_new,
                            helper.bindingAdapterPosition + 1)
                    )
                    .setText(R.id.date, prescription.date)
                    .setText(R.id.receipt_id, prescription.receiptId)
                    .setText(R.id.diagnosis, prescription.diagnosis)
                    .setText(R.id.amount, "${
                        if (prescription.amount.isNullOrBlank()) {
                            ""
                        } else {
                            try {
                                "${prescription.amount!!.toBigDecimal().stripTrailingZeros().toPlainString()}元"
                            } catch (e: NumberFormatException) {
                                ""
                            }
                        }
                    }")
                    .setText(
                        R.id.audit_time,
                        prescription.auditTime?.let {
                            // A null audit time is passed through as null text; an empty one
                            // becomes "--".
                            if (it.isEmpty()) {
                                "--"
                            } else {
                                it
                            }
                        }
                    )
                    .setGone(R.id.audit_time,
                        !prescription.auditTime.isNullOrEmpty() && prescription.run { DateUtil.isExpire(auditTime) })
                    .setGone(R.id.audit_time_label,
                        !prescription.auditTime.isNullOrEmpty() && prescription.run { DateUtil.isExpire(auditTime) })
                    .setGone(R.id.amount_edit, canEdit)
                    .addOnClickListener(R.id.amount_edit)
                    .addOnClickListener(R.id.receipt_id)
                    .addOnClickListener(R.id.receipt_id_barcode)
                // A new layout manager and MedicineAdapter are set on each bind, so recycled cards
                // never keep an earlier prescription's medicines.
                helper.getView<RecyclerView>(R.id.medicine_list)?.apply {
                    layoutManager = LinearLayoutManager(mContext)
                    // If the first medicine is classified as Chinese herbal, one shared usage line
                    // is built from it. For example, quantity 7 with no totalDosage gives the dose
                    // prefix with 7, then usage and frequency.
                    if (item.medicines?.firstOrNull()?.classify == "中药") {
                        val medicine = item.medicines?.firstOrNull()
                        var chineseUsage = ""
                        chineseUsage += if (medicine!!.quantity > 0) {
                            "配${medicine.quantity}付，"
                        } else ""
                        chineseUsage += if (medicine.totalDosage.isNullOrBlank()) {
                            "${medicine.usage}，${medicine.frequency}"
                        } else {
                            "${medicine.usage}，${medicine.totalDosage}，${medicine.frequency}"
                        }
                        helper.setGone(R.id.chinese_usage, true)
                            .setText(R.id.chinese_usage, chineseUsage)
                    } else {
                        helper.setGone(R.id.chinese_usage, false)
                    }
                    setHasFixedSize(true)
                    adapter = MedicineAdapter(medicines)
                }
            }
        }
    }

    /**
     * Draws a Chinese-herbal row or a numbered western row for each medicine; a null list shows no
     * rows.
     */
    private class MedicineAdapter(data: List<InquiryDetail.Rx.Medicine>?) : BaseQuickAdapter<InquiryDetail.Rx.Medicine, BaseViewHolder>(
        R.layout.item_inquiry_detail_medicine_new, data) {
        override fun convert(helper: BaseViewHolder, item: InquiryDetail.Rx.Medicine?) {
            item?.apply {
                if (classify == "中药") {
                    helper.setGone(R.id.western_info, false)
                        .setGone(R.id.chinese_info, true)
                        .setText(R.id.chinese_name, name)
                        .setText(R.id.chinese_unit, spec)
                        .setText(R.id.chinese_quantity, try {
                            // A numeric dosage is shown with up to three decimals, so 10.50
                            // becomes 10.5; a dosage that cannot be parsed is shown as is.
                            formatChineseAmount(dosage.toFloat())
                        } catch (e: NumberFormatException) {
                            dosage
                        }
                        )

                } else {
                    // Western rows are numbered from 1, and quantity and package unit are joined
                    // with no space, so 2 and a unit give "2" followed by that unit.
                    helper.setGone(R.id.chinese_info, false)
                        .setGone(R.id.western_info, true)
                        .setText(R.id.western_order, "${helper.bindingAdapterPosition + 1}.")
                        .setText(R.id.western_name, name)
                        .setText(R.id.western_amount, "${quantity}${packages}")
                        .setText(R.id.western_spec,
                            mContext.getString(R.string.inquiry_detail_rx_western_medicine_spec,
                                spec))
                        .setText(R.id.western_usage,
                            mContext.getString(R.string.inquiry_detail_rx_western_medicine_usage,
                                usage,
                                frequency,
                                dosage))
                }
            }
        }

        /**
         * The #.### pattern drops trailing zeros and rounds to three decimals, so 3.0 becomes 3
         * and 1.23456 becomes 1.235.
         */
        private fun formatChineseAmount(amount: Float): String {
            val df = DecimalFormat()
            df.applyPattern("#.###")
            return df.format(amount)
        }
    }
}
