/*
 * Holds a page of visit records; absent fields default to null, 0 or false.
 */
package com.garneno.mdt.common.bean

data class VisitDetailRecordEntity(
    val visitRecordList: List<VisitRecordItem>? = null,
    val totalRowCount: Int? = 0,
    val existsNextPage: Boolean = false) {
}
