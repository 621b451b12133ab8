/*
 * Binds instant-messaging messages to rows built from one shared item layout in the chat list.
 * convert first resets every part of the row, then picks a renderer. A number under the "type" key
 * of the message's local extension selects a system line, a patient-info card or an inquiry-finish
 * card; otherwise the SDK message type selects a text or image bubble. Bubble renderers share
 * helpers for the time header, alignment and avatar/nick, and these read the remote nick and
 * avatar kept in mNick and mAvatar. The finish card's click handler navigates away, using
 * mActivity as the launch context.
 */
package com.syvolio.telemedicine.ui.inquiry.chat

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cc.shinichi.library.ImagePreview

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.user.record.InquiryDetailNewActivity
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

/**
 * data may be null. mNick and mAvatar describe the remote side and appear only on incoming rows.
 * mActivity is finished or used to launch screens when the finish card is clicked.
 */
class MessageAdapter(
    data: MutableList<IMMessage>?,
    private var mNick: String?,
    private var mAvatar: String?,
    private var mActivity: Activity
) :
    BaseQuickAdapter<IMMessage, BaseViewHolder>(R.layout.item_message, data) {
    /**
     * Values stored under the "type" key of a message's local extension; TYPE_MSG_NORMAL and an
     * absent or unknown value fall through to rendering by the SDK message type.
     */
    companion object {
        const val TYPE_MSG_NORMAL = 0
        const val TYPE_MSG_SYSTEM = 1
        const val TYPE_CARD_PATIENT_INFO = 2
        const val TYPE_CARD_INQUIRY_FINISH = 3
    }

    /**
     * Replaces the remote nick and avatar and rebinds every row, because incoming rows read these
     * fields only when they are bound.
     */
    fun setAvatarAndNick(avatar: String?, nick: String?) {
        mAvatar = avatar
        mNick = nick
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: IMMessage?) {
        if (item == null) return
        // Must run before any renderer: rows are recycled, so each renderer only switches on the
        // views it needs and relies on this reset to hide the rest.
        initMessage(helper)
        val extension = item.localExtension
        val messageType = extension?.get("type") as Int?
        when (messageType) {
            TYPE_MSG_SYSTEM -> initSystemMessage(helper, item)
            TYPE_CARD_PATIENT_INFO ->
                initPatientInfoCard(helper, item)
            TYPE_CARD_INQUIRY_FINISH ->
                initInquiryFinishCard(helper, item)
            else -> when (item.msgType) {
                MsgTypeEnum.text -> initTextMessage(helper, item)
                MsgTypeEnum.image -> initImageMessage(helper, item)
                else -> {}
            }
        }
    }

    /**
     * setGone(id, false) removes a view from layout, while setVisible(id, false) only makes the
     * avatars invisible so they keep their space; message_wrapper is the one view left shown by
     * default.
     */
    private fun initMessage(helper: BaseViewHolder) {
        helper.setGone(R.id.time, false)
        helper.setVisible(R.id.avatar_remote, false)
        helper.setVisible(R.id.avatar_local, false)
        helper.setGone(R.id.nick_remote, false)
        helper.setGone(R.id.message_wrapper, true)
        helper.setGone(R.id.text_wrapper, false)
        helper.setGone(R.id.text_hint, false)
        helper.setGone(R.id.image, false)
        helper.setGone(R.id.patient_info, false)
        helper.setGone(R.id.inquiry_finish, false)
        helper.setGone(R.id.system_wrapper, false)
        helper.setGone(R.id.system_message, false)
    }

    /**
     * Shows the time header on the first row, and on later rows only when more than one minute
     * passed since the previous row's message. For example, 12:00:00 then 12:01:30 (90 s) shows
     * it, and 12:00:00 then 12:00:40 keeps it hidden. A missing previous item counts as time 0, so
     * the header shows; the text is set even while hidden.
     */
    private fun initMessageTime(helper: BaseViewHolder, item: IMMessage) {
        if (helper.adapterPosition == 0) {
            helper.setGone(R.id.time, true)
        }
        if (helper.adapterPosition > 0) {
            val previousTime = mData?.get(helper.adapterPosition - 1)?.time ?: 0L
            if (item.time - previousTime > TimeUnit.MINUTES.toMillis(1)) {
                helper.setGone(R.id.time, true)
            }
        }
        helper.setText(R.id.time, DateUtil.formatDate(item.time))
    }

    /**
     * Incoming messages align to the start, outgoing ones to the end, and any other direction to
     * the center.
     */
    private fun initMessageDirection(helper: BaseViewHolder, item: IMMessage) {
        val wrapper = helper.getView<RelativeLayout>(R.id.message_wrapper)
        wrapper?.gravity = when (item.direct) {
            MsgDirectionEnum.In -> Gravity.START
            MsgDirectionEnum.Out -> Gravity.END
            else -> Gravity.CENTER
        }
    }

    /**
     * Incoming rows show the remote avatar, with the nick only when mNick is non-null and the
     * image only when mAvatar is non-null; outgoing rows show only the local avatar. Any other
     * direction leaves both avatars invisible from the reset.
     */
    private fun initAvatarAndNick(helper: BaseViewHolder, item: IMMessage) {
        if (item.direct == MsgDirectionEnum.In) {
            helper.setVisible(R.id.avatar_remote, true)
            helper.setVisible(R.id.avatar_local, false)
            mNick?.let {
                helper.setGone(R.id.nick_remote, true)
                helper.setText(R.id.nick_remote, it)
            }
            mAvatar?.let {
                helper.getView<ImageView>(R.id.avatar_remote)
                    .loadCircleImage(it, R.drawable.img_home_avatar_placeholder)
            }
        } else if (item.direct == MsgDirectionEnum.Out) {
            helper.setVisible(R.id.avatar_remote, false)
            helper.setVisible(R.id.avatar_local, true)
        }
    }

    private fun initTextMessage(helper: BaseViewHolder, item: IMMessage) {
        helper.setGone(R.id.message_wrapper, true)
        helper.setGone(R.id.text_wrapper, true)
        initMessageTime(helper, item)
        initMessageDirection(helper, item)
        initAvatarAndNick(helper, item)
        val content = item.content ?: ""
        val extension = item.localExtension
        // Optional extras from the local extension: a hint line under the text, and a highlight
        // flag that only changes the hint colour on incoming messages.
        val hint = extension?.get("hint") as String? ?: ""
        val highlight = extension?.get("highlight") as Boolean? ?: false
        if (item.direct == MsgDirectionEnum.In) {
            helper.setBackgroundRes(R.id.text_wrapper, R.drawable.mdt_bg_message_remote)
            helper.setTextColor(R.id.text_content, mContext.resColor(R.color.mdt_text_body))
            helper.setTextColor(R.id.text_hint, if (highlight) mContext.resColor(R.color.mdt_accent_orange) else mContext.resColor(R.color.mdt_text_body_weak_2))

        } else if (item.direct == MsgDirectionEnum.Out) {
            helper.setBackgroundRes(R.id.text_wrapper, R.drawable.mdt_bg_message_local)
            helper.setTextColor(R.id.text_content, mContext.resColor(R.color.mdt_on_primary))
            helper.setTextColor(R.id.text_hint, mContext.resColor(R.color.mdt_on_primary))
        }

        // Text starting with the finish prefix is replaced on the message object itself, so the
        // stored item keeps the replacement text for later bindings.
        if (content.startsWith(mContext.getString(R.string.chat_finish_msg_prefix))) {
            item.content = mContext.getString(R.string.chat_finish_msg_replace)
        }
        // The hint row is shown only for a non-blank hint.
        helper.setGone(R.id.text_hint, hint.isNotBlank())
        helper.setText(R.id.text_hint, hint)
        helper.setText(R.id.text_content, item.content)
    }

    private fun initImageMessage(helper: BaseViewHolder, item: IMMessage) {
        helper.setGone(R.id.message_wrapper, true)
        helper.setGone(R.id.image, true)
        initMessageTime(helper, item)
        initMessageDirection(helper, item)
        initAvatarAndNick(helper, item)
        val imageView = helper.getView<ImageView>(R.id.image)
        imageView?.let {
            val attachment = item.attachment as ImageAttachment
            // Prefers the remote url and falls back to the local path when the url is null; the
            // same path feeds the full-screen preview.
            val path = attachment.url ?: attachment.path
            it.loadRoundImage(path, 5, 0, false)
            it.setOnClickListener {
                // The preview closes by dragging or by its close button, not by a tap, and hides
                // the download button.
                ImagePreview.getInstance()
                    .setContext(mContext)
                    .setImage(path)
                    .setShowCloseButton(true)
                    .setShowDownButton(false)
                    .setEnableClickClose(false)
                    .setEnableDragClose(true)
                    .setEnableUpDragClose(true)
                    .start()
            }
        }
    }

    /**
     * The card's content comes from InquiryRepository's current patient and medicine data, not
     * from the message, so every patient card shows the same values.
     */
    private fun initPatientInfoCard(helper: BaseViewHolder, item: IMMessage) {
        helper.setGone(R.id.message_wrapper, true)
        helper.setGone(R.id.patient_info, true)
        initMessageTime(helper, item)
        initMessageDirection(helper, item)
        initAvatarAndNick(helper, item)
        // Joins the name, a gender label (1 selects the first label, anything else the second) and
        // the age in years, with full-width commas; when the age is 0 or less, months are shown
        // instead.
        val name = "${InquiryRepository.getPatientName()}，${if (InquiryRepository.getPatientGender() == 1) "男" else "女"}，${if (InquiryRepository.getPatientAge() > 0) "${InquiryRepository.getPatientAge()}岁" else "${InquiryRepository.getPatientMonth()}个月"}"
        // Chinese-department items form one line joined by full-width commas, each as name, amount
        // and unit, with the amount trimmed by formatChineseAmount. Otherwise each western item
        // gets its own line as name, spec, amount and packages. ERP departments show
        // erpMapSumAmount instead of amount.
        val medicine = if (InquiryRepository.isChineseDepartment()) {
            InquiryRepository.erpBindMedicineConsolidation()
                .joinToString("，") {
                    val chinese = it.chinese
                    "${chinese.name} ${formatChineseAmount(if (InquiryRepository.isErpDepartment()) chinese.erpMapSumAmount else chinese.amount)}${chinese.unit}"
                }
        } else {
            InquiryRepository.erpBindMedicineConsolidation()
                .joinToString("\n") {
                    val western = it.western
                    "${western.name}，${western.spec}，${if (InquiryRepository.isErpDepartment()) western.erpMapSumAmount else western.amount}${western.packages}"
                }
        }
        // An allergy flag of 1 shows the recorded history; any other flag shows a fixed negative
        // text.
        val allergy = if (InquiryRepository.getAllergyFlag() == 1) InquiryRepository.getAllergyHistory() else "否"
        helper.getView<View>(R.id.patient_info).apply {
            findViewById<TextView>(R.id.medicine).text = medicine
            findViewById<TextView>(R.id.name).text = name
            findViewById<TextView>(R.id.allergy).text = allergy
        }
    }

    private fun initInquiryFinishCard(helper: BaseViewHolder, item: IMMessage) {
        // Null when the key is missing or not an Int; 0 and 1 set the title and prompt, and other
        // values leave the texts as they are.
        val complete = item.localExtension?.get("complete") as? Int
        Log.i("CHAT_DEBUG", "complete = $complete")
        complete?.let { complete_ ->
            when (complete_) {
                0 -> {
                    helper.setText(R.id.text_title_hy, "问诊结束")
                    helper.setText(R.id.text_content_hy, "点击退出问诊")
                }
                1 -> {
                    helper.setText(R.id.text_title_hy, "问诊完成")
                    helper.setText(R.id.text_content_hy, "点击查看问诊记录")
                }
                else -> {}
            }
        }

        helper.setGone(R.id.message_wrapper, true)
        helper.setGone(R.id.inquiry_finish, true)
        initMessageTime(helper, item)
        initMessageDirection(helper, item)
        initAvatarAndNick(helper, item)
        helper.getView<View>(R.id.inquiry_finish).setOnClickListener {
            // Without a complete value, payFlag 1 on the cached pharmacy routes to the completion
            // screen in a cleared task. That route passes interviewId parsed as an Int (0 if
            // absent) and then finishes this activity. Otherwise it opens the main screen and then
            // the records filter screen, with a DateUtil date string for the pattern yyyy-MM-dd
            // and an empty second argument.
            if (complete == null) {
                val pharmacy = CacheUtil.getPharmacy()
                when {
                    pharmacy?.payFlag == 1 -> {
                        val inquiryId = (item.localExtension?.get("interviewId") as? String)

                        ARouter.getInstance().build(
                            "/jhjk/activity/completion"
                        ).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            .withInt("inquiry_id", inquiryId?.toInt() ?: 0).navigation()
                        mActivity.finish()

                    }
                    else -> {
                        MainActivity.launch(mActivity)
                        InquiryRecordFiltersActivity2.launch(
                            mContext,
                            DateUtil.formatDate("yyyy-MM-dd"),
                            ""
                        )
                    }
                }
            } else {
                // 0 only finishes the chat activity. 1 opens the inquiry detail with the parsed
                // interviewId (0 if absent) and the value 2. Other values do nothing.
                when (complete) {
                    0 -> {
                        mActivity.finish()
                    }

                    1 -> {
                        val inquiryId = (item.localExtension?.get("interviewId") as? String)
                        Log.i("CHAT_DEBUG", "id = ${inquiryId?.toInt()}")
                        InquiryDetailNewActivity.launch(mActivity, inquiryId?.toInt() ?: 0, 2)

                    }
                }
            }
        }
    }

    /**
     * System rows show only the system text, taken from the extension's "content" key rather than
     * the message body; a missing value shows empty text.
     */
    private fun initSystemMessage(helper: BaseViewHolder, item: IMMessage) {
        helper.setGone(R.id.system_wrapper, true)
        val content = item.localExtension?.get("content") as String?
        helper.setGone(R.id.system_message, true)
        helper.setText(R.id.system_message, content ?: "")
    }

    /**
     * Formats with up to three decimals and no grouping. For example, 2.5 gives "2.5", 3.0 gives
     * "3", 1.23456 gives "1.235", 1234.5 gives "1234.5" and 0.5 gives ".5".
     */
    private fun formatChineseAmount(amount: Number): String {
        val df = DecimalFormat()
        df.applyPattern("#.###")
        return df.format(amount)
    }
}
