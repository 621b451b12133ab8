/*
 * Declares the view and presenter sides used by TextChatLocalActivity. The presenter is set up
 * with the inquiry and image list, sends text, exits, opens a prescription or cancels. The view
 * toggles between the input box and the button row, shows physician info and messages, and returns
 * to the main screen.
 */
package com.syvolio.telemedicine.ui.inquiry.text

import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.mvp.IView
import com.netease.nimlib.sdk.msg.model.IMMessage

interface TextChatLocalContract {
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

        // 隐藏输入框
        fun showButton()
        // 返回主界面
        fun goBackMainActivity()
    }

    interface Presenter {
        fun init(data: ChronicDiseaseInquiry?, image: ArrayList<String>?)
        fun sendTextMessage(text: String)
        fun exitInquiry()
        fun openPrescription()
        fun cancelInquiry()
    }
}
