/*
 * Shows one order's details. The view model loads the order named by the orderId extra on every
 * resume. uiState then either gives the order and its item list to the adapter or shows the
 * no-data or no-network placeholder. Buttons inside list rows dial the customer or the courier,
 * copy order numbers, open the prescription image or open the shipping edit page, and each reads
 * the order currently held in the view model. The view model's printing setup starts in initView
 * and is released in onDestroy.
 */
package com.garneno.mdt.boss.orderdetail

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.CallUtils
import com.garneno.mdt.common.utils.copy
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivityOrderDetailBinding

/**
 * 订单详情。路由参数 orderId；底部按钮由布局绑定到 viewmodel.operatingOrder。
 * 从操作页返回时重新加载，显示服务端的最新状态。
 */
class OrderDetailActivity : BaseBindingActivity<ActivityOrderDetailBinding>() {

    private val mViewModel by viewModels<OrderDetailViewModel>()

    private val mAdapter by lazy { NewOrderDetailAdapter() }

    /**
     * Empty when the extra is missing; even then it is passed to getOrderDetail.
     */
    private var orderId: String = ""

    override fun setBindingView() = R.layout.activity_order_detail

    override fun initView() {
        orderId = intent.getStringExtra("orderId") ?: ""
        mViewModel.initPrint(this)
        mBinding.apply {
            viewmodel = mViewModel
            ibBack.setOnClickListener { finish() }
            list.layoutManager = LinearLayoutManager(this@OrderDetailActivity)
            list.adapter = mAdapter
        }
        mAdapter.setOnItemChildClickListener { _, view, _ ->
            val order = mViewModel.mOrder.get() ?: return@setOnItemChildClickListener
            when (view.id) {
                //顾客电话
                R.id.iv_call -> CallUtils.call(this, order.ship_mobile)
                //骑手电话
                R.id.iv_ship_call -> CallUtils.call(this, order.courier_mobile)
                // Copies the order number only when it is non-null; the platform order number
                // below follows the same rule.
                R.id.tv_order_code -> order.order_code?.copy()
                R.id.tv_thirdPlatform_order_id -> order.thirdPlatform_order_id?.copy()
                //查看处方
                R.id.tv_prescription -> if (!TextUtils.isEmpty(order.prescription)) {
                    // Opens the zoom viewer with a one-image list and saving hidden. An empty or
                    // null prescription does nothing.
                    ARouter.getInstance().build("/mdt/common/ZoomImagePageActivity")
                        .withStringArrayList("imageUrl", arrayListOf(order.prescription))
                        .withBoolean("hideSave", true)
                        .navigation()
                }
                //修改快递信息
                R.id.tv_edit_shipping ->
                    ARouter.getInstance().build("/mdt/boss/OrderDeliverGoods/OrderDeliverGoodsActivity")
                        .withSerializable("order", order)
                        .navigation()
            }
        }
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            // A loaded order hides the placeholder. The order is set on the adapter first, and
            // then the adapter's rows are replaced with the order's items.
            state.isSuccess?.let {
                mBinding.noDataLayout.setShowNodata(false)
                mAdapter.setOrder(it)
                mAdapter.setNewData(it.itemOrderDetail)
            }
            // isEmpty carries the tip text shown on the no-data placeholder.
            state.isEmpty?.let {
                mBinding.noDataLayout.setTipContent(it)
                mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA)
                mBinding.noDataLayout.setShowNodata(true)
            }
            state.isError?.let {
                // An error shows the no-network placeholder, and a toast appears only when the
                // message is non-empty.
                mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                mBinding.noDataLayout.setShowNodata(true)
                if (it.isNotEmpty()) toast(it)
            }
        }
    }

    /**
     * Loading happens in onResume instead, so it also runs when the user returns from another
     * page.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        mViewModel.getOrderDetail(orderId)
    }

    override fun onDestroy() {
        super.onDestroy()
        mViewModel.onDestroy()
    }
}
