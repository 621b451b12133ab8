/*
 * A selectable salon label key/value pair; isSelected is mutable selection state.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonLabel(
    val dataKey: String?,
    val dataVal: String?,
    var isSelected: Boolean = false
) : Serializable
