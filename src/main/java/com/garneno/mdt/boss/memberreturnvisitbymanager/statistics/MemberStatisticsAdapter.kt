/*
 * Renders member visit statistics as a mixed list: each MemberStatistic's item type selects one of
 * three registered layouts. convert fills the header and clerk rows through data binding, while
 * the placeholder layout is shown just as inflated.
 */
package com.garneno.mdt.boss.memberreturnvisitbymanager.statistics

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MemberStatistic
import com.garneno.mdt.common.bean.MemberStatisticsBean
import com.garneno.mdt.databinding.HeaderMemberStatisticsBinding
import com.garneno.mdt.databinding.ItemMemberStatisticsBinding

class MemberStatisticsAdapter(data: MutableList<MemberStatistic>) :
    BaseMultiItemQuickAdapter<MemberStatistic, BaseViewHolder>(data) {

    init {
        // 1: header, 2: clerk row, 3: empty placeholder
        addItemType(MemberStatisticsBean.TYPE_HEADER, R.layout.header_member_statistics)
        addItemType(MemberStatisticsBean.TYPE_ITEM, R.layout.item_member_statistics)
        addItemType(MemberStatisticsBean.TYPE_EMPTY, R.layout.empty_member_statistics)
    }

    /**
     * Binds the view holder's existing item view instead of inflating a new one, then flushes the
     * bindings at once so a recycled row shows the new values before it is drawn. Types with no
     * branch here, such as the empty placeholder, are left unbound.
     */
    override fun convert(helper: BaseViewHolder, item: MemberStatistic) {
        when (item.itemType) {
            MemberStatisticsBean.TYPE_HEADER -> {
                val headerBinding = DataBindingUtil.bind<HeaderMemberStatisticsBinding>(helper.itemView)
                headerBinding?.let {
                    it.setData(item)
                    it.executePendingBindings()
                }
            }
            MemberStatisticsBean.TYPE_ITEM -> {
                val childBinding = DataBindingUtil.bind<ItemMemberStatisticsBinding>(helper.itemView)
                childBinding?.let {
                    it.setData(item)
                    it.executePendingBindings()
                }
            }
        }
    }
}
