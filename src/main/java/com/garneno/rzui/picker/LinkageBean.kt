/*
 * Pairs an optional value with the name a picker wheel shows, and cuts that name to maxLength
 * characters plus "..." when it is longer.
 */
package com.garneno.rzui.picker

import com.contrarywind.interfaces.IPickerViewData
import java.io.Serializable

/**
 * 省市区，公司、城市、地区，字典三级联
 */
class LinkageBean<T> constructor(var t: T? = null, var showName: String, val maxLength: Int = -1) : IPickerViewData,
    Serializable {
    override fun getPickerViewText(): String {
        // A maxLength of zero or less turns cutting off; with maxLength 3, "Shanghai" becomes
        // "Sha...", while a name of exactly 3 characters stays whole.
        return if (maxLength in 1 until showName.length) showName.substring(0, maxLength) + "..." else showName
    }
}
