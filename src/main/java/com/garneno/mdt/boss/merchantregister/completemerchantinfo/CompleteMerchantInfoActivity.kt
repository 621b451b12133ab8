/*
 * Collects the merchant's details and submits them together with the pharmacyType extra. The area
 * comes from a lazily built province-city-district picker that stores all three selected beans.
 * The referral source comes from an options picker that stores the matching code. submit checks
 * the required fields in order and stops at the first empty one with a prompt built from that
 * field's title label; otherwise it passes everything to merchantRegisterCreate. On success it
 * opens the audit route in a cleared task and finishes.
 */
package com.garneno.mdt.boss.merchantregister.completemerchantinfo

import android.content.Intent
import android.graphics.Color
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.AccountManager
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityCompleteMerchantInfoBinding
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.style.cityjd.JDCityConfig
import com.lljjcoder.style.cityjd.JDCityPicker

/**
 *   @desc   : 填写商户资料。路由参数 pharmacyType（门店类型）。
 */
class CompleteMerchantInfoActivity : BaseBindingActivity<ActivityCompleteMerchantInfoBinding>() {

    private val mViewModel: CompleteMerchantInfoViewModel by viewModels()

    /**
     * Kept as the raw string from the extra. It becomes empty when the extra is absent and is sent
     * that way.
     */
    private var pharmacyType: String = ""

    private var province: ProvinceBean? = null
    private var city: CityBean? = null
    private var district: DistrictBean? = null

    /**
     * 与 MerchantInfoViewModel 相同的推荐来源及其编码，按下标一一对应。
     */
    private val sourceList = arrayListOf("万店联盟客户", "到店推广", "样例连锁客户", "其他渠道")
    /**
     * Must keep the same length and order as sourceList, because one picker index reads both. For
     * example, index 1 shows the second name and sends code "1".
     */
    private val sourceCodeList = arrayListOf("2", "1", "3", "0")
    /**
     * Stays empty until a source is picked. Source is not among the checked fields, so an empty
     * code can be submitted.
     */
    private var sourceCode: String = ""
    private var sourcePicker: OptionsPickerView<String>? = null

    /**
     * Built on the first tap of the area field and reused afterwards, with the three-level
     * province, city and district mode set before the listener.
     */
    private val cityPicker by lazy {
        val picker = JDCityPicker()
        val config = JDCityConfig.Builder().build()
        config.showType = JDCityConfig.ShowType.PRO_CITY_DIS
        picker.init(this)
        picker.setConfig(config)
        picker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean, city: CityBean, district: DistrictBean) {
                this@CompleteMerchantInfoActivity.province = province
                this@CompleteMerchantInfoActivity.city = city
                this@CompleteMerchantInfoActivity.district = district
                // All three beans are stored so that submit can send both the names and the ids.
                // Cancelling leaves the previous choice in place.
                mBinding.tvArea.text = "${province.name} ${city.name} ${district.name}"
            }

            override fun onCancel() {
            }
        })
        picker
    }

    override fun setBindingView(): Int {
        return R.layout.activity_complete_merchant_info
    }

    override fun initView() {
        pharmacyType = intent.getStringExtra("pharmacyType") ?: ""
        mBinding.apply {
            toolBar.setOnBackClickListener { finish() }
            tvArea.setOnClickListener { cityPicker.showCityPicker() }
            tvSource.setOnClickListener { showSourcePicker() }
            tvSubmit.setOnClickListener { submit() }
        }
        mViewModel.uiState.observe(this, Observer { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                // 提交后进入审核状态页，注册流程的页面不再保留
                ARouter.getInstance().build("/mdt/boss/AuditActivity")
                    .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .navigation()
                finish()
            }
            state.isError?.let {
                // Empty error messages show no toast.
                if (it.isNotEmpty()) toast(it)
            }
        })
    }

    override fun initData() {
    }

    private fun showSourcePicker() {
        // Built only on the first call and reused on later taps.
        if (sourcePicker == null) {
            sourcePicker = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, _, _, _ ->
                mBinding.tvSource.text = sourceList[options1]
                sourceCode = sourceCodeList[options1]
            }).setSubmitText("确定")
                .setSubmitColor(Color.parseColor("#1E9FFF"))
                .setCancelText("取消")
                .setTitleText("推荐来源")
                .build()
            sourcePicker!!.setPicker(sourceList)
        }
        sourcePicker!!.show()
    }

    private fun submit() {
        mBinding.apply {
            val name = etHq.text.toString().trim()
            val uniqueCode = etUniqueCode.text.toString().trim()
            val address = etAddress.text.toString().trim()
            val manager = etManager.text.toString().trim()
            val mobile = etMobile.text.toString().trim()
            // Only the first failing check shows a toast, and its return exits submit, so nothing
            // is sent.
            when {
                name.isEmpty() -> {
                    toast("请输入${tvHqTitle.text}")
                    return
                }
                uniqueCode.isEmpty() -> {
                    toast("请输入${tvUniqueCodeTitle.text}")
                    return
                }
                // The area is checked through district, which the picker callback sets together
                // with province and city, so a non-null district means the other two are set as
                // well.
                district == null -> {
                    toast("请选择${tvAreaTitle.text}")
                    return
                }
                address.isEmpty() -> {
                    toast("请输入${tvAddressTitle.text}")
                    return
                }
                manager.isEmpty() -> {
                    toast("请输入${tvManagerTitle.text}")
                    return
                }
                mobile.isEmpty() -> {
                    toast("请输入${tvMobileTitle.text}")
                    return
                }
            }
            // Phone, source code and license number are not checked and may be sent empty. A null
            // user id is sent as an empty string.
            mViewModel.merchantRegisterCreate(
                AccountManager.getInstance().userId ?: "",
                pharmacyType,
                name,
                uniqueCode,
                province?.name ?: "",
                province?.id ?: "",
                city?.name ?: "",
                city?.id ?: "",
                district?.name ?: "",
                district?.id ?: "",
                address,
                manager,
                mobile,
                etTel.text.toString().trim(),
                sourceCode,
                etPharmaceuticalBusinessLicense.text.toString().trim()
            )
        }
    }
}
