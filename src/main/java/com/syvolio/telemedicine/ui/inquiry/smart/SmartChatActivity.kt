/*
 * Runs a smart video consultation screen: a remote video stream plays in a TextureView that moves
 * between a full-size area and a floating window, beside a text chat list with an input box. Once
 * camera, microphone and phone-state permissions are granted, the presenter is asked for the
 * inquiry video; the remaining overrides are SmartChatContract.View callbacks the presenter can
 * call, such as initRenders, showNewMessage, updateChatTimer and the closing methods. Closing goes
 * through one pending Runnable on mCloseHandler. When the app is in the background, the close is
 * deferred by setting mAbort, mTimedOut or mFinish, and onResume acts on those flags. mFloat
 * records which area holds the video, and zoomIn and zoomOut animate between the two areas.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.JHJK
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.manager.TrackingMgr
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.CustomDialog
import com.syvolio.telemedicine.ui.dialog.CustomProgressDialog
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.chat.MessageAdapter
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.SysUtil
import com.syvolio.telemedicine.widget.MessageInputView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.SidePattern
import com.lzf.easyfloat.widget.activityfloat.FloatingView
import com.netease.nimlib.sdk.msg.model.IMMessage

import kotlin.math.max

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * Implements the presenter's view contract; mPresenter, mContext, checkPermissions and the
 * parseIntent, initView and initData hooks are inherited from BaseMvpActivity.
 */
class SmartChatActivity : BaseMvpActivity<SmartChatContract.View, SmartChatPresenter>(),
    SmartChatContract.View {

    init {
        mLightStatusBar = true
    }

    companion object {
        const val EXTRA_INQUIRY_ID = "inquiry_id"
        const val EXTRA_VIDEO_ID = "video_id"
        const val EXTRA_PHYSICIAN = "physician"

        /**
         * Starts the screen for one inquiry. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context
         * start it, and FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the task by removing
         * the activities above it. Physician travels as a Serializable extra and is read back in
         * parseIntent.
         */
        fun launch(context: Context, inquiryId: Int, physician: Physician, videoId: Int) {
            val intent = Intent(context, SmartChatActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra(EXTRA_INQUIRY_ID, inquiryId)
                putExtra(EXTRA_PHYSICIAN, physician)
                putExtra(EXTRA_VIDEO_ID, videoId)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Plays the remote stream and captures the local camera onto the two texture views; it is
     * created in initView, so nothing may use it before then.
     */
    private lateinit var mManager: SmartChatManager
    private lateinit var mPhysician: Physician
    /**
     * Moved between v_large_preview and v_floating_preview by the two render helpers, so it is
     * attached to at most one of them at a time.
     */
    private lateinit var mRemoteTextureView: TextureView
    private lateinit var mLocalTextureView: TextureView
    private lateinit var mMessageAdapter: MessageAdapter

    /**
     * Both ids read as 0 when the extra is missing from the intent.
     */
    private var mInquiryId: Int = 0
    private var mVideoId: Int = 0

    /**
     * Chat layout size in pixels, filled on window focus. They stay 0 until then, so a zoom run
     * before that would animate towards zero size.
     */
    private var mScreenW = 0f
    private var mScreenH = 0f
    /**
     * mFloat is true while the video sits in the floating window; mVideo is true from the remote
     * stream's onPrepare until its onCompletion.
     */
    private var mFloat = false
    private var mVideo = false

    private var mDialog: BasePopupView? = null
    /**
     * Holds the single pending close action. cancelClose removes it before a new one is built, so
     * only the latest delayed close can run.
     */
    private var mCloseRunnable: Runnable? = null
    private var mCloseHandler: Handler? = null
    /**
     * Deferred-close flags read by onResume. mAbort leads back to main only if video was playing,
     * mTimedOut leads back to main, and mFinish opens the completion screen.
     */
    private var mAbort = false
    private var mFinish = false
    private var mTimedOut = false

    override fun createPresenter(): SmartChatPresenter = SmartChatPresenter()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_chat_smart

    /**
     * A missing inquiry id reads as 0 and finishes the activity.
     */
    override fun parseIntent() {
        mInquiryId = intent.getIntExtra(EXTRA_INQUIRY_ID, 0)
        mVideoId = intent.getIntExtra(EXTRA_VIDEO_ID, 0)
        mPhysician = intent.getSerializableExtra(EXTRA_PHYSICIAN) as Physician
        if (mInquiryId == 0) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val rootView = findViewById<View>(android.R.id.content)
        AndroidBug5497Workaround.assistActivity(rootView)
        // Created on the main thread, so posted close runnables run there. It is set to null in
        // onDestroy, after which the ?. posts are skipped.
        mCloseHandler = Handler()

        mRemoteTextureView = findViewById(R.id.v_large_preview_texture)
        mLocalTextureView = findViewById(R.id.v_small_preview)
        mManager = SmartChatManager(this, mRemoteTextureView, mLocalTextureView)

        // easy float
        findViewById<FloatingView>(R.id.v_floating_layout).floatConfig =
            FloatConfig(sidePattern = SidePattern.RESULT_HORIZONTAL)
        // Tapping the floating window enlarges the video. If the keyboard is up, it is hidden
        // first and the zoom waits 300 ms.
        findViewById<FrameLayout>(R.id.v_floating_preview).setOnClickListener {
            if (KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                findViewById<MessageInputView>(R.id.v_message_input).hideSoftInput()
                it.postDelayed({
                    zoomIn()
                }, 300)
                return@setOnClickListener
            }
            zoomIn()
        }
        // The empty listener makes this view consume taps, so they do not reach the views below
        // it.
        findViewById<View>(R.id.v_btn_interceptor).setOnClickListener { }
        findViewById<ImageView>(R.id.v_btn_zoom).setOnClickListener { zoomOut() }

        // list
        val messages = ArrayList<IMMessage>()
        // Starts with an empty list; messages are appended later through showNewMessage and
        // showNewMessages.
        mMessageAdapter = MessageAdapter(messages, null, null, this)
        findViewById<RecyclerView>(R.id.v_message_list).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mMessageAdapter
            // Hides the keyboard when a touch starts on the list. Returning false leaves scrolling
            // and item touches to the RecyclerView.
            this.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    this@SmartChatActivity.findViewById<MessageInputView>(R.id.v_message_input).hideSoftInput()
                }
                false
            }
        }
        // input
        findViewById<MessageInputView>(R.id.v_message_input)
            .setOnCommitListener { content ->
                mPresenter.sendTextMessage(mInquiryId, mPhysician.id, content, 2)
            }
        // Keeps the latest message in view whenever the keyboard opens or closes. On opening, it
        // also resets the floating window's vertical translation to 0.
        KeyboardVisibilityEvent.setEventListener(this) { isOpen ->
            scrollMessagesToBottom()
            if (isOpen) {
                findViewById<FloatingView>(R.id.v_floating_layout).translationY = 0f
            }
        }
        // cover
        findViewById<ConstraintLayout>(R.id.v_large_preview_layout).visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // The consultation starts only after all three permissions are granted. Denial is tracked
        // as NO_PERMISSION and leads back to the main screen.
        checkPermissions(
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ),
            "电话、相机、麦克风",
            "需要您的电话、相机、麦克风授权，用于提供医生问诊咨询视频对话的功能服务。",
            onGranted = {
                updatePhysicianInfo(mPhysician)
                mPresenter.requestInquiryVideo(mInquiryId, mPhysician.id, mVideoId)
            },
            onDenied = {
                TrackingMgr.smartVideoError(
                    TrackingMgr.SmartVideoError.NO_PERMISSION, null,
                    CacheUtil.getPharmacy()?.pharmacyId, mPhysician.id, mInquiryId, mVideoId
                )
                goBackMainActivity()
            }
        )
    }

    /**
     * Runs again each time focus returns, so the sizes follow the current layout. The floating
     * window is 39% by 26% of the width, a 3:2 box; on a 1080 px wide layout that is 421 by 280 px
     * after truncation.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mScreenW = findViewById<ConstraintLayout>(R.id.v_chat_layout).width.toFloat()
            mScreenH = findViewById<ConstraintLayout>(R.id.v_chat_layout).height.toFloat()

            findViewById<FrameLayout>(R.id.v_floating_preview).layoutParams.width =
                (mScreenW * 0.39f).toInt()
            findViewById<FrameLayout>(R.id.v_floating_preview).layoutParams.height =
                (mScreenW * 0.26f).toInt()
            findViewById<FrameLayout>(R.id.v_floating_preview).requestLayout()
        }
    }

    /**
     * Back never leaves directly. At full size it shrinks the video into the floating window; when
     * already floating, it only shows a hint dialog.
     */
    override fun onBackPressed() {
        if (mFloat) {
            XPopup.Builder(this)
                .asCustom(
                    MdtCenterDialog.Builder(this)
                        .setMessage(R.string.chat_abort_hint2)
                        .setPositiveButton(R.string.dialog_btn_positive, null).build()
                ).show()
            return
        }
        zoomOut()
    }

    ///////////////////////////////////////////////////////
    // 基本视图操作
    ///////////////////////////////////////////////////////
    private var mAnim: ValueAnimator? = null
    /**
     * Shows the physician's name and avatar on the waiting cover. The avatar moves up 20 dp and
     * back, one second each way, repeating until mAnim is cancelled when the cover fade ends or in
     * onDestroy.
     */
    override fun updatePhysicianInfo(physician: Physician) {
        findViewById<TextView>(R.id.v_toolbar_title).text =
            getString(R.string.chat_title, physician.name)
        findViewById<ImageView>(R.id.v_large_preview_avatar).apply {
            visibility = View.VISIBLE
            loadRoundImage(physician.avatar, 12)

            val anim =
                ObjectAnimator.ofFloat(this, "translationY", 0f, -fdp(20f)).apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    repeatMode = ValueAnimator.REVERSE
                    repeatCount = ValueAnimator.INFINITE
                    duration = 1000
                }
            anim.start()
            mAnim = anim
        }
        mMessageAdapter.setAvatarAndNick(physician.avatar, null)
    }

    override fun updateChatTimer(time: String) {
        findViewById<TextView>(R.id.v_chat_timer).text = time
    }

    override fun clearMessageInput() {
        findViewById<MessageInputView>(R.id.v_message_input).clearInput()
    }

    /**
     * For an empty list, itemCount - 1 is -1, so max clamps the position to 0.
     */
    override fun scrollMessagesToBottom() {
        findViewById<RecyclerView>(R.id.v_message_list).apply {
            scrollToPosition(max(mMessageAdapter.itemCount - 1, 0))
        }
    }

    override fun showNewMessage(message: IMMessage) {
        mMessageAdapter.addData(message)
        scrollMessagesToBottom()
    }

    override fun showNewMessages(messages: List<IMMessage>) {
        mMessageAdapter.addData(messages)
        scrollMessagesToBottom()
    }

    override fun gotoLoginActivity() {
        JHJK.gotoLoginActivity()
        finish()
    }

    /**
     * Opens the completion screen, either after delay through mCloseHandler or at once when delay
     * is 0 or less. In both paths, if the app is in the background, only mFinish is set, and
     * onResume navigates when the user returns.
     */
    override fun gotoCompletionActivity(delay: Long) {
        cancelClose()
        mCloseRunnable = Runnable {
            if (SysUtil.isAppBackground(mContext)) {
                mFinish = true
            } else {
                ARouter.getInstance().build("/jhjk/activity/completion").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt(EXTRA_INQUIRY_ID, mInquiryId).navigation()
                finish()
            }
        }
        if (delay > 0) {
            // mCloseRunnable was assigned just above, so the !! holds here.
            mCloseHandler?.postDelayed(mCloseRunnable!!, delay)
        } else {
            if (SysUtil.isAppBackground(mContext)) {
                mFinish = true
            } else {
                ARouter.getInstance().build("/jhjk/activity/completion").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .withInt(EXTRA_INQUIRY_ID, mInquiryId).navigation()
                finish()
            }
        }
    }

    /**
     * Returns to the main screen, at once or after delay. Only the delayed path tracks a TIME_OUT
     * event with the current download percentage. When backgrounded, the delayed path also sets
     * mTimedOut, so onResume goes back even without active video.
     */
    override fun goBackMainActivity(delay: Long) {
        cancelClose()
        mCloseRunnable = Runnable {
            if (SysUtil.isAppBackground(mContext)) {
                mAbort = true
                mTimedOut = true
            } else {
                TrackingMgr.smartVideoError(
                    TrackingMgr.SmartVideoError.TIME_OUT,
                    "下载进度：" + findViewById<ProgressBar>(R.id.v_progress).progress + "%",
                    CacheUtil.getPharmacy()?.pharmacyId,
                    mPhysician.id,
                    mInquiryId,
                    mVideoId
                )
                finish()
                MainActivity.launch(this)
            }
        }
        if (delay > 0) {
            mCloseHandler?.postDelayed(mCloseRunnable!!, delay)
        } else {
            if (SysUtil.isAppBackground(mContext)) {
                mAbort = true
            } else {
                finish()
                MainActivity.launch(this)
            }
        }
    }

    override fun cancelClose() {
        if (mCloseRunnable != null) {
            mCloseHandler?.removeCallbacks(mCloseRunnable!!)
        }
    }

    /**
     * Checks run in this order and stop at the first match: an abort while video is live is
     * tracked as SWITCH_BACKGROUND and goes back, then a deferred timeout, then a deferred
     * completion.
     */
    override fun onResume() {
        super.onResume()
        if (mVideo && mAbort) {
            TrackingMgr.smartVideoError(
                TrackingMgr.SmartVideoError.SWITCH_BACKGROUND,
                null,
                CacheUtil.getPharmacy()?.pharmacyId,
                mPhysician.id,
                mInquiryId,
                mVideoId
            )
            goBackMainActivity()
            return
        }
        if (mTimedOut) {
            mTimedOut = false
            goBackMainActivity()
            return
        }
        if (mFinish) {
            gotoCompletionActivity()
        }
    }

    /**
     * Every pause stops both streams and sets mAbort, so resuming while mVideo is still true ends
     * the session through onResume.
     */
    override fun onPause() {
        mManager.stopLocal { goBackMainActivity() }
        mManager.stopRemote()
        mAbort = true
        super.onPause()
    }

    /**
     * Drops any pending close and nulls the handler, so later delayed closes are not posted. It
     * also stops the avatar animation.
     */
    override fun onDestroy() {
        cancelClose()
        mCloseHandler = null
        mAnim?.cancel()
        super.onDestroy()
    }

    ///////////////////////////////////////////////////////
    // 进度显示
    ///////////////////////////////////////////////////////
    override fun showUploadProgress() {
        // Dismisses any dialog still open first, so repeated calls do not stack popups. The new
        // dialog cannot be closed by back or by an outside tap.
        dismissUploadProgress()

        mDialog = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CustomProgressDialog(this).also {
                    it.setProgressStyle(0)
                    it.setMessage("录像视频上传中...")
                }
            ).show()
    }

    override fun dismissUploadProgress() {
        // Dismisses after 500 ms; mDialog keeps its reference afterwards.
        mDialog?.delayDismiss(500)
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    ///////////////////////////////////////////////////////
    // 视频操控
    ///////////////////////////////////////////////////////
    override fun initRenders() {
        // Places the remote view where the video should currently be, according to mFloat. It then
        // fades that area's cover from opaque to clear over 800 ms.
        val cover: View
        if (mFloat) {
            remoteRenderIntoFloat()
            cover = findViewById(R.id.v_floating_preview_cover)
        } else {
            remoteRenderIntoLarge()
            cover = findViewById(R.id.v_large_preview_cover)
        }
        val anim = ObjectAnimator.ofFloat(cover, "alpha", 1f, 0f).apply {
            duration = 800
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                }

                // Hides both covers, the avatar and the hint, and reveals the timer. mAnim is the
                // avatar animation started in updatePhysicianInfo.
                override fun onAnimationEnd(animation: Animator) {
                    mAnim?.cancel()

                    findViewById<ConstraintLayout>(R.id.v_large_preview_cover).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.v_large_preview_avatar).visibility = View.GONE
                    findViewById<TextView>(R.id.v_large_preview_hint).visibility = View.GONE

                    findViewById<TextView>(R.id.v_floating_preview_cover).visibility =
                        View.GONE

                    findViewById<TextView>(R.id.v_chat_timer).visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }
        anim.start()
        // The callbacks given to setupLocal and startLocal both lead to handleVideo. The local
        // camera starts only after the remote stream reports onPrepare.
        mManager.setupLocal {
            handleVideo(anim)
        }
        mManager.setupRemote()
        // onCompletion clears mVideo, drops any pending close, shows the reconnect cover and asks
        // the presenter to complete the inquiry. onFailure tracks PLAY_VIDEO and goes back to
        // main.
        mManager.startRemote(onPrepare = {
            mVideo = true
            mManager.startLocal {
                handleVideo(anim)
            }
        }, onCompletion = {
            mVideo = false
            // 视频连接中断
            cancelClose()
            showReconnect()
            mPresenter.completeInquiry(mInquiryId, mPhysician.id)
        }, onFailure = {
            TrackingMgr.smartVideoError(
                TrackingMgr.SmartVideoError.PLAY_VIDEO, null,
                CacheUtil.getPharmacy()?.pharmacyId, mPhysician.id, mInquiryId, mVideoId
            )
            goBackMainActivity()
        })
    }

    /**
     * Treats a local-camera callback as a fault. It tracks RECORD_VIDEO, stops the remote stream,
     * shows the reconnect cover, drops any pending close, and shows a dialog whose only exit is
     * its button, which goes back to main.
     */
    private fun handleVideo(anim: ObjectAnimator) {
        TrackingMgr.smartVideoError(
            TrackingMgr.SmartVideoError.RECORD_VIDEO, null,
            CacheUtil.getPharmacy()?.pharmacyId, mPhysician.id, mInquiryId, mVideoId
        )
        // Cancelling the fade also fires its onAnimationEnd, which hides the covers. showReconnect
        // runs after this so its covers stay visible.
        anim.cancel()
        mManager.stopRemote()
        showReconnect()
        cancelClose()
        // The activity title is reused as the dialog title.
        val title = this.title
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(
                CustomDialog.Builder(this)
                    .setTitle(title)
                    .setMessage("摄像头异常，请检查后再试！")
                    .setPositiveButton("关闭退出") {
                        goBackMainActivity()
                    }.build()
            ).show()
    }

    /**
     * Resets both covers to fully opaque, because a finished or cancelled fade leaves alpha at 0
     * or partway. It also hides the timer and the local preview.
     */
    override fun showReconnect() {
        findViewById<ConstraintLayout>(R.id.v_large_preview_cover).visibility =
            View.VISIBLE
        findViewById<ConstraintLayout>(R.id.v_large_preview_cover).alpha = 1.0f
        findViewById<TextView>(R.id.v_large_preview_hint).visibility = View.VISIBLE
        findViewById<TextView>(R.id.v_large_preview_hint).text =
            getString(R.string.chat_reconnecting)

        findViewById<TextView>(R.id.v_floating_preview_cover).visibility =
            View.VISIBLE
        findViewById<TextView>(R.id.v_floating_preview_cover).alpha = 1.0f
        findViewById<TextView>(R.id.v_floating_preview_cover).text =
            getString(R.string.chat_reconnecting_short)

        findViewById<TextView>(R.id.v_chat_timer).visibility = View.GONE
        findViewById<FrameLayout>(R.id.v_small_preview_layout).visibility = View.GONE
    }

    /**
     * A View can have only one parent, so the remote view is detached from its current parent
     * before being added. Index 0 places it beneath the window's other children.
     */
    private fun remoteRenderIntoFloat() {
        if (mRemoteTextureView.parent != null) {
            (mRemoteTextureView.parent as ViewGroup).removeView(mRemoteTextureView)
        }
        findViewById<FrameLayout>(R.id.v_floating_preview).addView(
            mRemoteTextureView, 0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        findViewById<FrameLayout>(R.id.v_floating_preview).visibility = View.VISIBLE
    }

    /**
     * Detaches the view in the same way as the float variant, but here it is appended after the
     * existing children.
     */
    private fun remoteRenderIntoLarge() {
        if (mRemoteTextureView.parent != null) {
            (mRemoteTextureView.parent as ViewGroup).removeView(mRemoteTextureView)
        }
        findViewById<FrameLayout>(R.id.v_large_preview).addView(
            mRemoteTextureView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        findViewById<FrameLayout>(R.id.v_large_preview).visibility = View.VISIBLE
    }

    override fun showErrorToast(msg: String) {
        // Posts to the UI thread, so this can be called from a background thread.
        runOnUiThread { showToast(this, msg) }
    }

    override fun showDownloadProgress(cur: Long, total: Long) {
        // Multiplies before dividing in Long arithmetic, so small ratios are not lost: 512 of 2048
        // gives 51200 / 2048 = 25.
        findViewById<ProgressBar>(R.id.v_progress).progress = (cur * 100 / total).toInt()
    }

    /**
     * The optional error detail goes into a small secondary TextView under the hint; a null err
     * leaves it empty. The close button dismisses any upload progress before going back.
     */
    override fun showErrorDialog(title: String, hint: String, err: String?) {
        val tips = TextView(this).also {
            it.text = err
            it.textSize = 12f
            it.setPadding(0, dp(4), 0, dp(4))
            it.setTextColor(ContextCompat.getColor(this, R.color.mdt_text_body_weak_2))
        }
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(hint)
                    .setView(tips)
                    .setPositiveButton("关闭退出") {
                        dismissUploadProgress()
                        goBackMainActivity()
                    }.build()
            ).show()
    }

    ///////////////////////////////////////////////////////
    // 视图放大缩小
    ///////////////////////////////////////////////////////
    private fun zoomIn() {
        // Animates the large layout from the floating window's size and screen position up to the
        // full layout, using the sizes measured in onWindowFocusChanged.
        mFloat = false

        // 重置大屏幕布局为填充父布局
        remoteRenderIntoLarge()
        findViewById<ConstraintLayout>(R.id.v_large_preview_layout).visibility = View.VISIBLE

        // 设置初始大小即是小屏幕大小
        val location = IntArray(2)
        // The floating window's screen coordinates become the starting translation, so the large
        // layout appears to grow out of it.
        findViewById<FrameLayout>(R.id.v_floating_preview).getLocationOnScreen(location)
        val largeTextView = findViewById<ConstraintLayout>(R.id.v_large_preview_layout)

        val bigTrueWidthAnim = ObjectAnimator.ofFloat(
            ViewWrapper(largeTextView),
            "trueWidth", mScreenW * 0.39f, mScreenW
        )
        val bigTrueHeightAnim = ObjectAnimator.ofFloat(
            ViewWrapper(largeTextView),
            "trueHeight", mScreenW * 0.26f, mScreenH
        )
        val bigTransXAnim = ObjectAnimator
            .ofFloat(largeTextView, "translationX", location[0].toFloat(), 0.0f)
        val bigTransYAnim = ObjectAnimator
            .ofFloat(largeTextView, "translationY", location[1].toFloat(), 0.0f)
        AnimatorSet().apply {
            playTogether(
                bigTrueWidthAnim, bigTrueHeightAnim,
                bigTransXAnim, bigTransYAnim
            )
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                // When video is live, the timer and local preview return; otherwise the waiting
                // avatar and hint are shown again.
                override fun onAnimationEnd(animation: Animator) {
                    findViewById<ImageView>(R.id.v_btn_zoom).visibility = View.VISIBLE
                    if (mVideo) {
                        findViewById<TextView>(R.id.v_chat_timer).visibility = View.VISIBLE
                        findViewById<FrameLayout>(R.id.v_small_preview_layout).visibility =
                            View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.v_large_preview_avatar).visibility =
                            View.VISIBLE
                        findViewById<TextView>(R.id.v_large_preview_hint).visibility =
                            View.VISIBLE
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * Reverses zoomIn. The large layout shrinks onto the floating window's position and size, and
     * only at the end does the remote view move into the floating window and the large layout
     * hide. Overlays are hidden first so they do not show while the layout shrinks.
     */
    private fun zoomOut() {
        mFloat = true

        findViewById<ImageView>(R.id.v_btn_zoom).visibility = View.GONE
        findViewById<TextView>(R.id.v_chat_timer).visibility = View.GONE
        findViewById<FrameLayout>(R.id.v_small_preview_layout).visibility = View.GONE
        findViewById<ImageView>(R.id.v_large_preview_avatar).visibility = View.GONE
        findViewById<TextView>(R.id.v_large_preview_hint).visibility = View.GONE

        val location = IntArray(2)
        findViewById<FrameLayout>(R.id.v_floating_preview).getLocationOnScreen(location)
        val largeTextView = findViewById<ConstraintLayout>(R.id.v_large_preview_layout)
        val bigTrueWidthAnim = ObjectAnimator
            .ofFloat(ViewWrapper(largeTextView), "trueWidth", mScreenW, mScreenW * 0.39f)
        val bigTrueHeightAnim = ObjectAnimator
            .ofFloat(ViewWrapper(largeTextView), "trueHeight", mScreenH, mScreenW * 0.26f)
        val bigTransXAnim = ObjectAnimator
            .ofFloat(largeTextView, "translationX", 0.0f, location[0].toFloat())
        val bigTransYAnim = ObjectAnimator
            .ofFloat(largeTextView, "translationY", 0.0f, location[1].toFloat())
        AnimatorSet().apply {
            playTogether(
                bigTrueWidthAnim, bigTrueHeightAnim,
                bigTransXAnim, bigTransYAnim
            )
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    remoteRenderIntoFloat()
                    findViewById<ConstraintLayout>(R.id.v_large_preview_layout).visibility =
                        View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }
}
