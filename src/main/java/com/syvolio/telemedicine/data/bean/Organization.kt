package com.syvolio.telemedicine.data.bean

import java.io.Serializable

/**
 * An audit organisation (institution of pharmacists). online is the number of its pharmacists on
 * duty; 0 means none, and the organisation can't be chosen.
 */
open class Organization : Serializable {
    var id: Int = 0

    var name: String = ""

    var online: Int = 0
}
