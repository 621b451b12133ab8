/*
 * Declares the two halves of the pharmacist consultation chat. The Presenter takes the user's
 * actions: sending text, uploading a picture by file path, cancelling, exiting and kick-out. The
 * View is called back to render timers, pharmacist details and incoming, revoked or batched IM
 * messages, to react to kick-out and inquiry-state messages, and to navigate to login or the main
 * screen.
 */
package com.syvolio.telemedicine.ui.inquiry.pharmacist

import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.WsData
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.mvp.IView
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Pairs the pharmacist consultation chat Presenter with the View it drives.
 */
interface ConsultChatContract {

    interface View : IView {
        fun initRenders(account: Long)
        fun gotoLoginActivity()
        fun goBackMainActivity()
        fun showGoBackHint()
        fun showReconnect()
        /**
         * The time arrives already formatted, so the View only displays it.
         */
        fun updateChatTimer(time: String)
        fun updatePharmacistInfo(pharmacist: Pharmacist)
        fun clearMessageInput()
        fun scrollMessagesToBottom()
        fun showNewMessage(message: IMMessage)
        fun showNewMessages(messages: List<IMMessage>)
        fun revokeMessage(message: IMMessage)
        fun onMsgKickOut(data: WsKickOut)
        fun onMsgInquiryState(data: WsData)
        fun getVersionName(): String
    }

    interface Presenter {
        fun initInquiryState(inquiryState: InquiryState)
        fun sendTextMessage(text: String)
        fun uploadPicture(path: String)
        fun cancelConsult()
        fun exitInquiry()
        fun kickOut()
    }
}
