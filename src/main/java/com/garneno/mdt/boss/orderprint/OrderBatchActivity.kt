/*
 * An activity for entering batch numbers on orders. When the "type" extra is 1, 2 or 3, it sets
 * the title, shows the bottom panel and loads cashiers. The ViewModel gets this activity, the
 * binding and the type through init, and it is told about onDestroy. Submit and cashier clicks are
 * throttled, and the chosen cashier is stored in mViewModel.mCashier.
 */
package com.garneno.mdt.boss.orderprint

import android.view.View
import android.widget.Checkable
import androidx.activity.viewModels
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.OrderBatchCashier
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityOrderBatchBinding
import com.garneno.rzui.picker.LinkageBean
import com.garneno.rzui.picker.showOptionDialog

class OrderBatchActivity : BaseBindingActivity<ActivityOrderBatchBinding>() {

    private val mViewModel: OrderBatchViewModel by viewModels()
    private var mPharmacyId: String? = null
    /**
     * Filled by the getCashierList callback, and stays empty when type is outside 1 to 3.
     */
    var mCashiers: List<OrderBatchCashier>? = emptyList()


    override fun setBindingView() = R.layout.activity_order_batch

    override fun initView() {
        mPharmacyId = intent.getStringExtra("pharmacyId")

        // A missing extra gives 4, which skips the cashier block.
        val type = intent.getIntExtra("type", 4)
        if (type == 1 || type == 2 || type == 3) {
            mBinding.tvTitle.text = "商品批号录入"
            mBinding.clBottom.visibility = View.VISIBLE
            getCashierList()
        }
        mBinding.ibBack.setOnClickListener {
            finish()
        }

        // Ignore repeated clicks within 800 ms
        val tvSubmit: View = mBinding.tvSubmit
        tvSubmit.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // lastClickTime changes only on accepted clicks. For example, with clicks at 1000 and
            // 1500 ms the second is dropped (500 ≤ 800), and one at 1900 ms passes. Checkable
            // views skip the check.
            if (currentTimeMillis - tvSubmit.lastClickTime > 800L || tvSubmit is Checkable) {
                tvSubmit.lastClickTime = currentTimeMillis
                mViewModel.submit()
            }
        }
        mBinding.viewmodel = mViewModel
        // The binding gets the ViewModel before init runs with the activity, binding and type.
        mViewModel.init(this, mBinding, type)

    }

    override fun initData() {
    }

    private fun getCashierList() {
        // The cashier click listener is attached only inside this callback, so clicks before the
        // list arrives do nothing.
        mViewModel.getCashierList(mPharmacyId, 1) {
            mCashiers = it
            // Ignore repeated clicks within 800 ms
            val clCashier: View = mBinding.clCashier
            clCashier.setOnClickListener {
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - clCashier.lastClickTime > 800L || clCashier is Checkable) {
                    clCashier.lastClickTime = currentTimeMillis
                    if (mCashiers.isNullOrEmpty().not()) {
                        val list = arrayListOf<LinkageBean<OrderBatchCashier>>()
                        list.addAll(mCashiers!!.map {
                            LinkageBean(
                                it,
                                it.StaffName
                            )
                        })
                        showOptionDialog(this@OrderBatchActivity, "选择收款员", list) { bean, _, _ ->
                            mViewModel.mCashier = bean?.t
                            mBinding.tvCashier.text = bean?.t?.StaffName
                        }
                    }else{
                        toast("暂无收款员")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
    }
}
