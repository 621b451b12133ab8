/*
 * Holds one non-null flag, isOpen, that callers must always supply.
 */
package com.garneno.mdt.common.bean

data class CheckPharmacistBean(
    val isOpen:Boolean
) : BaseModel()
