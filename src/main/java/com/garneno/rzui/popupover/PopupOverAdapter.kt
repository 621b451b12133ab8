/*
 * Binds each popup row's text, icon and badge count into item_mdt_popup_window.
 */
package com.garneno.rzui.popupover

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garneno.rzui.R

class PopupOverAdapter(data: List<MdtPopupOverData>) : BaseQuickAdapter<MdtPopupOverData, BaseViewHolder>(R.layout.item_mdt_popup_window, data) {
    override fun convert(helper: BaseViewHolder, item: MdtPopupOverData) {
        helper.setText(R.id.tv_content, item.text)
        // Null and 0 are handled alike: the icon's setGone flag is true only for a nonzero
        // resource, which is then loaded as the drawable.
        if (item.drawableRes != null) {
            if (item.drawableRes != 0) {
                helper.setGone(R.id.iv_icon, true)
                helper.setImageDrawable(R.id.iv_icon, ContextCompat.getDrawable(mContext, item.drawableRes!!))

            } else {
                helper.setGone(R.id.iv_icon, false)
            }
        } else {
            helper.setGone(R.id.iv_icon, false)
        }
        if (item.bubbleMessage > 0) {
            helper.setGone(R.id.tv_bubble, true)
            // Counts over 99 are capped, so 120 shows "99+" and 7 shows "7"; zero or less takes
            // the false branch.
            helper.setText(R.id.tv_bubble, if (item.bubbleMessage > 99) "99+" else item.bubbleMessage.toString())
        } else {
            helper.setGone(R.id.tv_bubble, false)
        }
    }

}
