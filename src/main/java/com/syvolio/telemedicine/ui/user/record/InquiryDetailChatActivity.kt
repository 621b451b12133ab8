/*
 * Shows an inquiry's chat history as a list, with the patient info card and uploaded images merged
 * in by timestamp. The companion launch method packs the chat records, uploads, patient info,
 * avatar and name into Intent extras. parseIntent reads them back into fields, falling back to
 * empty values, and initData passes those fields to updateChatInfo. updateChatInfo inserts extra
 * records into the chat list in place, sets the count and start-time headers, and hands the merged
 * list to MessageAdapter. The adapter resets each recycled row, then fills it as a text, image or
 * patient-card record according to the record's type code.
 */
package com.syvolio.telemedicine.ui.user.record

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.shinichi.library.ImagePreview
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.data.bean.InquiryDetail
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import java.io.Serializable

class InquiryDetailChatActivity : BaseActivity() {

    companion object {
        const val EXTRA_CHATS = "chats"
        const val EXTRA_UPLOADS = "uploads"
        const val EXTRA_PATIENT_INFO = "patient_info"
        const val EXTRA_AVATAR = "avatar"
        const val EXTRA_NAME = "name"

        /**
         * The lists travel as Serializable extras and are read back by parseIntent under the same
         * keys. FLAG_ACTIVITY_SINGLE_TOP keeps a second launch from stacking another copy when
         * this screen is already on top.
         */
        fun launch(
            context: Context,
            chats: List<InquiryDetail.ChatRecord>,
            uploads: List<InquiryDetail.UploadRecord>,
            patientInfo: InquiryDetail.PatientInfo?,
            avatar: String,
            name: String
        ) {
            context.startActivity(Intent(context, InquiryDetailChatActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(EXTRA_CHATS, chats as Serializable)
                putExtra(EXTRA_UPLOADS, uploads as Serializable)
                putExtra(EXTRA_PATIENT_INFO, patientInfo)
                putExtra(EXTRA_AVATAR, avatar)
                putExtra(EXTRA_NAME, name)
            })
        }
    }

    /**
     * These fields hold the parsed extras. updateChatInfo mutates mChats in place, so it becomes
     * the merged list the adapter shows.
     */
    private var mChats: MutableList<InquiryDetail.ChatRecord> = ArrayList()
    private var mUploads: MutableList<InquiryDetail.UploadRecord> = ArrayList()
    private var mPatientInfo: InquiryDetail.PatientInfo? = null
    private var mAvatar: String = ""
    private var mName: String = ""

    override fun getContentViewResId(): Int
        = R.layout.activity_inquiry_detail_chat

    /**
     * The safe casts turn a missing or mistyped extra into an empty list, null patient info or an
     * empty string instead of a crash. The casts do not check the lists' element types.
     */
    override fun parseIntent() {
        mChats = intent.getSerializableExtra(EXTRA_CHATS) as? MutableList<InquiryDetail.ChatRecord>
            ?: ArrayList()
        mUploads = intent.getSerializableExtra(EXTRA_UPLOADS) as? MutableList<InquiryDetail.UploadRecord>
            ?: ArrayList()
        mPatientInfo =
            intent.getSerializableExtra(EXTRA_PATIENT_INFO) as? InquiryDetail.PatientInfo
        mAvatar = intent.getStringExtra(EXTRA_AVATAR) ?: ""
        mName = intent.getStringExtra(EXTRA_NAME) ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // The immersive bar uses dark status bar icons and the status_bar view as its backing,
        // with keyboard handling turned off.
        ImmersionBar.with(this)
            .keyboardEnable(false)
            .statusBarDarkFont(true, 0.2f)
            .statusBarView(findViewById(R.id.status_bar))
            .init()

        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            finish()
        }
    }

    /**
     * Builds the displayed list from the fields that parseIntent filled.
     */
    override fun initData() {
        updateChatInfo(mChats, mUploads, mPatientInfo, mAvatar, mName)
    }

    private fun updateChatInfo(
        chats: MutableList<InquiryDetail.ChatRecord>,
        uploads: MutableList<InquiryDetail.UploadRecord>,
        patientInfo: InquiryDetail.PatientInfo?,
        avatar: String,
        name: String
    ) {
        // Insert the patient info card before the first later chat record
        if (patientInfo != null) {
            // The card goes before the first record with a strictly later timestamp, so it lands
            // after records with an equal time. For example, chats at 100, 200 and 300 with info
            // at 150 put the card at index 1. If no record is later, including when the list is
            // empty, the card is not added at all. Sender 2 puts it on the local side, and type 2
            // routes it to initPatientInfo.
            for (index in chats.indices) {
                if (patientInfo.timestamp < chats[index].timestamp) {
                    chats.add(index, InquiryDetail.ChatRecord().apply {
                        sender = 2
                        this.patientInfo = patientInfo
                        timestamp = patientInfo.timestamp
                        type = 2
                    })
                    // The break is required. After the insert, the next index holds the same later
                    // record, so without it the card would be inserted again on every remaining
                    // step.
                    break
                }
            }
        }

        // Merge uploaded images by timestamp, appending those later than every chat record
        uploads.forEach { uploadRecord ->
            val index = chats.indexOfFirst { uploadRecord.timestamp < it.timestamp }
            // Image records use type 1 with the upload URL as content. initImageMessage loads that
            // URL and looks it up in the preview list.
            val record = InquiryDetail.ChatRecord().apply {
                sender = 2
                content = uploadRecord.url
                timestamp = uploadRecord.timestamp
                type = 1
            }
            // Uploads use the same strict comparison as the card: each goes before the first later
            // record, or is appended if none is later. For example, records at 100 and 300 put an
            // upload at 200 at index 1 and one at 500 at the end. Uploads inserted earlier are
            // already part of chats, so uploads with equal timestamps keep their given order.
            if (index >= 0) {
                chats.add(index, record)
            } else {
                chats.add(record)
            }
        }

        findViewById<TextView>(R.id.v_chat_title).apply {
            // The count covers the merged list, so it includes the inserted card and images.
            text = "共%d条".format(chats.size)
        }

        if (chats.isEmpty()) {
            findViewById<TextView>(R.id.v_chat_empty).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.v_chat_list).visibility = View.GONE
        } else {
            // The header time comes from the first record of the merged list. formatDateYMD is
            // used only when a cached pharmacy exists with inquiryTimeFormat 0. A null pharmacy
            // falls through to formatDate.
            val timestamp = chats[0].timestamp
            val pharmacy = CacheUtil.pharmacy
            if (pharmacy?.inquiryTimeFormat == 0)
                findViewById<TextView>(R.id.v_chat_time).text = DateUtil.formatDateYMD(timestamp)
            else
                findViewById<TextView>(R.id.v_chat_time).text = DateUtil.formatDate(timestamp)
            findViewById<TextView>(R.id.v_chat_empty).visibility = View.GONE
            findViewById<RecyclerView>(R.id.v_chat_list).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.v_chat_list).layoutManager = LinearLayoutManager(this)
            // The preview URLs keep upload order, whatever position each image took in the chat
            // list.
            findViewById<RecyclerView>(R.id.v_chat_list).adapter =
                MessageAdapter(
                    chats,
                    uploads.map { uploadRecord ->
                        uploadRecord.url
                    },
                    avatar,
                    name
                )
        }
    }

    /**
     * Binds ChatRecord rows from a single item layout. mUrls is the gallery opened when an image
     * is tapped, and mAvatar and mName are drawn only on sender 1 rows.
     */
    private class MessageAdapter(
        data: List<InquiryDetail.ChatRecord>,
        var mUrls: List<String>,
        var mAvatar: String,
        var mName: String
    ) : BaseQuickAdapter<InquiryDetail.ChatRecord, BaseViewHolder>(
        R.layout.item_inquiry_detail_chat,
        data
    ) {
        override fun convert(helper: BaseViewHolder, item: InquiryDetail.ChatRecord?) {
            item ?: return
            // Rows are recycled, so every optional part is hidden first. A type other than 0, 1 or
            // 2 leaves all of them hidden.
            initMessage(helper)
            when (item.type) {
                0 -> initTextMessage(helper, item)
                1 -> initImageMessage(helper, item)
                2 -> initPatientInfo(helper, item)
            }
        }

        private fun initMessage(helper: BaseViewHolder?) {
            // setGone with false removes a view from the layout, while setVisible with false keeps
            // the avatars' space reserved. The time view is hidden here and never shown again by
            // this adapter.
            helper?.setGone(R.id.time, false)
                ?.setVisible(R.id.avatar_remote, false)
                ?.setVisible(R.id.avatar_local, false)
                ?.setGone(R.id.name_remote, false)
                ?.setGone(R.id.message, false)
                ?.setGone(R.id.image, false)
                ?.setGone(R.id.patient_info, false)
        }

        // Sender 1 is shown on the remote side, sender 2 on the local side
        private fun initMessageDirection(helper: BaseViewHolder?, item: InquiryDetail.ChatRecord) {
            (helper?.getView<RelativeLayout>(R.id.message_wrapper))?.gravity = when (item.sender) {
                1 -> Gravity.START
                2 -> Gravity.END
                else -> Gravity.CENTER
            }
        }

        /**
         * This relies on initMessage having hidden both avatars, so only the side for this sender
         * becomes visible. Senders other than 1 and 2 show neither avatar.
         */
        private fun initAvatarAndNick(
            helper: BaseViewHolder?,
            item: InquiryDetail.ChatRecord
        ) {
            if (item.sender == 1) {
                helper?.setVisible(R.id.avatar_remote, true)
                helper?.setVisible(R.id.name_remote, true)
                helper?.setText(R.id.name_remote, this.mName)
                (helper?.getView<ImageView>(R.id.avatar_remote))?.apply {
                    // Loads the remote avatar with a corner value of 21, using the doctor drawable
                    // as the placeholder.
                    loadRoundImage(
                        this@MessageAdapter.mAvatar,
                        21,
                        R.drawable.img_avatar_doctor_new
                    )
                }
            } else if (item.sender == 2) {
                helper?.setVisible(R.id.avatar_local, true)
            }
        }

        private fun initTextMessage(helper: BaseViewHolder?, item: InquiryDetail.ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)
            if (item.sender == 1) {
                helper?.setBackgroundRes(R.id.message, R.drawable.bg_message_remote_new)
                    ?.setTextColor(R.id.message, 0xff333333.toInt())
            } else if (item.sender == 2) {
                helper?.setBackgroundRes(R.id.message, R.drawable.bg_message_local_new)
                    ?.setTextColor(R.id.message, 0xffffffff.toInt())
            }
            // Text that starts with the prefix string is replaced by the replacement string. The
            // item itself is changed, so the rewritten content stays on later rebinds.
            if (item.content.startsWith(mContext.getString(R.string.chat_finish_msg_prefix))) {
                item.content = this.mContext.getString(R.string.chat_finish_msg_replace)
            }
            helper?.setGone(R.id.message, true)
                ?.setText(R.id.message, item.content)
        }

        private fun initImageMessage(helper: BaseViewHolder?, item: InquiryDetail.ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)
            helper?.setGone(R.id.image, true)
            (helper?.getView<ImageView>(R.id.image))?.apply {
                loadRoundImage(item.content, 8, 0, false)
                setOnClickListener {
                    // The tapped URL is looked up in mUrls. If found, the whole upload gallery
                    // opens at that position; for example, tapping b in [a, b, c] opens at index
                    // 1. Otherwise a one-image list opens at index 0. indexOf returns the first
                    // match, so a duplicated URL opens at its first copy.
                    val index = this@MessageAdapter.mUrls.indexOf(item.content)
                    ImagePreview
                        .getInstance()
                        .setContext(this@MessageAdapter.mContext)
                        .setIndex(if (index >= 0) index else 0)
                        .setImageList(if (index >= 0) this@MessageAdapter.mUrls else listOf(item.content))
                        .setShowCloseButton(true)
                        .setShowDownButton(false)
                        .setEnableClickClose(false)
                        .setEnableDragClose(true)
                        .setEnableUpDragClose(true)
                        .start()
                }
            }
        }

        private fun initPatientInfo(helper: BaseViewHolder?, item: InquiryDetail.ChatRecord) {
            initMessageDirection(helper, item)
            initAvatarAndNick(helper, item)
            item.patientInfo?.apply {
                helper?.setGone(R.id.patient_info, true)
                // Years are shown when age is above zero. Otherwise the month count is used, so an
                // age of 0 with ageMonth 5 shows the months form.
                val age = if (age > 0) {
                    "${age}岁"
                } else {
                    "${ageMonth}个月"
                }
                // Name, gender and age are always listed. The resident ID is appended whenever it
                // is non-null, even if blank, and the parts are joined with a full-width comma.
                val msg = mutableListOf(name, this.gender, age)
                residentId?.apply {
                    msg.add(this)
                }
                helper?.setText(R.id.name, msg.joinToString("，"))
                if (diagnosis.isNullOrBlank()) {
                    helper?.setGone(R.id.diagnosis, false)
                        ?.setGone(R.id.diagnosis_title, false)
                } else {
                    helper?.setGone(R.id.diagnosis, true)
                        ?.setGone(R.id.diagnosis_title, true)
                        ?.setText(R.id.diagnosis, diagnosis)
                }
                // The guardian row needs both a name and an ID; if either is blank, the row is
                // hidden.
                if (guardianName.isNullOrBlank() || guardianResidentId.isNullOrBlank()) {
                    helper?.setGone(R.id.guardian, false)
                        ?.setGone(R.id.guardian_title, false)
                } else {
                    helper?.setGone(R.id.guardian, true)
                        ?.setGone(R.id.guardian_title, true)
                        ?.setText(R.id.guardian, "${guardianName}，${guardianResidentId}")
                }
                if (drugInfoList.isNullOrEmpty()) {
                    helper?.setGone(R.id.medicine, false)
                        ?.setGone(R.id.medicine_title, false)
                } else {
                    helper?.setGone(R.id.medicine, true)
                        ?.setGone(R.id.medicine_title, true)
                    // With drugType 1, each drug gets its own line showing name, specification,
                    // quantity and packages. Any other value puts all drugs on one comma-joined
                    // line, with quantity and specification after each name.
                    helper?.setText(
                        R.id.medicine,
                        if (drugType != 1) {
                            drugInfoList?.joinToString("，") {
                                "${it.drugName} ${it.quantity}${it.specification}"
                            }
                        } else {
                            drugInfoList?.joinToString("\n") {
                                "${it.drugName}，${it.specification}，${it.quantity}${it.packages}"
                            }
                        }
                    )
                }
                // The allergy row is always shown, with a fixed placeholder when the history is
                // blank.
                helper?.setText(R.id.allergy, if (allergyHistory.isNullOrBlank()) "无" else allergyHistory)
                if (liverInfo.isNullOrBlank()) {
                    helper?.setGone(R.id.liver, false)
                        ?.setGone(R.id.liver_title, false)
                } else {
                    helper?.setGone(R.id.liver, true)
                        ?.setGone(R.id.liver_title, true)
                        ?.setText(R.id.liver, liverInfo)
                }
                if (kidneyInfo.isNullOrBlank()) {
                    helper?.setGone(R.id.kidney, false)
                        ?.setGone(R.id.kidney_title, false)
                } else {
                    helper?.setGone(R.id.kidney, true)
                        ?.setGone(R.id.kidney_title, true)
                        ?.setText(R.id.kidney, kidneyInfo)
                }
                // A blank value or the one fixed string compared here hides the row, so only other
                // answers are displayed.
                if (pregnancyBreastfeeding.isNullOrBlank() || pregnancyBreastfeeding == "否") {
                    helper?.setGone(R.id.pregnancy_breastfeeding, false)
                        ?.setGone(R.id.pregnancy_breastfeeding_title, false)
                } else {
                    helper?.setGone(R.id.pregnancy_breastfeeding, true)
                        ?.setGone(R.id.pregnancy_breastfeeding_title, true)
                        ?.setText(R.id.pregnancy_breastfeeding, pregnancyBreastfeeding)
                }

            }
            // A patient-card record without patientInfo skips the apply block above, and here its
            // card is kept hidden.
            if (item.patientInfo == null) {
                helper?.setGone(R.id.patient_info, false)
            }
        }
    }

}
