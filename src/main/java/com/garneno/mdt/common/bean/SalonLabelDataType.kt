/*
 * Holds two label lists, findTypeList and recTypeList, both defaulting to empty.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class SalonLabelDataType(
    val findTypeList: List<SalonLabel> = arrayListOf(),
    val recTypeList: List<SalonLabel> = arrayListOf()
) : Serializable
