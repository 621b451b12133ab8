/*
 * Shows one pharmacist's profile, qualification and registration details and certificate photos,
 * with two action buttons whose role depends on the canEdit extra. launch packs canEdit,
 * pharmacistId and auditId into the intent. initView reads them, labels the buttons and attaches
 * one photo adapter to each certificate list. initData asks the presenter for either the audit
 * record or the pharmacist record. The presenter answers through updatePharmacistInfo, which sets
 * the status block, fills every field and binds click listeners to that bean. The button labels
 * set in initView also act as the mode switch that the click handlers compare against.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.gyf.immersionbar.ImmersionBar
import com.garneno.rzui.imagepreview.MdtImagePreviewActivity
import com.garneno.rzui.navigationbar.MdtToolBar
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.data.http.server.ServerConfig
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.user.sign.SignActivity
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.lxj.xpopup.XPopup

import java.util.Locale

class PharmacistInfoActivity : BaseMvpActivity<PharmacistInfoContract.View, PharmacistInfoPresenter>(),
    PharmacistInfoContract.View {

    companion object {
        private const val EXTRA_CAN_EDIT = "canEdit"

        /**
         * FLAG_ACTIVITY_SINGLE_TOP makes Android hand the intent to an existing instance when this
         * activity is already on top, instead of stacking a second copy. Both ids go in as extras
         * because initData needs only one of them, chosen by canEdit.
         */
        fun launch(context: Activity, canEdit: Boolean, pharmacistId: Int, auditId: Int) {
            val launcher = Intent(context, PharmacistInfoActivity::class.java)
            launcher.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            launcher.putExtra(EXTRA_CAN_EDIT, canEdit)
            launcher.putExtra("pharmacistId", pharmacistId)
            launcher.putExtra("auditId", auditId)
            context.startActivity(launcher)
        }
    }

    /**
     * Nullable because the adapters are only built in initView; updatePharmacistInfo reaches them
     * with ?. so a callback arriving before that simply skips the photo lists.
     */
    private var registrationPhotoAdapter: PharmacistInfoCertAdapter? = null
    private var licensePhotoAdapter: PharmacistInfoCertAdapter? = null

    private lateinit var mPharmacyInfo: PharmacyInfo

    /**
     * Set once from the intent in initView. It picks the button labels and which presenter request
     * initData makes, and in status 2 it also decides whether the right button and the button
     * background show.
     */
    private var mIsEdit = false

    override fun createPresenter(): PharmacistInfoPresenter {
        return PharmacistInfoPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pharmacist_info
    }

    /**
     * Both ids fall back to 0 when the extra is missing, so the request in initData then goes out
     * with 0.
     */
    private var mPharmacistId: Int = 0
    private var mAuditId: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mIsEdit = intent.getBooleanExtra(EXTRA_CAN_EDIT, false)
        mPharmacistId = intent.getIntExtra("pharmacistId", 0);
        mAuditId = intent.getIntExtra("auditId", 0);

        ImmersionBar.setStatusBarView(this, findViewById<View>(R.id.status_bar))
        findViewById<MdtToolBar>(R.id.tool_bar).mBackView?.setOnClickListener { finish() }

        // These two labels are compared again in the click listeners bound in
        // updatePharmacistInfo. Changing any string here without changing the matching comparison
        // leaves that button doing nothing.
        findViewById<Button>(R.id.v_btn_left).text = if (mIsEdit) "删除" else "解绑"
        findViewById<Button>(R.id.v_btn_right).text = if (mIsEdit) "编辑" else "签名"
        licensePhotoAdapter = PharmacistInfoCertAdapter().also {
            // Builds the preview list from every non-blank entry currently in this adapter's data,
            // then opens the preview at the tapped position.
            it.setOnItemChildClickListener { adapter, view, position ->
                val bannerUri = arrayListOf<Uri>()
                it.data.filter { cert -> cert != null && cert.isNotBlank() }
                    .forEach { cert -> bannerUri.add(Uri.parse(ServerConfig.handleImagePath(cert))) }
                MdtImagePreviewActivity.start(this, bannerUri, position)
            }
            findViewById<RecyclerView>(R.id.rv_license_photo).adapter = it
        }
        // Same preview wiring as the license list, but reading the registration adapter's own
        // data.
        registrationPhotoAdapter = PharmacistInfoCertAdapter().also {
            it.setOnItemChildClickListener { adapter, view, position ->
                val bannerUri = arrayListOf<Uri>()
                it.data.filter { cert -> cert != null && cert.isNotBlank() }
                    .forEach { cert -> bannerUri.add(Uri.parse(ServerConfig.handleImagePath(cert))) }
                MdtImagePreviewActivity.start(this, bannerUri, position)
            }
            findViewById<RecyclerView>(R.id.rv_registration_photo).adapter = it
        }
    }

    override fun initData() {
        super.initData()
        // Edit mode loads by auditId through requestAuditPharmacistInfo; otherwise the pharmacist
        // is loaded by pharmacistId. Either way the result comes back through
        // updatePharmacistInfo.
        if (mIsEdit) {
            mPresenter.requestAuditPharmacistInfo(mAuditId);
        } else {
            mPresenter.requestPharmacistInfo(mPharmacistId);
        }
    }

    /**
     * Runs once per presenter result and rebinds everything from that bean. The button and photo
     * listeners set below replace earlier ones, so they always act on the latest bean. An
     * auditStatus other than 1, 2 or 3 matches no branch, so the status and button views keep
     * whatever visibility they already had.
     */
    override fun updatePharmacistInfo(bean: PharmacistBean) {
        when (bean.auditStatus) {
            2 -> {
                // In status 2 the later lines settle the buttons. For example, auditType 2 with
                // mIsEdit false hides the background, the left button and the right button. With
                // mIsEdit true the background and right button show and the left button stays
                // hidden.
                findViewById<LinearLayout>(R.id.ll_status).visibility = View.GONE
                findViewById<Button>(R.id.v_btn_left).visibility = View.VISIBLE
                findViewById<View>(R.id.v_btn_bg).visibility = if (bean.auditType == 2 && !mIsEdit) View.GONE else View.VISIBLE
                findViewById<Button>(R.id.v_btn_left).visibility = if (bean.auditType == 2) View.GONE else View.VISIBLE;
                findViewById<Button>(R.id.v_btn_right).visibility = if (mIsEdit) View.VISIBLE else View.GONE;
            }
            3 -> {
                // Status 3 shows the status block with the reject reason interpolated, and both
                // buttons.
                findViewById<LinearLayout>(R.id.ll_status).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status).text = "资质不合格"
                findViewById<TextView>(R.id.tv_status_des).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status_des).text = "驳回原因：${bean.rejectReason}";
                findViewById<View>(R.id.v_btn_bg).visibility = View.VISIBLE
                findViewById<Button>(R.id.v_btn_left).visibility = View.VISIBLE
                findViewById<Button>(R.id.v_btn_right).visibility = View.VISIBLE
            }
            1 -> {
                // Status 1 shows the status text without a description and hides only the left
                // button, so the right button stays usable.
                findViewById<LinearLayout>(R.id.ll_status).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status).text = "资质待审核"
                findViewById<TextView>(R.id.tv_status).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_status_des).visibility = View.GONE
                findViewById<View>(R.id.v_btn_bg).visibility = View.VISIBLE
                findViewById<Button>(R.id.v_btn_left).visibility = View.GONE
                findViewById<Button>(R.id.v_btn_right).visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.tv_name).text = "姓名：${bean.name ?: ""}"
        findViewById<TextView>(R.id.tv_phone).text = "手机号：${bean.phone ?: ""}"
        findViewById<TextView>(R.id.tv_id).text = "身份证号：${(bean.idCard).uppercase(Locale.getDefault()) ?: ""}"
        findViewById<TextView>(R.id.tv_sex).text = "性别：${if (bean.gender == 2) "女" else "男"}"
        findViewById<TextView>(R.id.tv_birthday).text = "出生日期：${bean.dateOfBirth ?: ""}"
        findViewById<TextView>(R.id.tv_email).text = "邮箱：${bean.email ?: ""}"
        findViewById<TextView>(R.id.tv_professional).text = "职称：${bean.jobTitleDesc ?: ""}"
        findViewById<TextView>(R.id.tv_good_at).text = "擅长：${bean.goodAt ?: ""}"
        // A null yearsOfWork is replaced with "0" before formatting, so the line always ends in
        // the years suffix.
        findViewById<TextView>(R.id.tv_work_years).text =
            "临床工作年限：${FormatUtil.subZeroAndDot(bean.yearsOfWork ?: "0")}年"
        findViewById<ImageView>(R.id.iv_pharmacist_photo).loadImage(bean.head)

        findViewById<TextView>(R.id.tv_license_id).text =
            "资格证证书编码：${bean.qualificationCertNo ?: ""}"
        findViewById<TextView>(R.id.tv_license_manager_id).text =
            "管理号：${bean.qualificationCertManageNo ?: ""}"
        findViewById<TextView>(R.id.tv_license_specialty).text =
            "专业：${bean.qualificationCertClassDesc ?: ""}"
        findViewById<TextView>(R.id.tv_license_approval_date).text =
            "批准日期：${bean.qualificationCertDate ?: ""}"
        // A null URL list becomes an empty list, so the adapter is cleared rather than keeping
        // photos from an earlier bean.
        licensePhotoAdapter?.setNewData(bean.qualificationCertUrls ?: emptyList())

        findViewById<TextView>(R.id.tv_registration_id).text =
            "注册证证书编码：${bean.registrationCertNo ?: ""}"
        findViewById<TextView>(R.id.tv_registration_sort).text =
            "执业类型：${bean.practicingClassDesc ?: ""}"
        findViewById<TextView>(R.id.tv_registration_scope).text =
            "执业范围：${bean.practicingScope ?: ""}"
        findViewById<TextView>(R.id.tv_registration_unit).text =
            "执业单位：${bean.practicingUnit ?: ""}"
        findViewById<TextView>(R.id.tv_registration_send_authority).text =
            "发证机关：${bean.registrationCertOrgan ?: ""}"
        findViewById<TextView>(R.id.tv_registration_send_date).text =
            "发证日期：${bean.registrationCertDate ?: ""}"
        findViewById<TextView>(R.id.tv_registration_area).text =
            "执业地区：${bean.practicingProvinceName ?: ""}${bean.practicingCityName ?: ""}"
        findViewById<TextView>(R.id.tv_registration_date).text =
            "首次注册日期：${bean.registrationCertFirstDate ?: ""}"
        findViewById<TextView>(R.id.tv_registration_validity_date).text =
            "有效期至：${bean.registrationCertExpireDate ?: ""}"
        registrationPhotoAdapter?.setNewData(bean.registrationCertUrls ?: emptyList())

        // Opens a single-image preview only when the head path is non-blank; a blank path makes
        // the tap do nothing.
        findViewById<ImageView>(R.id.iv_pharmacist_photo).setOnClickListener {
            if (bean.head.isNotBlank()) {
                val bannerUri = arrayListOf<Uri>()
                bannerUri.add(Uri.parse(ServerConfig.handleImagePath(bean.head)))
                MdtImagePreviewActivity.start(this, bannerUri, 0, true)
            }
        }

        // Dispatches on the label set in initView. The delete branch sends bean.auditId, while the
        // unbind branch sends bean.pharmacistId. Each runs only after the positive dialog button
        // is pressed.
        findViewById<Button>(R.id.v_btn_left).setOnClickListener {
            if (findViewById<Button>(R.id.v_btn_left).text == "删除") {
                XPopup.Builder(mContext)
                    .asCustom(
                        MdtCenterDialog.Builder(mContext)
                            .setMessage("确定删除${bean.name}药师吗？")
                            .setNegativeButton(R.string.dialog_btn_negative, null)
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                mPresenter.delPharmacist(bean.auditId)
                            }
                            .build()
                    )
                    .show()
            } else if (findViewById<Button>(R.id.v_btn_left).text == "解绑") {
                XPopup.Builder(mContext)
                    .asCustom(
                        MdtCenterDialog.Builder(mContext)
                            .setMessage("确定解绑${bean.name}药师吗？")
                            .setNegativeButton(R.string.dialog_btn_negative, null)
                            .setPositiveButton(R.string.dialog_btn_positive) {
                                mPresenter.unbindPharmacist(bean.pharmacistId)
                            }
                            .build()
                    )
                    .show()
            }
        }

        // In edit mode, auditType 2 opens PharmacistBindEditActivity with both ids; any other type
        // opens PharmacistEditActivity with only auditId. In sign mode, a null or blank stamp
        // opens SignActivity, while an existing stamp is passed to PharmacistSignActivity along
        // with both ids.
        findViewById<Button>(R.id.v_btn_right).setOnClickListener {
            if (findViewById<Button>(R.id.v_btn_right).text == "编辑") {
                if (bean.auditType == 2) {
                    PharmacistBindEditActivity.launch(this, true, bean.pharmacistId, bean.auditId)
                } else {
                    PharmacistEditActivity.launch(this, true, bean.auditId)
                }
            } else if (findViewById<Button>(R.id.v_btn_right).text == "签名") {
                if (bean.stamp.isNullOrBlank()) {
                    SignActivity.launch(this, bean.pharmacistId)
                } else {
                    PharmacistSignActivity.launch(this, bean.pharmacistId, bean.auditId, bean.stamp)
                }
            }
        }
    }

    /**
     * Called by the presenter after delPharmacist succeeds. It closes this screen and then opens
     * the manager list, so the user lands on the list rather than the screen below this one.
     */
    override fun delPharmacistSuccess() {
        ToastUtil.showToast(this, "已删除此药师")
        finish()
        PharmacistManagerActivity.launch(this)
    }

    /**
     * Unbind counterpart of delPharmacistSuccess, with the same close-then-open order.
     */
    override fun unbindPharmacistSuccess() {
        ToastUtil.showToast(this, "已解绑此药师")
        finish()
        PharmacistManagerActivity.launch(this)
    }

    /**
     * Presenter hooks that map onto the base activity's progress dialog.
     */
    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

}
