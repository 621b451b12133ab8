/*
 * Selectable reason option; isSelected is a var, so selection can toggle in place.
 */
package com.garneno.mdt.common.bean

data class Reason(
    val reasonName: String? = null,
    val reasonId: String? = null,
    var isSelected: Boolean = false
)
