/*
 * Collects staff signatures for up to three steps of an inquiry and submits them: prescription
 * audit, deployment and approval, stored in slots 0, 1 and 2. `launch` packs the inquiry id, the
 * "already done" flags and a `StaffSignatures` object into the Intent, and `parseIntent` reads
 * them back. `initData` asks the presenter for the `AuditProcessConfig`. `showUi` merges that
 * config into the flags and builds either a one-step-at-a-time screen or a screen with every
 * pending step. Each visible slot fills `mSignatureUrls` from a chosen staff member, or
 * `mSignaturePaths` from a signature drawn in `SignActivity`, and the submit button sends both
 * lists to the presenter.
 */
package com.syvolio.telemedicine.ui.user.record

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.AuditProcessConfig
import com.syvolio.telemedicine.data.bean.Staff
import com.syvolio.telemedicine.data.bean.StaffSignatures
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.user.sign.SignActivity
import com.lxj.xpopup.XPopup

class InquiryDetailSelectStaffsActivity :
    BaseMvpActivity<InquiryDetailSelectStaffsContract.View, InquiryDetailSelectStaffsPresenter>(),
    InquiryDetailSelectStaffsContract.View {

    /**
     * Extra keys are shared by `launch` and `parseIntent`, so both sides must use these same
     * constants.
     */
    companion object {
        const val EXTRA_INQUIRY_ID = "inquiry_id"
        const val EXTRA_ALREADY_AUDIT_RX = "already_audit_rx"
        const val EXTRA_ALREADY_DEPLOY = "already_deploy"
        const val EXTRA_ALREADY_APPROVE = "already_approve"
        const val EXTRA_SIGNATURES = "signatures"

        /**
         * The three request codes are distinct, which lets `onActivityResult` send each drawn
         * signature back to the slot that asked for it.
         */
        const val REQUEST_CODE_SIGN_AUDIT_RX = 0x19
        const val REQUEST_CODE_SIGN_DEPLOY = 0x1a
        const val REQUEST_CODE_SIGN_APPROVE = 0x1b

        fun launch(
            context: Context,
            inquiryId: Int,
            auditRx: Boolean,
            deploy: Boolean,
            approve: Boolean,
            signatures: StaffSignatures
        ) {
            val intent = Intent(context, InquiryDetailSelectStaffsActivity::class.java)
            // With `SINGLE_TOP`, an instance already at the top of the task is reused instead of a
            // second one being stacked.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra(EXTRA_INQUIRY_ID, inquiryId)
            intent.putExtra(EXTRA_ALREADY_AUDIT_RX, auditRx)
            intent.putExtra(EXTRA_ALREADY_DEPLOY, deploy)
            intent.putExtra(EXTRA_ALREADY_APPROVE, approve)
            // `parseIntent` reads this back with `getSerializableExtra`, so it must travel in
            // Serializable form.
            intent.putExtra(EXTRA_SIGNATURES, signatures)
            context.startActivity(intent)
        }
    }

    /**
     * Zero doubles as "no id given", and `parseIntent` closes the screen on it.
     */
    private var mInquiryId: Int = 0
    private var mSignatures: StaffSignatures? = null

    /**
     * Both lists always hold three slots indexed by step: 0 audit, 1 deploy, 2 approve. A URL
     * comes from a picked staff member and a path from a drawn signature. Since `initSignItem`
     * takes only one of those routes per slot, a slot normally fills only one list.
     */
    private val mSignatureUrls = mutableListOf<String?>(null, null, null)
    private val mSignaturePaths = mutableListOf<String?>(null, null, null)

    /**
     * `true` means the step needs no signature here, and its section is hidden.
     */
    private var mAlreadyAuditRx: Boolean = false
    private var mAlreadyDeploy: Boolean = false
    private var mAlreadyApprove: Boolean = false

    init {
        mLightStatusBar = true
    }

    override fun createPresenter() = InquiryDetailSelectStaffsPresenter()

    override fun getContentViewResId() = R.layout.activity_inquiry_detail_select_staffs

    /**
     * Reads the launch extras and closes the screen when the signatures are absent or the id is 0.
     */
    override fun parseIntent() {
        mInquiryId = intent.getIntExtra(EXTRA_INQUIRY_ID, 0)
        mAlreadyAuditRx = intent.getBooleanExtra(EXTRA_ALREADY_AUDIT_RX, false)
        mAlreadyDeploy = intent.getBooleanExtra(EXTRA_ALREADY_DEPLOY, false)
        mAlreadyApprove = intent.getBooleanExtra(EXTRA_ALREADY_APPROVE, false)
        mSignatures = intent.getSerializableExtra(EXTRA_SIGNATURES) as StaffSignatures?
        mSignatures?.let {
            if (mInquiryId == 0) {
                finish()
                return
            }
        } ?: finish()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { finish() }
        findViewById<Button>(R.id.v_btn_submit).setOnClickListener {
            // These flags already include the config merge done in `showUi`, so if every step is
            // done or not required, there is nothing to send and the screen just closes.
            if (mAlreadyAuditRx && mAlreadyApprove && mAlreadyDeploy) {
                finish()
                return@setOnClickListener
            }
            // This triggers only when every slot in both lists is empty. Example: all three staff
            // lists were empty and nothing was drawn, so the toast shows and nothing is submitted.
            if (mSignatureUrls.all { it == null } && mSignaturePaths.all { it == null }) {
                showToast(
                    this,
                    R.string.inquiry_detail_select_staffs_unselected
                )
                return@setOnClickListener
            }
            // The presenter receives both three-slot lists with the same index order as the
            // sections.
            mPresenter.submitStaffSignatures(mInquiryId, mSignatureUrls, mSignaturePaths)
        }
    }

    override fun initData() {
        super.initData()
        // No section is built until `showUi` receives the `AuditProcessConfig` for this inquiry.
        mPresenter.getNuclearDeploymentSwitch(mInquiryId)
    }

    override fun showLoading() {
        showProgressDialog()
        // Disabling submit while loading stops a second tap from sending the signatures twice.
        findViewById<Button>(R.id.v_btn_submit).isEnabled = false
    }

    override fun dismissLoading() {
        dismissProgressDialog()
        findViewById<Button>(R.id.v_btn_submit).isEnabled = true
    }

    override fun showUi(config: AuditProcessConfig) {
        dismissLoading()
        // A flag of 0 marks the step as not required, and the OR means either the Intent or the
        // config can skip it. Example: deploy=false from the Intent with `deployFlag` 0 gives
        // `mAlreadyDeploy` true, which hides the deploy section. The audit step has no config flag
        // here.
        mAlreadyApprove = mAlreadyApprove || config.checkFlag == 0
        mAlreadyDeploy = mAlreadyDeploy || config.deployFlag == 0
        // Toggle value 1 shows only the first unfinished step; any other value shows every
        // unfinished step at once.
        if (config.auditProcessToggle == 1) {
            showNuclearDeploymentUi()
        } else {
            showDefaultUi()
        }
    }

    /**
     * Walks the steps in order and stops at the first pending one. Sections after it keep whatever
     * visibility the layout gives them. Example: audit done and deploy pending hides audit, shows
     * deploy and leaves approve untouched.
     */
    private fun showNuclearDeploymentUi() {
        if (mSignatures == null) {
            return
        }
        if (!mAlreadyAuditRx) { // 处方未审核过，显示审方界面初始化
            findViewById<ConstraintLayout>(R.id.v_audit_rx_layout).visibility = View.VISIBLE
            initSignItem(
                0,
                mSignatures!!.auditors,
                findViewById(R.id.v_audit_rx_name),
                findViewById(R.id.v_audit_rx_hint),
                findViewById(R.id.v_audit_rx_signature),
                findViewById(R.id.v_audit_rx_signature_delete),
                findViewById(R.id.v_audit_rx_signature_input),
                requestCode = REQUEST_CODE_SIGN_AUDIT_RX,
                title = "审方签名"
            )
            return
        }
        findViewById<ConstraintLayout>(R.id.v_audit_rx_layout).visibility = View.GONE
        if (!mAlreadyDeploy) { // 处方未调配过，显示调配界面初始化
            findViewById<ConstraintLayout>(R.id.v_deploy_layout).visibility = View.VISIBLE
            initSignItem(
                1,
                mSignatures!!.deployers,
                findViewById(R.id.v_deploy_name),
                findViewById(R.id.v_deploy_hint),
                findViewById(R.id.v_deploy_signature),
                findViewById(R.id.v_deploy_signature_delete),
                findViewById(R.id.v_deploy_signature_input),
                requestCode = REQUEST_CODE_SIGN_DEPLOY,
                title = "调配签名"
            )
            return
        }
        findViewById<ConstraintLayout>(R.id.v_deploy_layout).visibility = View.GONE
        if (!mAlreadyApprove) { // 处方未核发过，显示核发界面初始化
            findViewById<ConstraintLayout>(R.id.v_approve_layout).visibility = View.VISIBLE
            initSignItem(
                2,
                mSignatures!!.approvers,
                findViewById(R.id.v_approve_name),
                findViewById(R.id.v_approve_hint),
                findViewById(R.id.v_approve_signature),
                findViewById(R.id.v_approve_signature_delete),
                findViewById(R.id.v_approve_signature_input),
                requestCode = REQUEST_CODE_SIGN_APPROVE,
                title = "核发签名"
            )
            return
        }
        // Reached only when all three steps are done, so all three sections end up hidden.
        findViewById<ConstraintLayout>(R.id.v_approve_layout).visibility = View.GONE
    }

    /**
     * Each step is decided on its own: it is hidden when done, otherwise shown and initialised.
     * The shown steps then submit together.
     */
    private fun showDefaultUi() {
        if (mSignatures == null) {
            return
        }
        if (mAlreadyAuditRx) {
            findViewById<ConstraintLayout>(R.id.v_audit_rx_layout).visibility = View.GONE
        } else { // 显示审方界面
            findViewById<ConstraintLayout>(R.id.v_audit_rx_layout).visibility = View.VISIBLE
            initSignItem(
                0,
                mSignatures!!.auditors,
                findViewById(R.id.v_audit_rx_name),
                findViewById(R.id.v_audit_rx_hint),
                findViewById(R.id.v_audit_rx_signature),
                findViewById(R.id.v_audit_rx_signature_delete),
                findViewById(R.id.v_audit_rx_signature_input),
                requestCode = REQUEST_CODE_SIGN_AUDIT_RX,
                title = "审方签名"
            )
        }
        if (mAlreadyDeploy) {
            findViewById<ConstraintLayout>(R.id.v_deploy_layout).visibility = View.GONE
        } else { // 显示调配界面
            findViewById<ConstraintLayout>(R.id.v_deploy_layout).visibility = View.VISIBLE
            initSignItem(
                1,
                mSignatures!!.deployers,
                findViewById(R.id.v_deploy_name),
                findViewById(R.id.v_deploy_hint),
                findViewById(R.id.v_deploy_signature),
                findViewById(R.id.v_deploy_signature_delete),
                findViewById(R.id.v_deploy_signature_input),
                requestCode = REQUEST_CODE_SIGN_DEPLOY,
                title = "调配签名"
            )
        }
        if (mAlreadyApprove) {
            findViewById<ConstraintLayout>(R.id.v_approve_layout).visibility = View.GONE
        } else { // 显示核发界面
            findViewById<ConstraintLayout>(R.id.v_approve_layout).visibility = View.VISIBLE
            initSignItem(
                2,
                mSignatures!!.approvers,
                findViewById(R.id.v_approve_name),
                findViewById(R.id.v_approve_hint),
                findViewById(R.id.v_approve_signature),
                findViewById(R.id.v_approve_signature_delete),
                findViewById(R.id.v_approve_signature_input),
                requestCode = REQUEST_CODE_SIGN_APPROVE,
                title = "核发签名"
            )
        }
    }

    override fun goBack() {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed signing leaves the slot as it was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_SIGN_AUDIT_RX -> setSignature(
                0,
                data?.getStringExtra("filepath"),
                findViewById(R.id.v_audit_rx_hint),
                findViewById(R.id.v_audit_rx_signature),
                findViewById(R.id.v_audit_rx_signature_delete),
                findViewById(R.id.v_audit_rx_signature_input)
            )
            REQUEST_CODE_SIGN_DEPLOY -> setSignature(
                1,
                data?.getStringExtra("filepath"),
                findViewById(R.id.v_deploy_hint),
                findViewById(R.id.v_deploy_signature),
                findViewById(R.id.v_deploy_signature_delete),
                findViewById(R.id.v_deploy_signature_input)
            )
            REQUEST_CODE_SIGN_APPROVE -> setSignature(
                2,
                data?.getStringExtra("filepath"),
                findViewById(R.id.v_approve_hint),
                findViewById(R.id.v_approve_signature),
                findViewById(R.id.v_approve_signature_delete),
                findViewById(R.id.v_approve_signature_input)
            )
            else -> {
            }
        }
    }

    /**
     * Stores the drawn file path for the slot and switches its views between the "input" state and
     * the "signed" state.
     */
    private fun setSignature(
        position: Int,
        filePath: String?,
        hintView: View,
        signatureView: ImageView,
        signatureDelete: View,
        signatureInput: View
    ) {
        mSignaturePaths[position] = filePath
        if (filePath == null) {
            // Resource 0 clears the previous image so a deleted signature is not shown again.
            signatureView.setImageResource(0)
            signatureView.visibility = View.GONE
            signatureDelete.visibility = View.GONE
            signatureInput.visibility = View.VISIBLE
            hintView.visibility = View.VISIBLE
        } else {
            // Passing the file path to `loadImage` shows the drawn signature as a preview.
            signatureView.loadImage(
                filePath,
                R.color.transparent,
                false
            )
            signatureView.visibility = View.VISIBLE
            signatureDelete.visibility = View.VISIBLE
            signatureInput.visibility = View.GONE
            hintView.visibility = View.GONE
        }
    }

    /**
     * Sets up one step's section in one of two modes. With no staff listed, the user draws a
     * signature through `SignActivity`. With staff listed, a staff member is preselected and their
     * stored signature URL goes into `mSignatureUrls`.
     */
    private fun initSignItem(
        position: Int,
        staffs: List<Staff>,
        nameView: TextView,
        hintView: View,
        signatureView: ImageView,
        signatureDelete: View,
        signatureInput: View,
        requestCode: Int,
        title: String
    ) {
        if (staffs.isEmpty()) { // 未获取到人员信息，手动签名
            hintView.visibility = View.VISIBLE
            signatureInput.visibility = View.VISIBLE
            // Only this branch wires the input and delete views, so drawn signatures and their
            // paths exist only for slots without staff.
            signatureInput.setOnClickListener {
                val intent = Intent(this, SignActivity::class.java)
                startActivityForResult(intent, requestCode)
            }
            signatureDelete.setOnClickListener {
                setSignature(
                    position,
                    null,
                    hintView,
                    signatureView,
                    signatureDelete,
                    signatureInput
                )
            }
        } else {
            nameView.visibility = View.VISIBLE
            nameView.text = staffs.first().name
            // Preselecting the first staff member fills the URL slot at once. As a result, the
            // submit check passes without the user touching the list.
            mSignatureUrls[position] = staffs.first().signature
            if (staffs.size > 1) { // 获取到多名人员，可点击列表选择人员
                // Zero end padding goes with the arrow drawable. The single-staff branch sets
                // 14.5dp and clears the drawable, so each call resets both properties.
                nameView.setPadding(
                    nameView.paddingLeft,
                    nameView.paddingTop,
                    0,
                    nameView.paddingBottom
                )
                nameView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow,
                    0
                )
                nameView.setOnClickListener {
                    // The bottom list shows the staff names in list order, so the tapped index
                    // picks the same `Staff` entry. That entry's signature then replaces the URL
                    // in this slot.
                    XPopup.Builder(this)
                        .asBottomList(
                            title,
                            staffs.map { it.name }.toTypedArray()
                        ) { index, _ ->
                            nameView.text = staffs[index].name
                            mSignatureUrls[position] = staffs[index].signature
                        }
                        .bindLayout(R.layout.view_xpopup_bottom_list)
                        .bindItemLayout(R.layout.view_xpopup_bottom_list_item)
                        .show()
                }
            } else { // 仅获取到一名人员，无需选择列表
                val padding = dp(14.5)
                nameView.setPadding(
                    nameView.paddingLeft,
                    nameView.paddingTop,
                    padding,
                    nameView.paddingBottom
                )
                nameView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
            }
        }
    }
}
