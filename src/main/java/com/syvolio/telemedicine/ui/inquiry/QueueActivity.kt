package com.syvolio.telemedicine.ui.inquiry

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsRoom
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.DialogActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_inquiry_queue.*

/**
 * 视频问诊排队（路由 /jhjk/activity/queue）
 */
class QueueActivity : BaseMvpActivity<QueueContract.View, QueuePresenter>(), QueueContract.View {

    companion object {
        const val EXTRA_FROM_CONSULT_QUEUE = "from_consult_queue"
    }

    private var mFromConsultQueue = false
    private var mCacheAvatar: String = ""

    override fun createPresenter(): QueuePresenter = QueuePresenter()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_queue

    override fun parseIntent() {
        mFromConsultQueue = intent.getBooleanExtra(EXTRA_FROM_CONSULT_QUEUE, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_btn_cancel.setOnClickListener {
            mPresenter.cancelQueue()
        }
        v_toolbar_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        super.initData()
        mPresenter.setFromConsultQueue(mFromConsultQueue)
        mPresenter.queue()
    }

    override fun onDestroy() {
        (v_physician_check?.background as? AnimationDrawable)?.stop()
        super.onDestroy()
    }

    // Back never calls super: the queue is left only through a confirmed cancel.
    override fun onBackPressed() {
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage(R.string.queue_hint_cancel)
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .setPositiveButton(R.string.dialog_btn_positive) { mPresenter.cancelQueue() }
                    .build()
            )
            .show()
    }

    override fun onMsgRoom(data: WsRoom?) {
        val queue = data?.queue ?: return
        runOnUiThread {
            if (queue.rejectFlag && queue.rejectReason.isNotBlank()) {
                updateTextByErrorMsg(queue.rejectReason)
            } else {
                updateQueueCount(queue.queueCount)
            }
        }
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

    override fun updateTimer(time: String) {
        runOnUiThread {
            v_queue_timer.text = time
        }
    }

    // -2: physician offline, -1: turn imminent, 0 or more: people ahead.
    override fun updateQueueCount(count: Int) {
        v_queue_hint.text = when {
            count == -2 -> getString(R.string.queue_hint_physician_offline)
            count == -1 -> getString(R.string.queue_count_soon)
            count >= 0 -> getString(R.string.queue_count, count)
            else -> getString(R.string.queue_hint)
        }
    }

    override fun updateTextByErrorMsg(msg: String) {
        v_queue_hint.text = msg
    }

    override fun updateExcellentText() {
        v_queue_hint.text = "名医问诊排队中，请耐心等待"
    }

    override fun updatePhysicianInfo(physician: Physician) {
        // The avatar is reloaded only when its URL changes, so repeated updates don't flicker.
        if (physician.avatar != mCacheAvatar) {
            v_physician_avatar.loadCircleImage(physician.avatar, R.drawable.img_home_avatar_placeholder)
            mCacheAvatar = physician.avatar
        }
        v_physician_name.text = physician.name
        v_physician_title.text = physician.title
        v_physician_hospital.text =
            getString(R.string.physician_detail_hospital, physician.hospital, physician.departmentName)
        v_avatar_connect.visibility = View.GONE
        v_physician_info.visibility = View.VISIBLE
        v_physician_check.visibility = View.VISIBLE
        (v_physician_check.background as? AnimationDrawable)?.start()
    }

    // 有进行中的图文问诊：回到首页，由首页进入该问诊
    override fun showTextInquiry() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage("您有进行中的图文问诊，请先完成该问诊")
                    .setPositiveButton(R.string.dialog_btn_positive) { goBackMainActivity() }
                    .build()
            )
            .show()
    }

    override fun exitQueue() {
        finish()
    }

    override fun gotoChatActivity(inquiryState: InquiryState) {
        ARouter.getInstance().build("/jhjk/activity/chat")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withSerializable("inquiry_state", inquiryState)
            .navigation()
        finish()
    }

    override fun gotoConsultChatActivity(inquiryState: InquiryState) {
        ARouter.getInstance().build("/jhjk/activity/consult/chat")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withSerializable("inquiry_state", inquiryState)
            .navigation()
        finish()
    }

    override fun gotoConsultQueueActivity(pharmacistId: Int, isFromInquiryQueue: Boolean) {
        ARouter.getInstance().build("/jhjk/activity/consult/queue")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withInt("pharmacist_id", pharmacistId)
            .withBoolean("from_inquiry_queue", isFromInquiryQueue)
            .navigation()
        finish()
    }

    private fun goBackMainActivity() {
        finish()
        MainActivity.launch(this)
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }
}
