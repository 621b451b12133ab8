/*
 * Holds one dropdown entry: optional key, display text, optional count.
 */
package com.syvolio.telemedicine.ui.user.record

data class InquiryDropDownMenuModel(
    val key: Int?,
    val value: String,
    var num: Int? = null
)
