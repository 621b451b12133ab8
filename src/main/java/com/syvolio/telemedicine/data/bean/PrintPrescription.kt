/*
 * Groups print rows with a count; both setters are private, so neither field can be assigned from
 * outside the class.
 */
package com.syvolio.telemedicine.data.bean

class PrintPrescription {
    var list: List<PrintInfo>? = null
        private set
    var total = 0 //打印总数
        private set
}
