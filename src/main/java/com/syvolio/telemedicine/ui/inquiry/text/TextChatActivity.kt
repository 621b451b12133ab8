package com.syvolio.telemedicine.ui.inquiry.text

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.base.JHJK
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.TextInquiryState
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.DialogActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.chat.MessageAdapter
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.widget.MessageInputView
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import kotlinx.android.synthetic.main.activity_inquiry_chat_text.*

/**
 * 图文问诊（路由 /jhjk/activity/text/chat）。带 text_inquiry_state 时继续该问诊，否则发起新的图文问诊。
 */
class TextChatActivity : BaseMvpActivity<TextChatContract.View, TextChatPresenter>(),
    TextChatContract.View {

    companion object {
        const val EXTRA_TEXT_INQUIRY_STATE = "text_inquiry_state"
        const val REQUEST_CODE_CHOOSE = 25

        // 发送者：患者（1 为医生）
        const val SENDER_PATIENT = 2
    }

    init {
        mLightStatusBar = true
    }

    override var mFitSystemWindows = true

    private var mInquiryState: TextInquiryState? = null
    private val mMessageAdapter by lazy { MessageAdapter(null, null, null, this) }

    override fun createPresenter(): TextChatPresenter = TextChatPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_chat_text

    override fun parseIntent() {
        mInquiryState = intent.getSerializableExtra(EXTRA_TEXT_INQUIRY_STATE) as? TextInquiryState
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        v_toolbar_back.setOnClickListener { onBackPressed() }
        v_message_list.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mMessageAdapter
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v_message_input.hideSoftInput()
                }
                false
            }
        }
        v_message_input.run {
            setOnCommitListener {
                mPresenter.sendTextMessage(it, SENDER_PATIENT)
            }
            setOnButtonListener {
                when (it) {
                    MessageInputView.ButtonEnum.PICTURE -> choosePictureWithPermissions()
                }
            }
        }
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

    private fun scrollMessagesToBottom() {
        v_message_list.scrollToPosition((mMessageAdapter.itemCount - 1).coerceAtLeast(0))
    }

    override fun showMessageInputView() {
        v_message_input.visibility = View.VISIBLE
    }

    override fun hideMessageInputView() {
        v_message_input.hideSoftInput()
        v_message_input.visibility = View.GONE
    }

    override fun refreshPhysicianInfo(physician: Physician) {
        v_toolbar_name.text = getString(R.string.chat_title, physician.name)
        mMessageAdapter.setAvatarAndNick(physician.avatar, null)
    }

    override fun showNewMessages(messages: List<IMMessage>) {
        mMessageAdapter.addData(messages)
        scrollMessagesToBottom()
    }

    override fun clearMessageInput() {
        v_message_input.clearInput()
    }

    override fun revokeMessage(message: IMMessage) {
        mMessageAdapter.data.forEach {
            if (message.uuid == it.uuid) {
                it.localExtension = mapOf("type" to 1, "content" to "医生撤回了一条消息")
                mMessageAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun goBackMainActivity() {
        finish()
        MainActivity.launch(this)
    }

    override fun onMsgKickOut(data: WsKickOut) {
        runOnUiThread {
            if (data.type == -1) {
                mPresenter.kickOut()
                // only the first kick-out since the last reset shows the dialog
                if (CacheUtil.lastKickOut == 0L) {
                    CacheUtil.lastKickOut = System.currentTimeMillis()
                    DialogActivity.launch(App.getApp(), "kick_out")
                }
            }
        }
    }

    override fun gotoLoginActivity() {
        JHJK.gotoLoginActivity()
        finish()
    }

    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }

    private fun choosePictureWithPermissions() {
        checkPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传患者病历图片的功能服务。",
            { callGallery() }
        )
    }

    private fun callGallery() {
        Matisse.from(this)
            .choose(MimeType.ofImage())
            .showSingleMediaType(true)
            .countable(false)
            .maxSelectable(1)
            .gridExpectedSize(120f.dp())
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .thumbnailScale(0.85f)
            .theme(R.style.AppPictureSelector)
            .imageEngine(GlideEngine())
            .capture(true)
            .captureStrategy(CaptureStrategy(true, packageName + ".fileprovider"))
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val selected = Matisse.obtainPathResult(data)
            if (selected.isNotEmpty()) {
                mPresenter.sendPicture(selected[0])
            }
        }
    }
}
