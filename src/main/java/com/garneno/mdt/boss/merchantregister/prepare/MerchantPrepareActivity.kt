/*
 * Lists the documents a merchant will have to upload, based on the merchantInfo extra. When the
 * main button is pressed, that same object is forwarded to the shop info route. showMaterials
 * chooses the visible groups from pharmacyType and from whether getOnlyYcyl is true; the rest of
 * the screen stays as the layout defines it.
 */
package com.garneno.mdt.boss.merchantregister.prepare

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.MerchantInfo
import com.garneno.mdt.databinding.ActivityMerchantPrepareBinding

/**
 *   @desc   : 入驻前准备：按门店类型与所选产品列出后续要上传的资料（与各录入页的显示规则一致），
 *   点击开始后进入店铺信息。路由参数 merchantInfo（Serializable）。
 */
class MerchantPrepareActivity : BaseBindingActivity<ActivityMerchantPrepareBinding>() {

    private var merchantInfo: MerchantInfo? = null

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_prepare
    }

    override fun initView() {
        // A missing extra, or one of another type, gives null. That leaves each group at its
        // layout default and forwards null to the next screen.
        merchantInfo = intent.getSerializableExtra("merchantInfo") as? MerchantInfo
        mBinding.apply {
            ibBack.setOnClickListener { finish() }
            cbbSubmit.setMainBtnClick {
                ARouter.getInstance().build("/mdt/boss/MerchantInfoActivity")
                    .withSerializable("merchantInfo", merchantInfo)
                    .navigation()
            }
        }
        showMaterials()
    }

    override fun initData() {
    }

    private fun showMaterials() {
        // With no info this returns early, without changing any visibility.
        val info = merchantInfo ?: return
        val onlyYcyl = info.getOnlyYcyl()
        mBinding.apply {
            // 门头照、内景照：只有单体单店且不是只开通远程医疗时才需要（同店铺信息页）
            val photo = if (info.pharmacyType == 3 && !onlyYcyl) View.VISIBLE else View.GONE
            gMerchantTop.visibility = photo
            gMerchantInner.visibility = photo
            // 资质：单体多店不需要（同注册详情页）；器械、质量管理、食品证只在不是只开通远程医疗时需要（同资质页）
            clQc.visibility = if (info.pharmacyType == 2) View.GONE else View.VISIBLE
            val moreLicense = if (onlyYcyl) View.GONE else View.VISIBLE
            gMerchantMedicalApparatusLicense.visibility = moreLicense
            gMerchantMedicalQuality.visibility = moreLicense
            gMerchantFoodLicense.visibility = moreLicense
            // 法人信息：只开通远程医疗时不需要
            clLegalPerson.visibility = if (onlyYcyl) View.GONE else View.VISIBLE
        }
    }
}
