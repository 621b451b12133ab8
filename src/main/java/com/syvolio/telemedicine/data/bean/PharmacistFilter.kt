package com.syvolio.telemedicine.data.bean

/**
 * A tab of the pharmacist manager: its index, title and the number of pharmacists in it.
 */
class PharmacistFilter {
    var id: Int = 0

    var text: String = ""

    var amount: Int = 0
}
