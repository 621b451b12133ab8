/*
 * Declares the contract for the inquiry queue screen. The presenter joins or cancels the queue,
 * handles being kicked out and fetches physician info. The view receives room and kick-out
 * messages, timer and queue-count updates and error text, and navigates to chat, consult chat, the
 * consult queue or text inquiry.
 */
package com.syvolio.telemedicine.ui.inquiry

import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsRoom
import com.syvolio.telemedicine.mvp.IView

interface QueueContract {
    interface View : IView {
        /**
         * Room data may be null, unlike the kick-out payload, which is always non-null.
         */
        fun onMsgRoom(data: WsRoom?)
        fun onMsgKickOut(data: WsKickOut)
        fun updateTimer(time: String)
        fun updateQueueCount(count: Int)
        fun updateTextByErrorMsg(msg : String)
        fun gotoChatActivity(inquiryState : InquiryState)
        fun gotoConsultChatActivity(inquiryState: InquiryState)
        fun gotoConsultQueueActivity(pharmacistId: Int, isFromInquiryQueue : Boolean)
        fun showTextInquiry()
        fun exitQueue()
        fun updateExcellentText()
        fun updatePhysicianInfo(physician: Physician)
    }

    interface Presenter {
        fun setFromConsultQueue(isFromConsultQueue: Boolean)
        fun queue()
        fun cancelQueue()
        fun kickOut()
        fun requestPhysicianInfo(physicianId: Int)
    }
}
