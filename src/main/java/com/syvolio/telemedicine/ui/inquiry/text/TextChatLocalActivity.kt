/*
 * Shows a local chronic-disease inquiry chat screen by reading a ChronicDiseaseInquiry and an
 * image path list from the launching intent. initData hands both to TextChatLocalPresenter, and
 * the screen then renders what the presenter pushes back through TextChatLocalContract.View. The
 * message list keeps a welcome card as its header and scrolls to its last item on each layout
 * change or new batch of messages. Showing or hiding the input box animates the list's bottom
 * padding over 300 ms, so the last message stays clear of the box. Back press finishes at once
 * after the presenter reports pOperated; otherwise it asks before calling exitInquiry.
 */
package com.syvolio.telemedicine.ui.inquiry.text

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ImageView
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ChronicDiseaseInquiry
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.event.OpenPrescriptionOk
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.chat.MessageAdapter
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.lxj.xpopup.XPopup
import com.netease.nimlib.sdk.msg.model.IMMessage
import kotlinx.android.synthetic.main.activity_inquiry_chat_text_local.*
import org.greenrobot.eventbus.EventBus

class TextChatLocalActivity :
    BaseMvpActivity<TextChatLocalContract.View, TextChatLocalPresenter>(),
    TextChatLocalContract.View {
    /**
     * Created on first access inside initView, once the activity instance exists.
     */
    private val mMessageAdapter by lazy { MessageAdapter(null, null, null, this) }

    var mData: ChronicDiseaseInquiry? = null
    var mImage: ArrayList<String>? = null

    /**
     * Set at construction, before any lifecycle callback of the base activity runs.
     */
    init {
        mLightStatusBar = true
    }

    override fun createPresenter(): TextChatLocalPresenter = TextChatLocalPresenter()

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_chat_text_local
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        // Either extra may be missing; mData is then null, the toolbar name falls back to an empty
        // string, and the nulls are passed on unchanged to the presenter's init.
        mData = intent.getSerializableExtra("ChronicDiseaseInquiry") as ChronicDiseaseInquiry?
        mImage = intent.getStringArrayListExtra("Image")

        Log.i("DEV_LOG", "mData = $mData")
        Log.i("DEV_LOG", "mData = $mImage")

        v_toolbar_name.text = mData?.doctorInfo?.doctorName ?: ""

        // 初始化消息列表
        layoutInflater.inflate(R.layout.item_chat_card_welcome_message, null).run {
            mMessageAdapter.addHeaderView(this)
        }
        v_message_list.adapter = mMessageAdapter

        // Fires whenever the list's bounds change, such as a keyboard resize or the padding
        // animation, so the newest message stays in view.
        v_message_list.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            scrollMessagesToBottom()
        }

        // 关闭按钮
        v_btn_close.setOnClickListener {
            onBackPressed()
        }

        // The button row is hidden after the presenter call and comes back only through
        // showButton.
        text_cancel.setOnClickListener {
            mPresenter.cancelInquiry()
            linear_button.visibility = View.GONE
        }

        text_ok.setOnClickListener {
            // The OpenPrescriptionOk event goes to the default EventBus before the presenter's own
            // openPrescription runs.
            EventBus.getDefault().post(OpenPrescriptionOk())
            mPresenter.openPrescription()
            linear_button.visibility = View.GONE
        }
    }

    /**
     * Relies on mData and mImage having already been read from the intent in initView.
     */
    override fun initData() {
        super.initData()
        mPresenter.init(mData, mImage)

        showMessageInputView()
    }

    override fun onBackPressed() {
        // The presenter's pOperated flag chooses between leaving at once and asking first; only
        // the dialog's positive button reaches exitInquiry.
        if (mPresenter.pOperated) {
            goBackMainActivity()
        } else {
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
    }

    private fun scrollMessagesToBottom() {
        // itemCount includes the header view, so with only the welcome card it is 1 and the target
        // is position 0; coerceAtLeast keeps an empty adapter from giving -1.
        v_message_list.scrollToPosition((mMessageAdapter.itemCount - 1).coerceAtLeast(0))
    }


    override fun refreshPhysicianInfo(physician: Physician) {
        mMessageAdapter.setAvatarAndNick(physician.avatar, "${physician.name} 医生")
    }

    override fun showNewMessages(messages: List<IMMessage>) {
        mMessageAdapter.addData(messages)
        scrollMessagesToBottom()
    }


    override fun goBackMainActivity() {
        finish()
    }

    /**
     * Swaps the text input for the cancel and ok row and makes the close button visible.
     */
    override fun showButton() {
        v_btn_close.visibility = View.VISIBLE
        linear_button.visibility = View.VISIBLE
        hideMessageInputView()
    }

    override fun showMessageInputView() {
        v_message_input.apply {
            // The picture button is hidden, so this screen accepts only typed text.
            findViewById<ImageView>(R.id.v_btn_picture).visibility = View.GONE
            setInputType(InputType.TYPE_CLASS_TEXT)
            setOnCommitListener {
                mPresenter.sendTextMessage(it)
            }
            visibility = View.VISIBLE
            setInputEnable(true)
        }

        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300L
            addUpdateListener {
                (48 + it.animatedFraction * v_message_input.height).toInt().run {
                    with(v_message_list) {
                        setPadding(paddingLeft, paddingTop, paddingRight, this@run)
                    }
                }
            }
        }.start()
    }

    override fun hideMessageInputView() {
        v_message_input.apply {
            visibility = View.GONE
            setInputEnable(false)
            setInputFilter()
            setHint("")
            hideSoftInput()
        }

        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300L
            addUpdateListener {
                (48 + (1 - it.animatedFraction) * v_message_input.height).toInt().run {
                    with(v_message_list) {
                        setPadding(paddingLeft, paddingTop, paddingRight, this@run)
                    }
                }
            }
        }.start()
    }

    override fun clearMessageInput() {
        v_message_input.clearInput()
    }
}
