/*
 * First registration step, where the user picks one of three store types. choose stores the
 * selection in pharmacyType and redraws the three check icons and the submit button, and initView
 * starts with nothing selected. Each onResume reloads the register cache, and a successful load
 * preselects the saved type when it is 1 to 3. Submit saves the chosen type through the view
 * model, and only a successful save navigates to the product selection route.
 */
package com.garneno.mdt.boss.merchantregister.choosetype

import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityMerchantChooseTypeBinding

/**
 *   @desc   : 商户注册第一步：选择门店类型。1 连锁药店，2 单体药店 多店，3 单体药店 单店。
 *   路由参数 canGoBack：从注册详情回来修改类型时为 true，显示返回键；首次进入为 false。
 */
class MerchantChooseTypeActivity : BaseBindingActivity<ActivityMerchantChooseTypeBinding>() {

    private val mViewModel: MerchantChooseTypeViewModel by viewModels()

    private var pharmacyType: Int? = null

    override fun setBindingView(): Int {
        return R.layout.activity_merchant_choose_type
    }

    override fun initView() {
        mBinding.viewmodel = mViewModel
        val canGoBack = intent.getBooleanExtra("canGoBack", false)
        mBinding.apply {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            ibBack.visibility = if (canGoBack) View.VISIBLE else View.INVISIBLE
            ibBack.setOnClickListener {
                finish()
            }
            // The card and its check icon both select the same type, so a tap on either behaves
            // the same.
            clChain.setOnClickListener { choose(1) }
            ivChain.setOnClickListener { choose(1) }
            clGroup.setOnClickListener { choose(2) }
            ivGroup.setOnClickListener { choose(2) }
            clSingle.setOnClickListener { choose(3) }
            ivSingle.setOnClickListener { choose(3) }
            ivSubmit.setOnClickListener {
                // Does nothing while no type is chosen, in addition to the button being disabled.
                pharmacyType?.let { mViewModel.saveMerchantType(it) }
            }
        }
        // Starts with no selection, so submit stays disabled until a type is tapped or restored
        // from the cache.
        choose(null)
        initObserve()
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // 每次回到本页都重新取缓存，回显服务端保存的类型
        mViewModel.getRegisterCache()
    }

    /**
     * 单选：选中的类型显示勾选图标；未选类型时提交置灰。
     */
    private fun choose(type: Int?) {
        pharmacyType = type
        mBinding.apply {
            setChecked(ivChain, type == 1)
            setChecked(ivGroup, type == 2)
            setChecked(ivSingle, type == 3)
            ivSubmit.isEnabled = type != null
            // Besides being disabled, the button is dimmed to 40% opacity while nothing is chosen.
            ivSubmit.alpha = if (type != null) 1.0f else 0.4f
        }
    }

    private fun setChecked(imageView: ImageView, checked: Boolean) {
        imageView.setImageResource(if (checked) R.mipmap.ic_merchant_checked else R.mipmap.ic_merchant_normal)
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this, Observer { uiState ->
            if (uiState.isLoading) showDialog() else dismissDialog()

            uiState.isSuccess?.let {
                mBinding.emptyView.visibility = View.GONE
                mBinding.clContent.visibility = View.VISIBLE
                // 回显已保存的类型
                val type = it.data.pharmacyType
                // A null or out-of-range value leaves the current selection untouched. For
                // example, a saved 0 keeps whatever the user already tapped.
                if (type != null && type in 1..3) {
                    choose(type)
                }
            }
            // A failed cache load swaps the content for the empty view.
            uiState.isError?.let {
                mBinding.emptyView.visibility = View.VISIBLE
                mBinding.clContent.visibility = View.GONE
            }
        })

        mViewModel.saveState.observe(this, Observer { baseUiState ->
            if (baseUiState.isLoading) showDialog() else dismissDialog()

            baseUiState.isSuccess?.let {
                // Moves on only after the server accepts the type. This activity is not finished,
                // so back returns here.
                ARouter.getInstance().build("/mdt/boss/MerchantChooseProductActivity").navigation()
            }
            baseUiState.isError?.let {
                if (it.isNotEmpty()) {
                    // Empty error messages show no toast.
                    toast(it)
                }
            }
        })
    }
}
