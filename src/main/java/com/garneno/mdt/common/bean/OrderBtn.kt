/*
 * A serializable order button that pairs a fixed code and name with a mutable, nullable process
 * status.
 */
package com.garneno.mdt.common.bean

import java.io.Serializable

data class OrderBtn(val code: Int, var form: OrderProcessStatus?, val name: String) : Serializable
