/*
 * Wraps an optional CustomerService payload, null by default, extending BaseModel.
 */
package com.garneno.mdt.common.bean

data class CustomerServiceBean(
    val data: CustomerService? = null
) : BaseModel()
