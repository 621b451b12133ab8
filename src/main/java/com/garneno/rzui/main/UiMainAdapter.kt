/*
 * Binds the flat list of group and entry rows, mapping item type 0 to the group layout and 1 to
 * the entry layout.
 */
package com.garneno.rzui.main

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.rzui.R

class UiMainAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {
    init {
        addItemType(0, R.layout.item_main_level0)
        addItemType(1, R.layout.item_main_level1)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        // Branches on the holder's view type, so each cast relies on the item's getItemType
        // matching its class.
        when (helper.itemViewType) {
            0 -> {
                val level0Item = item as UiLevel0Item
                helper.setText(R.id.tv_level0_title, level0Item.title)
            }
            1 -> {
                val level1Item = item as UiLevel1Item
                helper.setText(R.id.tv_level1_title, level1Item.moduleName)
                helper.setText(R.id.tv_description, level1Item.description)
                // A true showLine keeps the divider visible; false removes it from layout.
                helper.setGone(R.id.v_line, level1Item.showLine)
            }
        }

    }
}
