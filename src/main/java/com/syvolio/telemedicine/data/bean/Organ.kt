/*
 * Immutable record of an organization's id, its name and whether it is the default.
 */
package com.syvolio.telemedicine.data.bean

data class Organ(
    val defaultFlag: Boolean,
    val id: Int,
    val name: String
)
