/*
 * Declares the MVP contract for the smart chat screen. Its View extends IView and has UI callbacks
 * for physician details, chat messages, upload and download progress, the chat timer, navigation
 * and errors. Its Presenter has methods that act on inquiry and physician ids and extends no base
 * type.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.mvp.IView
import com.netease.nimlib.sdk.msg.model.IMMessage

interface SmartChatContract {
    interface View : IView {

        fun initRenders()

        /**
         * 加载医生信息成功
         */
        fun updatePhysicianInfo(physician: Physician)

        /**
         * 显示重联提示
         */
        fun showReconnect()

        // 显示下载进度
        fun showDownloadProgress(cur: Long, total: Long)
        // 显示上传进度视图
        fun showUploadProgress()
        // 关闭上传进度视图
        fun dismissUploadProgress()

        /**
         * Receives text already formatted for display, not a raw duration.
         */
        fun updateChatTimer(time: String)

        /**
         * 去完成预诊
         */
        fun gotoCompletionActivity(delay: Long = 0)

        /**
         * 返回主程序
         */
        fun goBackMainActivity(delay: Long = 0)

        /**
         * 显示Toast提示错误信息
         */
        fun showErrorToast(msg: String)

        /**
         * 显示错误提示框
         */
        fun showErrorDialog(title: String, hint: String, err: String?)

        /**
         * 重登录
         */
        fun gotoLoginActivity()

        // 显示新消息
        fun showNewMessage(message: IMMessage)

        // 显示多条新消息
        fun showNewMessages(messages: List<IMMessage>)

        // 滑动到底部
        fun scrollMessagesToBottom()

        // 清空消息输入框
        fun clearMessageInput()

        /**
         * 取消关闭
         */
        fun cancelClose()
    }

    interface Presenter {
        fun sendTextMessage(inquiryId: Int, physicianId: Int, text: String, sender: Int)

        /**
         * 请求医生信息
         */
        fun requestPhysicianInfo(physicianId: Int)

        /**
         * 请求视频
         */
        fun requestInquiryVideo(inquiryId: Int, physicianId: Int, videoId: Int)

        fun completeInquiry(inquiryId: Int, physicianId: Int)

    }
}
