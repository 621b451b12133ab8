/*
 * Shows one after-sale request. The order data goes into a header and a footer binding around the
 * list of its items, and the action bar lets the user view the order or refuse or agree to a
 * return or a refund. The detail loads in onResume, so it reloads each time the screen comes back
 * to the front. Agree actions pass through a confirmation dialog to the view model, and both their
 * success and their failure trigger a reload, so the bound buttons follow the server's state.
 */
package com.garneno.mdt.boss.orderaftersaledetail

import android.text.TextUtils
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.utils.CallUtils
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.mdt.common.view.NoDataLayout
import com.garneno.mdt.databinding.ActivityOrderAfterSaleDetailBinding
import com.garneno.mdt.databinding.FooterOrderAfterSaleDetailBinding
import com.garneno.mdt.databinding.HeaderOrderAfterSaleDetailBinding

/**
 * 售后详情。路由参数 afterSalesId；审核按钮的显隐由布局绑定到 viewmodel.mOrder，
 * 点击在这里处理（与售后列表相同）。
 */
class OrderAfterSaleDetailActivity : BaseBindingActivity<ActivityOrderAfterSaleDetailBinding>() {

    private val mViewModel by viewModels<OrderAfterSaleDetailViewModel>()

    private val mAdapter by lazy { OrderAfterSaleDetailAdapter() }

    /**
     * Both bindings are created in initView before initObserve registers the observers that assign
     * order to them.
     */
    private lateinit var headerBinding: HeaderOrderAfterSaleDetailBinding
    private lateinit var footerBinding: FooterOrderAfterSaleDetailBinding

    /**
     * Read once in initView. It is reused for each reload and action, and null when the extra is
     * absent.
     */
    private var afterSalesId: String? = null

    override fun setBindingView() = R.layout.activity_order_after_sale_detail

    override fun initView() {
        afterSalesId = intent.getStringExtra("afterSalesId")
        headerBinding = HeaderOrderAfterSaleDetailBinding.inflate(layoutInflater)
        footerBinding = FooterOrderAfterSaleDetailBinding.inflate(layoutInflater)
        mAdapter.addHeaderView(headerBinding.root)
        mAdapter.addFooterView(footerBinding.root)
        mBinding.apply {
            viewmodel = mViewModel
            ibBack.setOnClickListener { finish() }
            list.layoutManager = LinearLayoutManager(this@OrderAfterSaleDetailActivity)
            list.adapter = mAdapter
            //查看订单
            tvCkdd.setOnClickListener {
                ARouter.getInstance().build("/boss/OrderDetailActivity")
                    .withString("orderId", mViewModel.mOrder.get()?.order_id)
                    .navigation()
            }
            //拒绝退货
            tvJjth.setOnClickListener {
                ARouter.getInstance().build("/mdt/boss/OrderCancelActivity")
                    .withString("afterSalesId", afterSalesId)
                    .withInt("type", 4)
                    .navigation()
            }
            //拒绝退款
            tvJjtk.setOnClickListener {
                ARouter.getInstance().build("/mdt/boss/OrderCancelActivity")
                    .withString("afterSalesId", afterSalesId)
                    .withInt("type", 3)
                    .navigation()
            }
            //同意退货
            tvTyth.setOnClickListener {
                showBasisDialog(this@OrderAfterSaleDetailActivity, content = "确定同意退货吗?",
                    positiveText = "同意退货", doPositive = {
                        mViewModel.postOrderAgreeRefund(afterSalesId, 2)
                    })
            }
            //同意退款
            tvTytk.setOnClickListener {
                showBasisDialog(this@OrderAfterSaleDetailActivity,
                    content = "请核对订单内退单商品是否已退回门店，若未退回建议联系顾客取回商品后操作退款。",
                    positiveText = "同意退款", doPositive = {
                        mViewModel.postOrderAgreeRefund(afterSalesId, 1)
                    })
            }
        }
        headerBinding.ivCall.setOnClickListener {
            // Uses ship_mobile from the order loaded at tap time, which is null before the first
            // load.
            CallUtils.call(this, mViewModel.mOrder.get()?.ship_mobile)
        }
        headerBinding.ivShipCall.setOnClickListener {
            CallUtils.call(this, mViewModel.mOrder.get()?.courier_mobile)
        }
        initObserve()
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                mBinding.noDataLayout.setShowNodata(false)
                headerBinding.order = it
                footerBinding.order = it
                // Replaces only the item rows; the header and footer are rebound through their
                // order variable.
                mAdapter.setNewData(it.order_items)
            }
            state.isError?.let {
                // A failed load shows the no-network page whatever the message is.
                mBinding.noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_NETWORK)
                mBinding.noDataLayout.setShowNodata(true)
                if (it.isNotEmpty()) ToastUtils.showShort(it)
            }
        }
        mViewModel.orderAgreeRefundState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                ToastUtils.showShort("操作成功")
                // 通知售后列表刷新
                OrderAfterSaleEvent.isRefresh.value = true
                // Reloads after success so the buttons bound to mOrder show the new status.
                mViewModel.getOrderAfterSaleDetail(afterSalesId)
            }
            state.isError?.let {
                if (!TextUtils.isEmpty(it)) ToastUtils.showShort(it)
                // Reloads after a failure as well, so the displayed state comes from the server in
                // both cases.
                mViewModel.getOrderAfterSaleDetail(afterSalesId)
            }
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Because the load runs here rather than in initData, it also runs after returning from
        // the cancel or order screens.
        mViewModel.getOrderAfterSaleDetail(afterSalesId)
    }
}
