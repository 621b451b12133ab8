/*
 * Shows the waiting screen for a pharmacist consultation. It reads the pharmacist (or only its id)
 * and a from-inquiry-queue flag from the intent. initData shows or requests the pharmacist's
 * details, passes the flag to the presenter and then joins the queue with the id. Room messages
 * update the count on the UI thread, and kick-out goes through the shared handler. The presenter's
 * navigation calls lead either back to the inquiry queue or on to the consultation chat, which
 * receives the inquiry state and the pharmacist.
 */
package com.syvolio.telemedicine.ui.inquiry.pharmacist

import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.data.bean.WsRoom
import com.syvolio.telemedicine.ui.inquiry.BaseQueueActivity
import com.syvolio.telemedicine.ui.inquiry.handleKickOut

/**
 * 药师咨询排队（路由 /jhjk/activity/consult/queue）
 */
class ConsultQueueActivity : BaseQueueActivity<ConsultQueueContract.View, ConsultQueuePresenter>(),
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

    override fun cancelQueue() = mPresenter.cancelQueue()

    override fun parseIntent() {
        mPharmacist = intent.getSerializableExtra(EXTRA_PHARMACIST) as? Pharmacist
        // An explicit id extra wins over the passed pharmacist's id. When neither is given the id
        // is 0, and initData then requests no details.
        mPharmacistId = intent.getIntExtra(EXTRA_PHARMACIST_ID, mPharmacist?.id ?: 0)
        mFromInquiryQueue = intent.getBooleanExtra(EXTRA_FROM_INQUIRY_QUEUE, false)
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
        // Runs whether or not details were found, and even with an id of 0.
        mPresenter.queue(mPharmacistId)
    }

    override fun onMsgRoom(data: WsRoom?) {
        // A null message, or one without a queue, is ignored. For example, queueCount 3 with
        // inquiryCount 2 shows 5, while queueCount -1 shows -1.
        val queue = data?.queue ?: return
        runOnUiThread {
            // Like the presenter's own count, people waiting plus those in consultation; -1 ends
            // the wait and is shown as is.
            updateQueueCount(if (queue.queueCount < 0) queue.queueCount else queue.queueCount + queue.inquiryCount)
        }
    }

    override fun onMsgKickOut(data: WsKickOut) = handleKickOut(data) { mPresenter.kickOut() }

    /**
     * Every count goes to the base screen's showQueueCount together with the text 药师已离线
     * ("pharmacist is offline").
     */
    override fun updateQueueCount(count: Int) = showQueueCount(count, "药师已离线")

    override fun updatePharmacistInfo(pharmacist: Pharmacist) {
        // Kept so that a later move to the chat can carry the pharmacist, even when only its id
        // arrived with the intent.
        mPharmacist = pharmacist
        showHost(pharmacist.avatar, pharmacist.name, pharmacist.title, pharmacist.organization)
    }

    /**
     * Returns to the inquiry queue route, passing the refresh flag as from_consult_queue.
     */
    override fun gotoQueueActivity(refresh: Boolean) =
        navigate("/jhjk/activity/queue") { withBoolean("from_consult_queue", refresh) }

    override fun gotoConsultChatActivity(inquiryState: InquiryState) =
        navigate("/jhjk/activity/consult/chat") {
            // These are the keys the chat screen's injector reads. mPharmacist is still null here
            // if it came neither with the intent nor from requestPharmacistInfo.
            withSerializable("inquiry_state", inquiryState).withSerializable("pharmacist", mPharmacist)
        }
}
