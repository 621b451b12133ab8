/*
 * One job title option, pairing a numeric code with its text value.
 */
package com.syvolio.telemedicine.data.bean

data class JobTitleModel(
    val code: Int,
    val value: String
)
