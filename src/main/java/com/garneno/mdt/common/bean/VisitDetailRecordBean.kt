/*
 * Wraps a page of visit records as the data of a BaseModel response.
 */
package com.garneno.mdt.common.bean

data class VisitDetailRecordBean(
        val data: VisitDetailRecordEntity
) : BaseModel()
