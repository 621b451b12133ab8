/*
 * Gives the chat screens a message list, an input bar and picture sending. initMessages must run
 * after the content view is set, because the list and the input are looked up by id on each
 * access. After that, subclasses add messages to mMessageAdapter. A picked picture goes from
 * onActivityResult to the subclass's sendPicture. The request code each subclass passes in ties
 * the picker launch to its result.
 */
package com.syvolio.telemedicine.ui.inquiry.chat

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.MotionEvent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.JHJK
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.mvp.IPresenter
import com.syvolio.telemedicine.mvp.IView
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.widget.MessageInputView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * What the video inquiry and the text inquiry share: the message list (v_message_list) and input
 * (v_message_input) with the physician's messages, one picture picked from the gallery or camera
 * under [requestCodeChoose], and leaving to the login or main screen.
 */
abstract class BaseChatActivity<V : IView, P : IPresenter<in V>>(private val requestCodeChoose: Int) :
    BaseMvpActivity<V, P>() {

    init {
        // Set at construction, before any lifecycle method runs.
        mLightStatusBar = true
    }

    /**
     * Starts empty. Subclasses append to it, and markRevoked edits its items in place.
     */
    protected val mMessageAdapter by lazy { MessageAdapter(mutableListOf(), null, null, this) }
    /**
     * A getter, so findViewById runs on every access and needs the content view to be set.
     */
    private val mMessageList: RecyclerView get() = findViewById(R.id.v_message_list)
    private val mMessageInput: MessageInputView get() = findViewById(R.id.v_message_input)

    /** Sends the picked picture. */
    protected abstract fun sendPicture(path: String)

    protected fun initMessages(onCommit: (String) -> Unit) {
        mMessageList.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mMessageAdapter
            // Returning false lets the list still scroll; a touch-down only closes the keyboard.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mMessageInput.hideSoftInput()
                }
                false
            }
        }
        mMessageInput.run {
            setOnCommitListener(onCommit)
            setOnButtonListener {
                // Only the picture button is handled here; other buttons do nothing.
                when (it) {
                    MessageInputView.ButtonEnum.PICTURE -> choosePictureWithPermissions()
                }
            }
        }
    }

    fun scrollMessagesToBottom() {
        // On an empty adapter the position would be -1, so it is raised to 0.
        mMessageList.scrollToPosition((mMessageAdapter.itemCount - 1).coerceAtLeast(0))
    }

    fun clearMessageInput() {
        mMessageInput.clearInput()
    }

    protected fun markRevoked(message: IMMessage) {
        // Finds the message by uuid, rewrites that item's local extension to the revoked notice,
        // and redraws the whole list.
        mMessageAdapter.data.forEach {
            if (message.uuid == it.uuid) {
                it.localExtension = mapOf("type" to 1, "content" to "医生撤回了一条消息")
                mMessageAdapter.notifyDataSetChanged()
            }
        }
    }

    fun goBackMainActivity() {
        finish()
        MainActivity.launch(this)
    }

    fun gotoLoginActivity() {
        // Login is opened before this screen finishes.
        JHJK.gotoLoginActivity()
        finish()
    }

    private fun choosePictureWithPermissions() {
        // The gallery opens only from the callback of this permission check.
        checkPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传患者病历图片的功能服务。",
            { callGallery() }
        )
    }

    private fun callGallery() {
        // One image only, with a camera option. Captured photos are written through this app's
        // fileprovider authority.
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
            .forResult(requestCodeChoose)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled picks are ignored, and only the first returned path is
        // sent.
        if (requestCode == requestCodeChoose && resultCode == Activity.RESULT_OK) {
            val selected = Matisse.obtainPathResult(data)
            if (selected.isNotEmpty()) {
                sendPicture(selected[0])
            }
        }
    }
}
