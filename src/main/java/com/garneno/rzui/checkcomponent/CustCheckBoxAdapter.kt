/*
 * Binds each CheckData to a cust_check_button row: the text, the divider and a status icon chosen
 * from enable, checkable and isChecked.
 */
package com.garneno.rzui.checkcomponent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.R

class CustCheckBoxAdapter :
    BaseQuickAdapter<CheckData, BaseViewHolder>(R.layout.cust_check_button) {

    override fun convert(helper: BaseViewHolder, item: CheckData?) {
        item?.run {
            helper.apply {
                setText(R.id.tv_text, text)
                // setGone takes a visible flag, so true shows the divider and false hides it.
                setGone(R.id.v_divider, dividerVisibility)
                if (enable and checkable) { // 可用并可勾选在变化
                    setImageResource(
                        R.id.iv_status,
                        if (isChecked) R.drawable.m_ic_check_blue
                        else R.drawable.m_ic_uncheck
                    )
                } else if (!enable) { // 不可用状态
                    // Reached whenever enable is false, whatever checkable is. Example:
                    // enable=false, checkable=false gets this icon, not the uncheck-disable one.
                    setImageResource(R.id.iv_status, R.drawable.m_ic_check_disable)
                } else if (!checkable) { // 不可选，图标不可用
                    // Only enable=true with checkable=false lands here, and isChecked is ignored,
                    // so a checked but uncheckable row still shows this icon.
                    setImageResource(
                        R.id.iv_status,
                        R.drawable.m_ic_uncheck_disable
                    )
                }
            }
        }
    }
}
