/*
 * Adds visit outcome strings to VisitMemberItem; the superclass constructor gets no arguments, so
 * inherited member fields start at their defaults.
 */
package com.garneno.mdt.common.bean

class VisitRecordItem(
    val visitRecordId: String? = "",
    val visitType: String? = "",
    val visitWay: String? = "",
    val isResponse: String? = "",
    val communicateResult: String? = "",
    val supplementaryText: String? = "",
    val visitTime: String? = ""
) : VisitMemberItem()
