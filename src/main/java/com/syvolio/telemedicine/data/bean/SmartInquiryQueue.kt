package com.syvolio.telemedicine.data.bean

/**
 * The physician assigned to a smart (video) inquiry, with the inquiry and the video room. A
 * videoId of 0 means no physician was assigned.
 */
class SmartInquiryQueue {
    var inquiryId: Int = 0

    var videoId: Int = 0

    var physicianId: Int = 0

    var name: String? = null

    var avatar: String? = null

    var title: String? = null

    var hospital: String? = null

    var departmentName: String? = null
}
