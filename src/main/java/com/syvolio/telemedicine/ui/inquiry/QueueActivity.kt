/*
 * Runs the video inquiry queue on the shared queue layout. Before queuing starts, it tells the
 * presenter whether it was opened from the pharmacist queue. Room pushes update the hint text, and
 * kick-outs leave through the presenter. The presenter sends the user on to the chat, the
 * pharmacist chat or the pharmacist queue through navigate, which finishes this screen.
 */
package com.syvolio.telemedicine.ui.inquiry

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsRoom
import kotlinx.android.synthetic.main.activity_inquiry_queue.*

/**
 * 视频问诊排队（路由 /jhjk/activity/queue）
 */
class QueueActivity : BaseQueueActivity<QueueContract.View, QueuePresenter>(), QueueContract.View {

    companion object {
        const val EXTRA_FROM_CONSULT_QUEUE = "from_consult_queue"
    }

    private var mFromConsultQueue = false

    override fun createPresenter(): QueuePresenter = QueuePresenter()

    override fun cancelQueue() = mPresenter.cancelQueue()

    override fun parseIntent() {
        mFromConsultQueue = intent.getBooleanExtra(EXTRA_FROM_CONSULT_QUEUE, false)
    }

    override fun initData() {
        super.initData()
        // The flag is set before queue(), so the presenter already has it when queuing starts.
        mPresenter.setFromConsultQueue(mFromConsultQueue)
        mPresenter.queue()
    }

    override fun onMsgRoom(data: WsRoom?) {
        // A push without queue data is ignored.
        val queue = data?.queue ?: return
        runOnUiThread {
            // A rejection with a blank reason falls back to showing the queue count.
            if (queue.rejectFlag && queue.rejectReason.isNotBlank()) {
                updateTextByErrorMsg(queue.rejectReason)
            } else {
                updateQueueCount(queue.queueCount)
            }
        }
    }

    override fun onMsgKickOut(data: WsKickOut) = handleKickOut(data) { mPresenter.kickOut() }

    // Passes the physician-offline text that showQueueCount shows for -2.
    override fun updateQueueCount(count: Int) =
        showQueueCount(count, getString(R.string.queue_hint_physician_offline))

    override fun updateTextByErrorMsg(msg: String) {
        v_queue_hint.text = msg
    }

    override fun updateExcellentText() {
        v_queue_hint.text = "名医问诊排队中，请耐心等待"
    }

    // The place line is physician_detail_hospital formatted with the hospital and the department
    // name.
    override fun updatePhysicianInfo(physician: Physician) = showHost(
        physician.avatar, physician.name, physician.title,
        getString(R.string.physician_detail_hospital, physician.hospital, physician.departmentName)
    )

    override fun gotoConsultChatActivity(inquiryState: InquiryState) =
        navigate("/jhjk/activity/consult/chat") { withSerializable("inquiry_state", inquiryState) }

    override fun gotoConsultQueueActivity(pharmacistId: Int, isFromInquiryQueue: Boolean) =
        navigate("/jhjk/activity/consult/queue") {
            withInt("pharmacist_id", pharmacistId).withBoolean("from_inquiry_queue", isFromInquiryQueue)
        }
}
