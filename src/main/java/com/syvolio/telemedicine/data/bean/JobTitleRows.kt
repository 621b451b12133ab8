/*
 * Wraps the list of job title options carried under the rows key.
 */
package com.syvolio.telemedicine.data.bean

data class JobTitleRows(
    val rows: List<JobTitleModel>
)
