/*
 * Entry row under a group, reporting item type 1; it is Serializable because UiMainActivity hands
 * the whole item to the routed page as "mData".
 */
package com.garneno.rzui.main

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class UiLevel1Item(
        val moduleName: String,
        val description: String,
        val router: String? = "",
        val preview: List<PreviewBean>? = null,
        val showLine: Boolean = true
) : MultiItemEntity, Serializable {
    override fun getItemType(): Int {
        return 1
    }

}
