package com.syvolio.telemedicine.ui.inquiry.pharmacist

import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsRoom
import com.syvolio.telemedicine.mvp.IView

/**
 * The queue for a pharmacist consultation. setFromInquiryQueue should be called before queue() to
 * record whether the user came from the inquiry queue.
 */
interface ConsultQueueContract {

    interface View : IView {
        fun onMsgRoom(data: WsRoom?)
        fun onMsgKickOut(data: WsKickOut)
        fun updateTimer(time: String)
        /**
         * -2 marks a count that could not be read.
         */
        fun updateQueueCount(count: Int)
        fun updatePharmacistInfo(pharmacist: Pharmacist)
        fun showTextInquiry()
        fun exitQueue()
        fun gotoQueueActivity(refresh: Boolean)
        fun gotoChatActivity(inquiryState: InquiryState)
        fun gotoConsultChatActivity(inquiryState: InquiryState)
    }

    interface Presenter {
        fun setFromInquiryQueue(isFromInquiryQueue: Boolean)
        fun queue(pharmacistId: Int)
        fun cancelQueue()
        fun kickOut()
        fun requestPharmacistInfo(pharmacistId: Int)
    }
}
