/*
 * Wraps either a header string or a CDDItem as a SectionEntity row, carrying combined and
 * combineId alongside.
 */
package com.syvolio.telemedicine.data.bean

import com.chad.library.adapter.base.entity.SectionEntity

class CDDSection : SectionEntity<CDDItem> {

    var combined: Boolean = false
    var combineId: Long = 0

    constructor(isHeader: Boolean, header: String?) : super(isHeader, header)

    constructor(data: CDDItem) : super(data)

}
