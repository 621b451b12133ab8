/*
 * Binds each FinanceInfo row. Rows whose scfStatus is 0 are collapsed out of sight. Every other
 * row gets a nested FinanceLegalAdapter for its scfInfoList. Every row registers tv_open and
 * tv_loan, so FinanceMineActivity's child click listener receives those taps.
 */
package com.garneno.mdt.finance.mine

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.databinding.ItemFinanceMineBinding
import com.garneno.mdt.finance.bean.FinanceInfo

class FinanceMineAdapter :
    BaseQuickAdapter<FinanceInfo, BaseViewHolder>(R.layout.item_finance_mine) {

    override fun convert(holder: BaseViewHolder, item: FinanceInfo) {
        DataBindingUtil.bind<ItemFinanceMineBinding>(holder.itemView)?.apply {
            data = item
            val params = holder.itemView.layoutParams
            // A row cannot be dropped inside convert, so a zero-size GONE view hides it; both
            // branches set size and visibility because holders are recycled between statuses.
            if (item.scfStatus == 0) {   //无账户状态
                params.height = 0
                params.width = 0
                holder.itemView.visibility = View.GONE
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                val adapter = FinanceLegalAdapter()
                rvLegal.adapter = adapter
                adapter.setNewData(item.scfInfoList)

                holder.itemView.visibility = View.VISIBLE
            }
            // The changed params are assigned back so the new size takes effect.
            holder.itemView.layoutParams = params

            holder.addOnClickListener(R.id.tv_open)
            holder.addOnClickListener(R.id.tv_loan)

            executePendingBindings()
        }
    }
}
