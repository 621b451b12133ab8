/*
 * Shows a pharmacist's signature image and lets the user open the signing page to replace it.
 * Launch extras supply the pharmacist id, the audit id and an initial image URL. initData asks the
 * presenter for the pharmacist, and only when that answer arrives is the image loaded and the sign
 * button activated. A signature returned from the signing page is shown straight from its local
 * file path, and an upload result can overwrite the stored URL.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PharmacistBean
import com.syvolio.telemedicine.data.bean.PharmacyInfo
import com.syvolio.telemedicine.data.bean.UploadPatientRecord
import com.syvolio.telemedicine.ext.loadImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.user.sign.SignActivity
import kotlinx.android.synthetic.main.activity_pharmacist_sign.*

class PharmacistSignActivity : BaseMvpActivity<PharmacistSignContract.View, PharmacistSignPresenter>(),
    PharmacistSignContract.View {

    private var mPharmacyInfo: PharmacyInfo? = null
    private var mPharmacistId = 0
    private var mAuditId = 0
    // Starts as the launch extra and is overwritten by setCaseImage.
    private var mSignUrl = ""

    override fun createPresenter(): PharmacistSignPresenter {
        return PharmacistSignPresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pharmacist_sign
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Missing extras default to 0 and to an empty string.
        mPharmacistId = intent.getIntExtra("pharmacistId", 0)
        mAuditId = intent.getIntExtra("auditId", 0)
        mSignUrl = intent.getStringExtra("signUrl") ?: ""

        ImmersionBar.setStatusBarView(this, status_bar)

        tool_bar.mBackView?.setOnClickListener { finish() }
    }

    override fun initData() {
        super.initData()

        mPresenter.requestPharmacistSign(mPharmacistId)
    }

    override fun updatePharmacistSign(bean: PharmacistBean) {
        // The bean is not read; the image comes from mSignUrl.
        iv_sign.loadImage(mSignUrl)

        // Attached only here, so taps made before the pharmacist loads do nothing.
        v_btn_sign.setOnClickListener { SignActivity.launch(this, mPharmacistId) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 25: request code of the sign page
        if (resultCode == Activity.RESULT_OK && requestCode == 25) {
            // A result without a filepath extra is ignored.
            val filepath = data?.getStringExtra("filepath") ?: return

            iv_sign.loadImage(filepath, R.color.transparent, false)
        }
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    override fun setCaseImage(record: UploadPatientRecord) {
        mSignUrl = record.url
    }

    companion object {
        /**
         * Takes an Activity rather than any Context. SINGLE_TOP avoids stacking a second copy when
         * this screen is already on top.
         */
        fun launch(context: Activity, pharmacistId: Int, auditId: Int, signUrl: String) {
            val intent = Intent(context, PharmacistSignActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("pharmacistId", pharmacistId)
            intent.putExtra("auditId", auditId)
            intent.putExtra("signUrl", signUrl)
            context.startActivity(intent)
        }
    }
}
