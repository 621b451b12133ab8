/*
 * Defines the two-way contract for the inquiry chat screen. The View forwards user actions such as
 * sending text, uploading a picture, cancelling, exiting or being kicked out to the Presenter. The
 * Presenter pushes timer text, physician info, incoming messages, dialogs and navigation back
 * through View.
 */
package com.syvolio.telemedicine.ui.inquiry.chat

import com.syvolio.telemedicine.data.bean.ChatCancelReason
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.mvp.IView
import com.netease.nimlib.sdk.msg.model.IMMessage

interface ChatContract {
    /**
     * Each call is a user action or setup step that the view hands to the presenter; cancelChat
     * receives the cancel reason as an Int.
     */
    interface Presenter {
        fun requestCancelReason()
        fun uploadPicture(path: String)
        fun sendTextMessage(text: String)
        fun initInquiryState(inquiryState: InquiryState)
        fun cancelChat(reason: Int)
        fun exitInquiry()
        fun kickOut()
    }

    /**
     * Extends IView, so implementations also fulfil IView; both message callbacks accept nullable
     * messages.
     */
    interface View : IView {
        fun initRenders(account: Long)
        fun gotoCompletionActivity()
        fun gotoLoginActivity()
        fun updateChatTimer(time: String)
        fun updatePhysicianInfo(physician: Physician)
        fun showCancelReasonDialog(data: List<ChatCancelReason>)
        fun clearMessageInput()
        fun showCancel()
        fun showReconnect()
        fun showGoBackHint()
        fun enableCancelBtn()
        fun showNewMessages(messages: List<IMMessage?>)
        fun showNewMessage(message: IMMessage?)
        fun scrollMessagesToBottom()
        fun onMsgKickOut(data: WsKickOut)
        fun goBackMainActivity()
        fun revokeMessage(message: IMMessage?)
        fun getVersionName(): String
    }
}
