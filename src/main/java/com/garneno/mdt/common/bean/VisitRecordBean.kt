/*
 * Wraps a VisitRecord page as the data field of a BaseModel subclass.
 */
package com.garneno.mdt.common.bean

data class VisitRecordBean(
    val data: VisitRecord
) : BaseModel()
