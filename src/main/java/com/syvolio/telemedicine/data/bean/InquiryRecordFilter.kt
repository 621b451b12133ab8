package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * One inquiry-record filter tab: its state id (-1 means all), its title and the number of records
 * in it. Passed to the list fragments as a Serializable argument.
 */
class InquiryRecordFilter : Serializable {
    var id: Int = 0

    var text: String = ""

    var amount: Int = 0
}
