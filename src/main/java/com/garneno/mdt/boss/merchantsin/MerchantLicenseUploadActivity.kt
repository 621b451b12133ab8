/*
 * Shows one merchant license entry screen whose fields depend on an integer type code passed in
 * the launching intent. initView reads the type, a required flag and up to two MerchantLicense
 * extras, gives them with the binding to the view model, then adjusts the shared layout's title,
 * number label, hint, sample image and date section for that type. Photos picked with Matisse come
 * back through onActivityResult, and the first chosen URI is sent to the view model's upload
 * together with the request code.
 */
package com.garneno.mdt.boss.merchantsin

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchantLicense
import com.garneno.mdt.databinding.ActivityMerchantLicenseUploadBinding
import com.zhihu.matisse.Matisse

class MerchantLicenseUploadActivity : BaseBindingActivity<ActivityMerchantLicenseUploadBinding>() {

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_license_upload
    }
    /**
     * Created lazily by viewModels() and scoped to this activity, so it outlives configuration
     * changes.
     */
    private val mViewModel: MerchantLicenseUploadViewModel by viewModels()

    override fun initView() {
        //初始化数据
        val type = intent.getIntExtra("type", 0)
        val must = intent.getBooleanExtra("must", false)
        // The safe cast yields null when the extra is missing or not a MerchantLicense, so init
        // must accept null licenses.
        val license = intent.getSerializableExtra("license") as? MerchantLicense
        val license2 = intent.getSerializableExtra("license2") as? MerchantLicense
        mBinding.viewmodel=mViewModel
        mViewModel.init(mBinding, this, type, must, license, license2)

        //初始化view
        when (type) {
            // Only type 2 shows the business-license date block; the other known types show
            // clTimeNormal instead.
            2 -> {
                //营业执照
                mBinding.ivPhotoLicense.setImageResource(R.drawable.merchant_license_example)
                mBinding.tvLicenseTitle.text = "营业执照"
                mBinding.tvLicenseNoTitle.text = "注册号/统一社会信用代码"
                mBinding.tvLicenseStar.visibility = View.VISIBLE
                mBinding.etLicenseNo.hint = "请输入注册号或统一信用代码"
                mBinding.clTimeYyzz.visibility = View.VISIBLE
                //营业期限点击监听
                mBinding.rbYyzzTime.setOnCheckedChangeListener { _, isChecked ->
                    mBinding.tvYyzzTime.isEnabled = isChecked
                }
                // The listener fires only on later changes, so the date field's enabled state is
                // synced once here to the radio button's starting state.
                mBinding.tvYyzzTime.isEnabled = mBinding.rbYyzzTime.isChecked
            }
            1 -> {
                //药品经营许可证
                mBinding.ivPhotoLicense.setImageResource(R.drawable.merchant_medical_license_example)
                mBinding.tvLicenseTitle.text = "药品经营许可证"
                mBinding.tvLicenseNoTitle.text = "许可证编号"
                mBinding.tvLicenseStar.visibility = View.VISIBLE
                mBinding.etLicenseNo.hint = "请输入许可证编号"
                mBinding.clTimeNormal.visibility = View.VISIBLE
                mBinding.tvLicenseTime.hint = "请选择许可证上的有效期"
            }
            // Types 9 and 3 never touch tvLicenseStar, so its visibility stays as the layout sets
            // it.
            9 -> {
                //食品经营许可证
                mBinding.ivPhotoLicense.setImageResource(R.drawable.merchant_food_license_example)
                mBinding.tvLicenseTitle.text = "食品经营许可证"
                mBinding.etLicenseNo.hint = "请输入许可证编号"
                mBinding.tvLicenseNoTitle.text = "许可证编号"
                mBinding.clTimeNormal.visibility = View.VISIBLE
                mBinding.tvLicenseTime.hint = "请选择许可证上的有效期"
            }
            3 -> {
                //药品质量管理规范
                mBinding.ivPhotoLicense.setImageResource(R.drawable.merchant_medical_quality_license_example)
                mBinding.tvLicenseTitle.text = "药品经营质量管理规范认证证书"
                mBinding.tvLicenseNoTitle.text = "证书编号"
                mBinding.etLicenseNo.hint = "请输入证书编号"
                mBinding.clTimeNormal.visibility = View.VISIBLE
                mBinding.tvLicenseTime.hint = "请选择证书上的有效期"
            }
            4 -> {
                //医疗器械经营许可证  展示包含期限
                mBinding.ivPhotoLicense.setImageResource(R.drawable.merchant_medical_apparatus_license_example)
                mBinding.tvLicenseTitle.text = "医疗器械经营许可证"
                mBinding.tvLicenseNoTitle.text = "许可证编号"
                mBinding.etLicenseNo.hint = "请输入许可证编号"
                mBinding.tvYlqxTitle.visibility = View.VISIBLE
                mBinding.clLicense2.visibility = View.VISIBLE
                // The second license block is shown for type 4 either way; only its required star
                // depends on must.
                if (must) mBinding.tvYlqxStar.visibility = View.VISIBLE
                mBinding.clTimeNormal.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            val mSelected: List<Uri>? = Matisse.obtainResult(data)
            // The request code is passed through unchanged, and only the first selected image is
            // uploaded.
            mViewModel.upload(requestCode,mSelected!![0])
        }
    }

    override fun initData() {

    }
}
