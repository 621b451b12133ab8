/*
 * Expandable group row of the main list, reporting item type and level 0 so the adapter inflates
 * the group layout and clicks toggle expansion.
 */
package com.garneno.rzui.main

import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

data class UiLevel0Item(val title: String, val uiLevel1Item: List<UiLevel1Item>) : AbstractExpandableItem<UiLevel1Item>(), MultiItemEntity {
    override fun getItemType(): Int {
        return 0
    }

    override fun getLevel(): Int {
        return 0
    }
}
