/*
 * Holds the state of one check row; the check box toggles isChecked in place, while the radio
 * button only reads it.
 */
package com.garneno.rzui.checkcomponent

data class CheckData(
    /**
     * 显示文本
     */
    var text: String,
    /**
     * 选中状态 Y（true为选中）；N（false为未选中）
     */
    var isChecked: Boolean = false,
    /**
     * 可勾选状态 Y（true）；N（false）
     */
    var checkable: Boolean = true,
    /**
     * 可用状态（展示）Y（true）；N（false）
     */
    var enable: Boolean = true,
    /**
     * 是否显示分割线
     */
    var dividerVisibility: Boolean = false

)
