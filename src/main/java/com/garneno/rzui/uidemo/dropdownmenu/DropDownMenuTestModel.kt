package com.garneno.rzui.uidemo.dropdownmenu

/**
 * An entry of the demo's list menus: the key reported when it is picked and the text shown.
 */
data class DropDownMenuTestModel(val key: String, val value: String)
