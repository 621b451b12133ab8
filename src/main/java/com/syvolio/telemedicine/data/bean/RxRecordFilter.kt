package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * One prescription-record filter tab: the prescription state, its title and the number of records.
 */
class RxRecordFilter : Serializable {
    var state: Int = 0

    var text: String = ""

    var amount: Int = 0
}
