package com.syvolio.telemedicine.ui.home

import com.syvolio.telemedicine.data.bean.InquiryState

/**
 * Holds the state of the chat inquiry in progress, for the screens that open the chat.
 */
object InquiryManager {

    private var mChatInquiryState: InquiryState? = null

    @JvmStatic
    fun setChatInquiryState(state: InquiryState?) {
        mChatInquiryState = state
    }

    /**
     * The state last set, or an empty state when none is.
     */
    @JvmStatic
    fun getChatInquiryState(): InquiryState = mChatInquiryState ?: InquiryState()
}
