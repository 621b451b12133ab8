/*
 * Serializable holder whose skillGroupId defaults to null, allowing no-argument construction.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class CustomerService(
    val skillGroupId: String? = null
) : Serializable
