package com.garneno.rzui.searchbar

/**
 * Every field has a default, so callers set only what differs; fields stay mutable after
 * construction.
 */
data class SearchBarParam(
    //是否支持返回按钮
    var supportBack: Boolean = false,
    //是否支持扫码按钮
    var supportScan: Boolean = false,
    // 输入框提示文案
    var hint: String = "",
    // 输入框内容
    var keywords: String = "",
    // 是否只读
    var onlyRead: Boolean = false,
    //按钮样式
    var searchBtnStyle: Int = 0,
    //输入框类型
    var  inputType: Int = 1,
    //输入框内按钮描述
    var  searchText: String ="搜索"
)
