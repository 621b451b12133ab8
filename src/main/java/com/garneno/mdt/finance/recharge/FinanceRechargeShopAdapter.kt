/*
 * Shows shops, each with a nested vertical list of its FinanceAccount entries. Every bind fills
 * that inner list from scfAccountInfoList. A tap on an inner account row is passed up as that
 * FinanceAccount through the listener set with setOnItemClickListener, and cl_pay on the shop row
 * is registered as a child click target.
 */
package com.garneno.mdt.finance.recharge

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ItemRechargeShopBinding
import com.garneno.mdt.finance.bean.FinanceAccount
import com.garneno.mdt.finance.bean.FinanceShop

/**
 *充值店铺列表适配器
 */
class FinanceRechargeShopAdapter : BaseQuickAdapter<FinanceShop, BaseViewHolder>(R.layout.item_recharge_shop) {

    /**
     * Stays null until a caller sets it, and inner account taps are dropped while it is null.
     */
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null

    fun setOnItemClickListener(listener: OnRecyclerViewItemClickListener?) {
        mOnItemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: FinanceShop) {
        val dataBinding = DataBindingUtil.bind<ItemRechargeShopBinding>(holder.itemView)
        dataBinding?.apply {
            data = item

            // A new inner adapter is made on every bind, so a recycled row never keeps the
            // previous shop's accounts or click handler.
            val accountAdapter = FinanceRechargeAccountAdapter()
            rvAccount.adapter = accountAdapter
            val dividerItemDecoration = DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL)
            dividerItemDecoration.setDrawable(ColorDrawable(Color.parseColor("#E5E5E5")))
            // The decoration is added only when none is present, because a recycled RecyclerView
            // keeps its decorations and a second one would draw a doubled divider.
            if (rvAccount.itemDecorationCount == 0) rvAccount.addItemDecoration(dividerItemDecoration)
            accountAdapter.setNewData(item.scfAccountInfoList)
            accountAdapter.setOnItemClickListener { adapter, _, position ->
                mOnItemClickListener?.run {
                    // The inner adapter holds only this shop's accounts, so the position indexes
                    // scfAccountInfoList.
                    val account = adapter.data[position] as FinanceAccount
                    onItemClick(account)
                }
            }

            executePendingBindings()
        }

        holder.addOnClickListener(R.id.cl_pay)
    }

    /**
     * Callback that hands the tapped account up from the nested list.
     */
    interface OnRecyclerViewItemClickListener {
        fun onItemClick(financeAccount: FinanceAccount)
    }
}
