/*
 * Declares the view and presenter sides of the MVP pairing for a text-and-picture inquiry chat.
 * The presenter takes the inquiry state, sends text or pictures, and starts, exits or kicks out a
 * session. The view toggles the input box, shows physician info, new and revoked messages, and
 * moves to the main or login screen.
 */
package com.syvolio.telemedicine.ui.inquiry.text

import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.mvp.IView
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * Describe: 图文问诊接口
 */
interface TextChatContract {

    interface View : IView {
        // 动态显示消息输入框
        fun showMessageInputView()

        fun hideMessageInputView()

        // 刷新医生信息
        fun refreshPhysicianInfo(physician: Physician)

        // 显示新接收到的消息
        fun showNewMessages(messages: List<IMMessage>)

        // 清空消息输入框文字
        fun clearMessageInput()

        // 消息被撤回
        fun revokeMessage(message: IMMessage)

        // 返回主界面
        fun goBackMainActivity()

        // 被踢下线
        fun onMsgKickOut(data: WsKickOut)

        // 跳转登录界面
        fun gotoLoginActivity()
    }

    interface Presenter {
        fun initInquiryState(inquiryState: TextInquiryState)
        fun sendTextMessage(text: String, sender: Int)
        fun startInquiry()
        fun exitInquiry()
        fun sendPicture(path: String)
        fun kickOut()
    }
}
