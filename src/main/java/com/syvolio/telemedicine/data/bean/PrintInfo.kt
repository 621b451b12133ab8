/*
 * One prescription row for printing; only isShow and isCheck can be reassigned from Kotlin code.
 */
package com.syvolio.telemedicine.data.bean

class PrintInfo {
    val patientName: String = ""
    val age: String = ""
    var isShow: Boolean = false
    val interviewId = 0
    val prescriptionTime: String = ""
    var isCheck = false
    val prescriptionDate: String = ""
    val doctorName: String = ""
}
