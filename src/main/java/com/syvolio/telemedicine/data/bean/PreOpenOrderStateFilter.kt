/*
 * One status filter with a code, a label and a mutable count, where status defaults to 1.
 */
package com.syvolio.telemedicine.data.bean

import java.io.Serializable

data class PreOpenOrderStateFilter(
    val status: Int = 1,
    val text: String = "",
    var amount: Int = 0,
) : Serializable
