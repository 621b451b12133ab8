/*
 * Sets out the contract between the smart queue screen and its presenter. View lists the callbacks
 * the activity implements for timer, count, physician details, errors and navigation. Presenter
 * lists the submit and queue requests the activity can trigger.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.mvp.IView

interface SmartQueueContract {

    interface View : IView {
        fun updateTimer(time: String)

        fun updateQueueCount(count: Int)

        fun updatePhysicianInfo(physician: Physician)

        fun gotoSmartChatActivity(inquiryId: Int, physician: Physician, videoId: Int)

        fun goBackMainActivity()

        fun switchQueueActivity()

        fun showErrorDialog(title: String, hint: String, err: String)
    }

    interface Presenter {
        fun submitInquiryInfo()

        fun submitChronicDiseaseInquiryInfo()

        fun queue()

    }
}
