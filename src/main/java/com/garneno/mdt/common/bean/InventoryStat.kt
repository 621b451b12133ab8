/*
 * Serializable inventory counts, each held as a nullable string, so any count may be absent and
 * defaults to null.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class InventoryStat(
        val allcnt: String? = null
        , val cpypcnt: String? = null
        , val cpwpcnt: String? = null
        , val cpcycnt: String? = null
        , val fpypcnt: String? = null
        , val fpwpcnt: String? = null
        , val fpcycnt: String? = null
        , val losscnt: String? = null
        , val gaincnt: String? = null
) : Serializable
