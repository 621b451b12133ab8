/*
 * Serializable pair of nullable strings, both null unless given.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class InventoryExec (
        val isdone: String? = null,
        val result: String? = null
) : Serializable
