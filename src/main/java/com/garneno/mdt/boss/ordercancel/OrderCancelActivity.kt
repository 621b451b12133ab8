/*
 * Shows a single-choice list of reasons for cancelling an order, refusing an out-of-stock order,
 * or refusing a refund or a return, and submits the chosen reason. initView reads the route extras
 * and wires the list. initData asks the view model for the reasons that match type, and uiState
 * fills the list. submit checks the choice and posts it. cancelState reports the outcome, raises
 * the shared refresh flag and closes the page. The selection is kept in each Reason's isSelected
 * flag, which both the row binding and submit read.
 */
package com.garneno.mdt.boss.ordercancel

import android.view.View
import android.widget.CheckedTextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.boss.orderdialog.OrderDataTransformation
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.Reason
import com.garneno.mdt.common.utils.toast
import com.garneno.mdt.databinding.ActivityOrderCancelBinding

/**
 * 取消订单 / 缺货拒单 / 拒绝退款 / 拒绝退货的原因页。
 * 路由参数 type：1 取消订单，2 缺货拒单（两者带 orderId），3 拒绝退款，4 拒绝退货（两者带 afterSalesId）。
 */
class OrderCancelActivity : BaseBindingActivity<ActivityOrderCancelBinding>() {

    private val mViewModel by viewModels<OrderCancelViewModel>()

    /**
     * Route type, 1 when the extra is absent. It picks the title, the subtitle, the reason list
     * that is requested and the status that is sent.
     */
    private var type = 1
    private var orderId: String? = null
    private var afterSalesId: String? = null

    /**
     * 原因单选列表，每行一个可勾选的文字。
     */
    private val mAdapter = object :
        BaseQuickAdapter<Reason, BaseViewHolder>(android.R.layout.simple_list_item_single_choice) {
        // The checked state comes from the item, not from the row view, so a reused row shows the
        // selection of the item it now holds.
        override fun convert(helper: BaseViewHolder, item: Reason) {
            val text = helper.getView<CheckedTextView>(android.R.id.text1)
            text.text = item.reasonName
            text.isChecked = item.isSelected
        }
    }

    override fun setBindingView() = R.layout.activity_order_cancel

    override fun initView() {
        type = intent.getIntExtra("type", 1)
        orderId = intent.getStringExtra("orderId")
        afterSalesId = intent.getStringExtra("afterSalesId")
        mBinding.apply {
            viewmodel = mViewModel
            tvTitle.text = when (type) {
                2 -> "缺货拒单"
                3 -> "拒绝退款"
                4 -> "拒绝退货"
                else -> "取消订单"
            }
            // Type 1 is labelled as a cancel reason; any other type is labelled as a refusal
            // reason.
            tvSubtitle.text = if (type == 1) "取消原因" else "拒绝原因"
            ibBack.setOnClickListener { finish() }
            list.adapter = mAdapter
            // The free-text box starts hidden and is shown only while an "other" reason is
            // selected.
            llOtherReasons.visibility = View.GONE
            tvSubmit.setOnClickListener { submit() }
        }
        // A click clears every other row's flag, so only one Reason is selected.
        // notifyDataSetChanged then redraws all rows, because the row that was checked before may
        // be anywhere in the list.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data.forEachIndexed { index, reason -> reason.isSelected = index == position }
            mAdapter.notifyDataSetChanged()
            // 选“其他”时由用户填写原因
            mBinding.llOtherReasons.visibility =
                if (isOther(mAdapter.data[position])) View.VISIBLE else View.GONE
        }
        initObserve()
    }

    override fun initData() {
        mViewModel.getOrderRejectReason(type)
    }

    /**
     * True when the name contains the "other" marker; a null name counts as not other.
     */
    private fun isOther(reason: Reason) = reason.reasonName?.contains("其他") == true

    private fun submit() {
        // The first selected Reason. Because the click handler keeps at most one flag set, this is
        // the user's choice; null means nothing has been picked yet.
        val reason = mAdapter.data.firstOrNull { it.isSelected }
        if (reason == null) {
            toast("请选择原因")
            return
        }
        // For an "other" reason, the trimmed typed text replaces the reason name, and blank input
        // stops the submit. For any other reason, the list's own name is sent.
        val reasonText = if (isOther(reason)) {
            val other = mBinding.etOtherReasons.text.toString().trim()
            if (other.isEmpty()) {
                toast("请填写原因")
                return
            }
            other
        } else {
            reason.reasonName
        }
        // 订单状态：-1 已取消（订单列表的“已取消”即 status -1），2 拒单（与接单弹窗的拒单请求相同）
        val status = if (type == 2) 2 else -1
        // Example: type 2 sends status 2, and types 1, 3 and 4 send -1. Both ids are passed, and
        // whichever one the route did not supply stays null.
        mViewModel.postOrderCancelReason(orderId, status, reasonText, reason.reasonId, type, afterSalesId)
    }

    private fun initObserve() {
        mViewModel.uiState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                // setNewData receives a mutable list built from the result, which replaces any
                // earlier reasons.
                mAdapter.setNewData(it.toMutableList())
            }
            state.isError?.let {
                // An empty error message produces no toast.
                if (it.isNotEmpty()) toast(it)
            }
        }
        mViewModel.cancelState.observe(this) { state ->
            if (state.isLoading) showDialog() else dismissDialog()
            state.isSuccess?.let {
                toast("操作成功")
                // Sets the shared isRefresh flag to true to signal that order data changed, then
                // closes the page.
                OrderDataTransformation.isRefresh.value = true
                finish()
            }
            state.isError?.let {
                // An empty message falls back to a generic failure toast.
                toast(if (it.isNotEmpty()) it else "操作失败")
            }
        }
    }
}
