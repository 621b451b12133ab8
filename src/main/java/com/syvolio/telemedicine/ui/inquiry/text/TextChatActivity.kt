/*
 * Runs a text-and-picture consultation screen. With a TextInquiryState extra it hands that state
 * to the presenter to continue the consultation; otherwise it asks the presenter to start a new
 * one. The base chat class supplies the message list and input. This class sends typed text to the
 * presenter with the patient as sender, keeps the input hidden until the presenter calls
 * showMessageInputView, and shows the physician's name and avatar when refreshPhysicianInfo
 * arrives. Back asks for confirmation before the presenter ends the consultation, and picture
 * paths handed to sendPicture go straight to the presenter.
 */
package com.syvolio.telemedicine.ui.inquiry.text

import android.os.Bundle
import android.view.View

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.chat.BaseChatActivity
import com.syvolio.telemedicine.ui.inquiry.handleKickOut
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.android.synthetic.main.activity_inquiry_chat_text.*

/**
 * 图文问诊（路由 /jhjk/activity/text/chat）。带 text_inquiry_state 时继续该问诊，否则发起新的图文问诊。
 */
class TextChatActivity : BaseChatActivity<TextChatContract.View, TextChatPresenter>(REQUEST_CODE_CHOOSE),
    TextChatContract.View {

    companion object {
        const val EXTRA_TEXT_INQUIRY_STATE = "text_inquiry_state"
        /**
         * Passed to the base chat activity's constructor as the request code it is built with.
         */
        const val REQUEST_CODE_CHOOSE = 25

        // 发送者：患者（1 为医生）
        const val SENDER_PATIENT = 2
    }

    override var mFitSystemWindows = true

    private var mInquiryState: TextInquiryState? = null

    override fun createPresenter(): TextChatPresenter = TextChatPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_chat_text

    override fun parseIntent() {
        mInquiryState = intent.getSerializableExtra(EXTRA_TEXT_INQUIRY_STATE) as? TextInquiryState
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        v_toolbar_back.setOnClickListener { onBackPressed() }
        // Every text from the input is sent with sender code SENDER_PATIENT.
        initMessages { mPresenter.sendTextMessage(it, SENDER_PATIENT) }
        // The input appears once the chat has started.
        v_message_input.visibility = View.GONE
    }

    override fun initData() {
        super.initData()
        val inquiryState = mInquiryState
        if (inquiryState != null) {
            mPresenter.initInquiryState(inquiryState)
        } else {
            mPresenter.startInquiry()
        }
    }

    // Back never finishes the activity here. Only confirming the dialog calls exitInquiry;
    // cancelling leaves the chat open.
    override fun onBackPressed() {
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage("是否结束问诊？")
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .setPositiveButton(R.string.dialog_btn_positive) {
                        mPresenter.exitInquiry()
                    }
                    .build()
            )
            .show()
    }

    override fun showMessageInputView() {
        v_message_input.visibility = View.VISIBLE
    }

    override fun hideMessageInputView() {
        // The soft keyboard is closed before the input is hidden, so it does not stay up over the
        // chat.
        v_message_input.hideSoftInput()
        v_message_input.visibility = View.GONE
    }

    override fun refreshPhysicianInfo(physician: Physician) {
        v_toolbar_name.text = getString(R.string.chat_title, physician.name)
        // Only the avatar is set on the adapter; the nick argument is null.
        mMessageAdapter.setAvatarAndNick(physician.avatar, null)
    }

    override fun showNewMessages(messages: List<IMMessage>) {
        mMessageAdapter.addData(messages)
        // New messages are appended, and the list then scrolls so the latest one is visible.
        scrollMessagesToBottom()
    }

    override fun revokeMessage(message: IMMessage) = markRevoked(message)

    override fun onMsgKickOut(data: WsKickOut) = handleKickOut(data) { mPresenter.kickOut() }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    // The path goes to the presenter unchanged.
    override fun sendPicture(path: String) = mPresenter.sendPicture(path)
}
