/*
 * Binds one MemberInfo to a member list row: loads the avatar through GlideUtils, picks the gender
 * icon, builds the shown name, toggles the VIP icon and phone line, and fills points, spending,
 * yearly purchase count, last purchase and last visit texts.
 */
package com.garneno.mdt.boss.memberlist

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.MemberInfo
import com.garneno.mdt.common.utils.GlideUtils

/**
 * @Description 会员列表adapter
 */
class MemberListAdapter : BaseQuickAdapter<MemberInfo, BaseViewHolder>(R.layout.item_member_list) {

    override fun convert(helper: BaseViewHolder, item: MemberInfo) {
        GlideUtils.loadMemberHead(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_avatar))
        // Only the exact string "男" gets the male icon; any other value, empty included, gets the
        // female icon.
        helper.setImageResource(
            R.id.iv_gender,
            if ("男" == item.gender) R.mipmap.icon_male else R.mipmap.icon_female
        )
        // 无会员名时显示"用户"+手机号后四位
        helper.setText(
            R.id.tv_name,
            if (item.memberName.isEmpty()) "用户" + item.phone.takeLast(4) else item.memberName
        )
        // The VIP icon's visibility follows isVip.
        helper.setGone(R.id.iv_vip, item.isVip)
        // The phone line's visibility depends on whether a phone is present; its text is still set
        // on the next line.
        helper.setGone(R.id.tv_phone, item.phone.isNotEmpty())
        helper.setText(R.id.tv_phone, "手机号 ${item.phone}")
        helper.setText(R.id.tv_jf, "积分 ${item.memberPoints}")
        helper.setText(R.id.tv_total_buy, item.getTotalAmount())
        helper.setText(R.id.tv_annual_buy_count, item.lastYearBuyTimes)
        helper.setText(R.id.tv_last_buy_time, item.lastConsumptionTime)
        helper.setText(R.id.tv_last_return_visit_time, if (item.lastVisitDate.isEmpty()) "无" else item.lastVisitDate)
    }
}
