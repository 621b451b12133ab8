/*
 * Screen for adding a new staff member or editing an existing one: name, phone, a work-type
 * bitmask, two default-signature flags and a signature image. The mode comes from mStaff: null
 * means add, non-null means edit, and it is read in initView, initData, onBackPressed, hasChanges
 * and submit. A signature comes from SignActivity or the Matisse gallery through onActivityResult
 * and is kept in mSignatureNew, while mSignatureOld holds the loaded one. submit validates the
 * form, then uses hasChanges to choose between the presenter's editStaff or addStaff and simply
 * closing. Back presses ask for confirmation whenever hasChanges reports edits.
 */
package com.syvolio.telemedicine.ui.user.staff

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Staff
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.user.sign.SignActivity
import com.syvolio.telemedicine.util.FormatUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.lxj.xpopup.XPopup
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import kotlinx.android.synthetic.main.activity_staff_add.*

class StaffAddActivity : BaseMvpActivity<StaffAddContract.View, StaffAddPresenter>(), StaffAddContract.View {

    companion object {

        /**
         * Request code for the gallery picker started in callGallery; its result is handled in
         * onActivityResult.
         */
        const val REQUEST_CODE_CHOOSE = 24

        /**
         * Request code for SignActivity; its result carries a "filepath" extra.
         */
        const val REQUEST_CODE_SIGN = 25
    }

    // Set to true after a drawn signature and false after a gallery pick, then passed to the
    // presenter on add and edit; loadStaff never changes it.
    private var mIsHandwriting = false

    @JvmField
    var mIsClerk = false

    @JvmField
    var mStaff: Staff? = null

    // The loaded staff's signatureUrl, set only in loadStaff; it stays null when the staff had a
    // blank signature.
    private var mSignatureOld: String? = null

    // Current signature, either a server URL or a local file path; null means no signature. It is
    // compared with mSignatureOld to detect a changed or removed signature.
    private var mSignatureNew: String? = null

    init {
        // Set in the initializer, so the value is in place before any lifecycle method runs.
        mLightStatusBar = true
    }

    override fun createPresenter(): StaffAddPresenter = StaffAddPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_staff_add

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener { onBackPressed() }
        if (mStaff == null) {
            v_toolbar_title.text = getString(R.string.staff_add_title)
        } else {
            if (mIsClerk) {
                v_toolbar_title.text = getString(R.string.staff_info_title)
            } else {
                v_toolbar_title.text = getString(R.string.staff_edit_title)
            }
        }
        val staffPhone = mStaff?.phone
        // The phone can be edited only when adding, or when the existing staff has no phone.
        // Otherwise it is locked and greyed, so it keeps the loaded value.
        if (mStaff == null || staffPhone.isNullOrBlank()) {
            v_staff_phone.input.isEnabled = true
            v_staff_phone.input.setTextColor(resColor(R.color.mdt_text_title))
        } else {
            v_staff_phone.input.isEnabled = false
            v_staff_phone.input.setTextColor(resColor(R.color.mdt_text_body_weak_2))
        }
        // Caps input at 11 characters; submit checks the format separately with
        // FormatUtil.isMobile.
        v_staff_phone.input.filters = arrayOf(
            InputFilter.LengthFilter(11)
        )
        // Each default switch starts disabled and is enabled only while its parent work type is
        // checked.
        v_staff_type_deploy_default.isEnabled = false
        v_staff_type_deploy_default.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                showToast("设置默认签名后，处方会自动签名。请确认监管风险！")
            }
        }
        v_staff_type_deploy.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                v_staff_type_deploy_default.isChecked = false
                v_staff_type_deploy_default.isEnabled = false
            } else {
                v_staff_type_deploy_default.isEnabled = true
            }
        }
        v_staff_type_approve_default.isEnabled = false
        v_staff_type_approve_default.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed && isChecked) {
                showToast("设置默认签名后，处方会自动签名。请确认监管风险！")
            }
        }
        v_staff_type_approve.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                v_staff_type_approve_default.isChecked = false
                v_staff_type_approve_default.isEnabled = false
            } else {
                v_staff_type_approve_default.isEnabled = true
            }
        }
        v_staff_signature.setOnClickListener {
            // Bottom sheet with two options: index 0 opens SignActivity for drawing, index 1 goes
            // through the permission check to the gallery.
            XPopup.Builder(this)
                .asBottomList(
                    "选择签名方式", arrayOf("在线签名", "从相册选择签名图片")
                ) { which, _ ->
                    when (which) {
                        0 -> {
                            startActivityForResult(Intent(this, SignActivity::class.java), REQUEST_CODE_SIGN)
                        }
                        1 -> {
                            choosePictureWithPermissions()
                        }
                    }
                }
                .bindLayout(R.layout.view_xpopup_bottom_list)
                .bindItemLayout(R.layout.view_xpopup_bottom_list_item)
                .show()
        }
        v_staff_signature_btn_delete.setOnClickListener {
            // Clears mSignatureNew. If the staff had a signature, submit then sends editStaff with
            // the delete flag set.
            setSignature(null)
        }
        v_btn_submit.setOnClickListener { submit() }
    }

    override fun initData() {
        super.initData()
        mStaff?.let { loadStaff(it) }
        KKeyboard.showSoftInput(v_staff_name.input)
    }

    override fun onBackPressed() {
        if (hasChanges()) {
            val message = if (mStaff == null) getString(R.string.staff_add_cancel_hint) else getString(R.string.staff_edit_cancel_hint)
            val positive = if (mStaff == null) getString(R.string.staff_btn_cancel_add) else getString(R.string.staff_btn_cancel_edit)
            val popup = XPopup.Builder(this)
                .asCustom(
                    MdtCenterDialog.Builder(this)
                        .setMessage(message)
                        .setNegativeButton(R.string.dialog_btn_negative, null)
                        .setPositiveButton(positive) { goBack() }
                        .build()
                )
            popup.show()
        } else {
            goBack()
        }
    }

    /**
     * 隐藏软键盘时检测该视图
     */
    override fun getHideSoftInputExcludeViews(): List<View> {
        return listOf(v_staff_name, v_staff_phone)
    }

    override fun showLoading() {
        showDialog()
        v_btn_submit.isEnabled = false
    }

    override fun dismissLoading() {
        dismissDialog()
        v_btn_submit.isEnabled = true
    }

    private fun loadStaff(staff: Staff) {
        v_staff_name.input.setText(staff.name)
        v_staff_phone.input.setText(staff.phone)
        // Bit 1 is deploy, 2 is approve and 4 is audit. For example, workType 5 checks deploy and
        // audit. Each type box is checked before its default switch, so its listener has already
        // enabled that switch.
        if ((staff.workType and 1) > 0) {
            v_staff_type_deploy.isChecked = true
            if (staff.flagDeploy == 1) {
                v_staff_type_deploy_default.isChecked = true
            }
        }
        if ((staff.workType and 2) > 0) {
            v_staff_type_approve.isChecked = true
            if (staff.flagApprove == 1) {
                v_staff_type_approve_default.isChecked = true
            }
        }
        if ((staff.workType and 4) > 0) {
            v_staff_type_audit_rx.isChecked = true
        }
        // The test is on signature, but the value stored and shown is signatureUrl.
        if (staff.signature.isNotBlank()) {
            mSignatureOld = staff.signatureUrl
            setSignature(staff.signatureUrl)
        }
    }

    override fun goBack() {
        finish()
    }

    private fun choosePictureWithPermissions() {
        // callGallery is handed to checkPermissions as the callback, together with the permission
        // list and the rationale text.
        checkPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "相机、存储", "需要您的相机、存储授权，用于提供拍摄、上传店员签名图片的功能服务。", {
            callGallery()
        })
    }

    private fun callGallery() {
        // Single image only, portrait, with Glide thumbnails; the chosen path returns under
        // REQUEST_CODE_CHOOSE.
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(false)
            .maxSelectable(1)
            .gridExpectedSize(dp(120f))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .theme(R.style.AppPictureSelector)
            .imageEngine(GlideEngine())
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so the current signature stays as it is.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CHOOSE -> {
                    mIsHandwriting = false
                    val pathResult = Matisse.obtainPathResult(data)
                    if (pathResult.size > 0) {
                        // Only PNG files are accepted; any other type shows a toast and leaves the
                        // signature unchanged. Passing false tells loadImage the path is local.
                        if (!MimeType.PNG.checkType(contentResolver, Uri.parse(pathResult[0]))) {
                            showToast("请选择背景透明的签名图片!")
                        } else {
                            setSignature(pathResult[0], false)
                        }
                    }
                }
                REQUEST_CODE_SIGN -> {
                    mIsHandwriting = true
                    // If the "filepath" extra is missing, the method returns without touching the
                    // signature.
                    val path = data?.getStringExtra("filepath") ?: return
                    setSignature(path, false)
                }
            }
        }
    }

    // Builds the same bitmask loadStaff decodes; for example, deploy plus audit gives 1 or 4 = 5.
    private fun checkWorkType(): Int {
        var workType = 0
        if (v_staff_type_deploy.isChecked) {
            workType = workType or (1 shl 0)
        }
        if (v_staff_type_approve.isChecked) {
            workType = workType or (1 shl 1)
        }
        if (v_staff_type_audit_rx.isChecked) {
            workType = workType or (1 shl 2)
        }
        return workType
    }

    private fun checkFlagDeploy(): Int {
        return if (v_staff_type_deploy_default.isChecked) 1 else 0
    }

    private fun checkFlagApprove(): Int {
        return if (v_staff_type_approve_default.isChecked) 1 else 0
    }

    // isNetImage defaults to true for server URLs, and local paths pass false. Null restores the
    // empty input background and hides the delete button.
    private fun setSignature(signature: String?, isNetImage: Boolean = true) {
        mSignatureNew = signature
        if (signature == null) {
            v_staff_signature.setBackgroundResource(R.drawable.bg_staff_signature_input)
            v_staff_signature.setImageResource(0)
            v_staff_signature_empty.visibility = View.VISIBLE
            v_staff_signature_btn_delete.visibility = View.GONE
        } else {
            v_staff_signature.setBackgroundResource(R.drawable.bg_staff_signature)
            v_staff_signature.loadImage(signature, R.color.transparent, isNetImage)
            v_staff_signature_empty.visibility = View.GONE
            v_staff_signature_btn_delete.visibility = View.VISIBLE
        }
    }

    private fun hasChanges(): Boolean {
        val name = v_staff_name.input.text.toString()
        val phone = v_staff_phone.input.text.toString()
        val workType = checkWorkType()
        val flagDeploy = checkFlagDeploy()
        val flagApprove = checkFlagApprove()
        // In edit mode, every field, both flags and the signature are compared with the loaded
        // values. For example, unchecking approve on a staff with workType 3 gives 1, which
        // differs, so the result is true.
        return mStaff?.let { staff ->
            mSignatureNew != mSignatureOld ||
                    staff.name != name ||
                    staff.phone != phone ||
                    staff.workType != workType ||
                    staff.flagDeploy != flagDeploy ||
                    staff.flagApprove != flagApprove
        } ?: run {
            // Add mode ignores the flags, because a flag can be 1 only when its type bit is set,
            // and that already makes workType nonzero.
            mSignatureNew != null ||
                    name.isNotBlank() ||
                    phone.isNotBlank() ||
                    workType != 0
        }
    }

    private fun submit() {
        val staff = mStaff
        val name = v_staff_name.input.text.toString()
        val phone = v_staff_phone.input.text.toString()
        val workType = checkWorkType()
        val flagDeploy = checkFlagDeploy()
        val flagApprove = checkFlagApprove()
        // Checks run in a fixed order. The first failure shows a toast, focuses the field, puts
        // the cursor at the end and returns.
        if (name.isBlank()) {
            showToast(getString(R.string.staff_input_name_empty))
            KKeyboard.showSoftInput(v_staff_name.input)
            v_staff_name.input.setSelection(name.length)
            return
        }
        if (FormatUtil.containsEmoji(name)) {
            showToast("店员姓名不能包含特殊符号")
            KKeyboard.showSoftInput(v_staff_name.input)
            v_staff_name.input.setSelection(name.length)
            return
        }
        // The length counts UTF-16 characters, so at most 10 are allowed.
        if (name.length > 10) {
            showToast(getString(R.string.staff_input_name_error))
            KKeyboard.showSoftInput(v_staff_name.input)
            v_staff_name.input.setSelection(name.length)
            return
        }
        if (phone.isBlank()) {
            showToast(getString(R.string.staff_input_phone_empty))
            KKeyboard.showSoftInput(v_staff_phone.input)
            v_staff_phone.input.setSelection(phone.length)
            return
        }
        if (!FormatUtil.isMobile(phone)) {
            showToast(getString(R.string.staff_input_phone_error))
            KKeyboard.showSoftInput(v_staff_phone.input)
            v_staff_phone.input.setSelection(phone.length)
            return
        }
        // A signature is required exactly when deploy or approve is set. With audit alone (4) or
        // no type (0), a signature is rejected; with workType 2 and no signature, the next check
        // rejects the form.
        if ((workType == 0 || workType == 4) && mSignatureNew != null) {
            showToast(getString(R.string.staff_input_type_empty))
            return
        }
        if (workType != 0 && workType != 4 && mSignatureNew == null) {
            showToast(getString(R.string.staff_input_signature_empty))
            return
        }
        // An unchanged form just closes the screen without calling the presenter.
        if (hasChanges()) {
            if (staff != null) {
                // With the same signature, the edit sends delete=false and no image. Otherwise
                // delete is true only when the signature was removed, and any new path is sent.
                if (mSignatureNew == mSignatureOld) {
                    mPresenter.editStaff(
                        staff.id, name, phone, workType, flagDeploy, flagApprove,
                        staff.mdtId, false, null, mIsHandwriting
                    )
                } else {
                    mPresenter.editStaff(
                        staff.id, name, phone, workType, flagDeploy, flagApprove,
                        staff.mdtId, mSignatureNew == null, mSignatureNew, mIsHandwriting
                    )
                }
            } else {
                // Adding needs no id or mdtId. The signature here is a local path, because
                // loadStaff never runs in add mode.
                mPresenter.addStaff(name, phone, workType,flagDeploy, flagApprove, mSignatureNew, mIsHandwriting)
            }
        } else {
            goBack()
        }
    }

}
