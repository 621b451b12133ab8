package com.syvolio.telemedicine.ui.inquiry.pharmacist

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Pharmacist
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
 * 药师咨询排队（路由 /jhjk/activity/consult/queue）
 */
class ConsultQueueActivity : BaseMvpActivity<ConsultQueueContract.View, ConsultQueuePresenter>(),
    ConsultQueueContract.View {

    companion object {
        const val EXTRA_PHARMACIST = "pharmacist"
        const val EXTRA_PHARMACIST_ID = "pharmacist_id"
        const val EXTRA_FROM_INQUIRY_QUEUE = "from_inquiry_queue"
    }

    private var mPharmacist: Pharmacist? = null
    private var mPharmacistId = 0
    private var mFromInquiryQueue = false

    override fun createPresenter(): ConsultQueuePresenter = ConsultQueuePresenter()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_queue

    override fun parseIntent() {
        mPharmacist = intent.getSerializableExtra(EXTRA_PHARMACIST) as? Pharmacist
        mPharmacistId = intent.getIntExtra(EXTRA_PHARMACIST_ID, mPharmacist?.id ?: 0)
        mFromInquiryQueue = intent.getBooleanExtra(EXTRA_FROM_INQUIRY_QUEUE, false)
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
        // The inquiry queue hands over only the id, so the pharmacist is looked up here.
        val pharmacist = mPharmacist
        if (pharmacist != null) {
            updatePharmacistInfo(pharmacist)
        } else if (mPharmacistId > 0) {
            mPresenter.requestPharmacistInfo(mPharmacistId)
        }
        mPresenter.setFromInquiryQueue(mFromInquiryQueue)
        mPresenter.queue(mPharmacistId)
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
            // Like the presenter's own count, people waiting plus those in consultation; -1 ends
            // the wait and is shown as is.
            updateQueueCount(if (queue.queueCount < 0) queue.queueCount else queue.queueCount + queue.inquiryCount)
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

    override fun updateQueueCount(count: Int) {
        v_queue_hint.text = when {
            count == -2 -> "药师已离线"
            count == -1 -> getString(R.string.queue_count_soon)
            count >= 0 -> getString(R.string.queue_count, count)
            else -> getString(R.string.queue_hint)
        }
    }

    override fun updatePharmacistInfo(pharmacist: Pharmacist) {
        mPharmacist = pharmacist
        v_physician_avatar.loadCircleImage(pharmacist.avatar, R.drawable.img_home_avatar_placeholder)
        v_physician_name.text = pharmacist.name
        v_physician_title.text = pharmacist.title
        v_physician_hospital.text = pharmacist.organization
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
                    .setPositiveButton(R.string.dialog_btn_positive) {
                        finish()
                        MainActivity.launch(this)
                    }
                    .build()
            )
            .show()
    }

    override fun exitQueue() {
        finish()
    }

    override fun gotoQueueActivity(refresh: Boolean) {
        ARouter.getInstance().build("/jhjk/activity/queue")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withBoolean("from_consult_queue", refresh)
            .navigation()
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
            .withSerializable("pharmacist", mPharmacist)
            .navigation()
        finish()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }
}
