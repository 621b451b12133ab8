package com.garneno.rzui.uidemo.dropdownmenu

/**
 * 筛选1级标签的数据Model
 *
 */
data class DropDownMenuTestModel1(val key: Int, val value: String, val num: String)
