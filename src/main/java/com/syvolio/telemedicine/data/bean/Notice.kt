package com.syvolio.telemedicine.data.bean

/**
 * A notice of the notice list.
 */
class Notice {
    var title: String = ""

    var time: Long = 0

    var content: String = ""

    var type: Int = 0
}
