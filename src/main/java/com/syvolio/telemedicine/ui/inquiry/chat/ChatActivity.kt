/*
 * Runs the physician video inquiry. The remote video switches between a full-size view and a
 * draggable floating window, and it shares the screen with a small local preview and the message
 * chat. The presenter drives the screen through the view callbacks: physician info starts a
 * bobbing avatar, initRenders attaches the video views once the remote side joins, showReconnect
 * covers them again and showCancel reveals hang-up. mFloat and mVideo decide which views each step
 * shows, and zoomIn and zoomOut move the single remote view between its two parents. Both zooms
 * need the screen size measured in onWindowFocusChanged.
 */
package com.syvolio.telemedicine.ui.inquiry.chat

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.ChatCancelReason
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.dialog.SelectChatCancelReasonDialog
import com.syvolio.telemedicine.ui.inquiry.handleKickOut
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.DimenUtil
import com.syvolio.telemedicine.util.SysUtil
import com.lxj.xpopup.XPopup
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.SidePattern
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.video.NERtcVideoView
import com.netease.nimlib.sdk.msg.model.IMMessage

// The physician video room has the same parts as the pharmacist one (large and floating
// previews, local preview, message list and input), so it uses that layout.
import kotlinx.android.synthetic.main.activity_consult_chat.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

/**
 * 视频问诊（路由 /jhjk/activity/chat，参数 inquiry_state）
 */
class ChatActivity : BaseChatActivity<ChatContract.View, ChatPresenter>(REQUEST_CODE_CHOOSE), ChatContract.View {

    companion object {
        const val EXTRA_INQUIRY_STATE = "inquiry_state"
        /**
         * Passed to the base class, so the picture picker's result comes back under this code.
         */
        const val REQUEST_CODE_CHOOSE = 23
    }

    /**
     * Null when the intent holds no InquiryState. The presenter is then not initialised, and the
     * completion screen gets id 0.
     */
    private var mInquiryState: InquiryState? = null
    /**
     * True while the remote video is in the floating window. It decides where initRenders puts the
     * video and what back does.
     */
    private var mFloat = false
    /**
     * True from initRenders until showReconnect. zoomIn shows the timer and the local preview only
     * while it is set.
     */
    private var mVideo = false
    // Set once the presenter allows cancelling (90 s after the inquiry started).
    private var mCancelable = false
    /**
     * Measured when the window gains focus and 0 until then, which both zoom methods check.
     */
    private var mScreenW = 0
    private var mScreenH = 0
    /**
     * Both video views are created once in initView and afterwards only moved between containers.
     */
    private var mRemoteView: NERtcVideoView? = null
    private var mLocalView: NERtcVideoView? = null
    /**
     * The avatar bob, kept so it can be cancelled when the video appears, when physician info
     * arrives again, and on destroy.
     */
    private var mAnim: ValueAnimator? = null

    override fun createPresenter() = ChatPresenter()

    override fun getContentViewResId() = R.layout.activity_consult_chat

    override fun parseIntent() {
        mInquiryState = intent.getSerializableExtra(EXTRA_INQUIRY_STATE) as? InquiryState
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))
        // The physician's name is empty until updatePhysicianInfo fills it in.
        v_toolbar_title.text = getString(R.string.chat_title, "")
        mRemoteView = NERtcVideoView(this)
        mLocalView = NERtcVideoView(this)
        v_floating_layout.setFloatConfig(FloatConfig(sidePattern = SidePattern.RESULT_HORIZONTAL))
        v_floating_preview.setOnClickListener {
            // When the keyboard is open, it is hidden first, and the zoom waits 300 ms for the
            // layout to settle before positions are measured.
            if (KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                v_message_input.hideSoftInput()
                v_floating_preview.postDelayed({ zoomIn() }, 300)
            } else {
                zoomIn()
            }
        }
        // Consumes taps so they don't reach the views beneath.
        v_btn_interceptor.setOnClickListener { }
        v_btn_zoom.setOnClickListener {
            zoomOut()
        }
        // The hang-up button cancels the inquiry; it appears once cancelling is allowed.
        v_btn_hang_up.visibility = View.GONE
        v_btn_hang_up.setOnClickListener {
            // Disabled so that a second tap cannot ask for the reasons again; enableCancelBtn
            // turns it back on.
            it.isEnabled = false
            mPresenter.requestCancelReason()
        }
        initMessages { mPresenter.sendTextMessage(it) }
        // Each keyboard change scrolls to the newest message. Opening the keyboard also resets the
        // floating window's vertical offset to 0.
        KeyboardVisibilityEvent.setEventListener(this) { open ->
            scrollMessagesToBottom()
            if (open) {
                v_floating_layout.translationY = 0f
            }
        }
        // The screen starts with the full-size view while mFloat is false, so the first back press
        // shrinks it.
        v_large_preview_layout.visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        // The presenter is initialised before the permission request and not in its callback.
        mInquiryState?.let { mPresenter.initInquiryState(it) }
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ), "相机、麦克风",
            "需要您的相机、麦克风授权，用于提供医生问诊咨询视频对话、拍摄患者病历图片的功能服务。"
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mScreenW = DimenUtil.getScreenWidth(this)
            // The height leaves out the navigation bar when there is room for one.
            mScreenH = DimenUtil.getScreenHeightReal(this) - DimenUtil.getNavigationBarHeightIfRoom(this)
            // The floating window is 39% by 26% of the screen width.
            v_floating_preview.layoutParams.width = mScreenW * 39 / 100
            // On a 1080 px wide screen this gives 421 by 280 px; integer division drops the
            // fractions.
            v_floating_preview.layoutParams.height = mScreenW * 26 / 100
            v_floating_preview.requestLayout()
        }
    }

    /**
     * While the video is full size, back shrinks it to the floating window; once floating, back
     * only reminds that the inquiry is in progress.
     */
    override fun onBackPressed() {
        if (mFloat) {
            showGoBackHint()
        } else {
            zoomOut()
        }
    }

    override fun onDestroy() {
        // Cancels the endless bob, so it does not keep running against the destroyed views.
        mAnim?.cancel()
        mAnim = null
        super.onDestroy()
    }

    override fun updatePhysicianInfo(physician: Physician) {
        v_toolbar_title.text = getString(R.string.chat_title, physician.name)
        v_large_preview_avatar.visibility = View.VISIBLE
        v_large_preview_avatar.loadRoundImage(physician.avatar, 12f)
        // The avatar bobs until the remote video is shown.
        mAnim?.cancel()
        // Moves the avatar up 12 dp and back, one second each way, repeating until cancelled.
        val dataAnimator = ObjectAnimator.ofFloat(v_large_preview_avatar, "translationY", 0f, -12f.fdp())
        dataAnimator.interpolator = AccelerateDecelerateInterpolator()
        dataAnimator.repeatMode = ValueAnimator.REVERSE
        dataAnimator.repeatCount = ValueAnimator.INFINITE
        dataAnimator.duration = 1_000
        dataAnimator.start()
        mAnim = dataAnimator
        // Sets the physician's avatar on the adapter, with no nickname.
        mMessageAdapter.setAvatarAndNick(physician.avatar, null)
    }

    override fun updateChatTimer(time: String) {
        // Posted to the UI thread, so the timer can be updated from any thread.
        runOnUiThread { v_chat_timer.text = time }
    }

    override fun showCancelReasonDialog(data: List<ChatCancelReason>) {
        // Submitting passes the chosen reason's code to cancelChat.
        XPopup.Builder(this)
            .asCustom(
                SelectChatCancelReasonDialog(this)
                    .setReasons(data)
                    .setSubmitListener { _, reason -> mPresenter.cancelChat(reason.code) }
            )
            .show()
    }

    // Called on every tick once cancelling is allowed, so it must be repeatable.
    override fun showCancel() {
        // The flag is kept even while floating, so zoomIn shows the button when the video returns
        // to full size.
        mCancelable = true
        if (!mFloat) {
            v_btn_hang_up.visibility = View.VISIBLE
        }
    }

    override fun enableCancelBtn() {
        v_btn_hang_up.isEnabled = true
    }

    override fun revokeMessage(message: IMMessage?) {
        // Null messages are ignored.
        message?.let { markRevoked(it) }
    }

    override fun showNewMessage(message: IMMessage?) {
        message ?: return
        mMessageAdapter.addData(message)
        scrollMessagesToBottom()
    }

    override fun showNewMessages(messages: List<IMMessage?>) {
        // Null entries are dropped before adding, and the list scrolls even when nothing was
        // added.
        mMessageAdapter.addData(messages.filterNotNull())
        scrollMessagesToBottom()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun gotoCompletionActivity() {
        // NEW_TASK with CLEAR_TOP and then finish puts the completion screen in place of the chat.
        // The id comes from the first info of the inquiry state, or 0 when there is none.
        ARouter.getInstance().build("/jhjk/activity/completion")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .withInt("inquiry_id", mInquiryState?.infos?.firstOrNull()?.inquiryId ?: 0)
            .navigation()
        finish()
    }

    override fun showGoBackHint() {
        XPopup.Builder(this).asCustom(
            MdtCenterDialog.Builder(this)
                .setMessage(R.string.chat_abort_hint2)
                .setPositiveButton(R.string.dialog_btn_positive, null)
                .build()
        ).show()
    }

    override fun onMsgKickOut(data: WsKickOut) = handleKickOut(data) { mPresenter.kickOut() }

    override fun getVersionName() = SysUtil.getAppVersion(this)

    /**
     * Runs when the remote user with this account joins. It binds both canvases, places the remote
     * view for the current mode and fades out the matching cover.
     */
    override fun initRenders(account: Long) {
        mVideo = true
        mRemoteView?.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
        NERtcEx.getInstance().setupRemoteVideoCanvas(mRemoteView, account)
        // mVideo is already true here, so the local preview is shown unless floating.
        localRenderIntoSmall()
        val cover: View
        if (mFloat) {
            remoteRenderIntoFloat()
            cover = v_floating_preview_cover
        } else {
            remoteRenderIntoLarge()
            cover = v_large_preview_cover
        }
        // The cover fades over 500 ms after a 1 s delay. Then every placeholder is hidden and the
        // timer shown, whichever cover faded.
        val coverAnimator = ObjectAnimator.ofFloat(cover, "alpha", 1f, 0f)
        coverAnimator.duration = 500
        coverAnimator.startDelay = 1_000
        coverAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Stops the avatar bob, since the avatar is hidden from here on.
                mAnim?.cancel()
                v_large_preview_cover.visibility = View.GONE
                v_large_preview_avatar.visibility = View.GONE
                v_large_preview_hint.visibility = View.GONE
                v_floating_preview_cover.visibility = View.GONE
                v_chat_timer.visibility = View.VISIBLE
            }
        })
        coverAnimator.start()
    }

    /**
     * Undoes initRenders. The covers come back opaque with reconnect text, and the timer and local
     * preview hide. mVideo turns false, so later zooms keep them hidden.
     */
    override fun showReconnect() {
        v_large_preview_cover.run {
            visibility = View.VISIBLE
            alpha = 1f
        }
        v_large_preview_hint.run {
            visibility = View.VISIBLE
            text = getString(R.string.chat_reconnecting)
        }
        v_floating_preview_cover.run {
            visibility = View.VISIBLE
            alpha = 1f
            text = getString(R.string.chat_reconnecting_short)
        }
        v_chat_timer.visibility = View.GONE
        v_small_preview_layout.visibility = View.GONE
        mLocalView?.visibility = View.GONE
        mVideo = false
    }

    /**
     * 远程画面放入悬浮窗
     */
    private fun remoteRenderIntoFloat() {
        // The view is detached from its current parent first, because a view that already has a
        // parent cannot be added elsewhere. Index 0 keeps it beneath the floating window's other
        // children.
        mRemoteView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            v_floating_preview.addView(
                it, 0,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            v_floating_preview.visibility = View.VISIBLE
        }
    }

    /**
     * 远程画面放入大画布
     */
    private fun remoteRenderIntoLarge() {
        // The same detach-then-add move as for the floating window, added after the large
        // container's existing children.
        mRemoteView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            v_large_preview.addView(
                it,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            v_large_preview.visibility = View.VISIBLE
        }
    }

    /**
     * 本地画面放入小画布
     */
    private fun localRenderIntoSmall() {
        // Turns on local video and rebinds the local canvas on each call: every initRenders, and
        // every zoom back while video is on.
        NERtcEx.getInstance().enableLocalVideo(true)
        NERtcEx.getInstance().setupLocalVideoCanvas(mLocalView)
        mLocalView?.let {
            v_small_preview_cover.visibility = View.GONE
            (it.parent as? ViewGroup)?.removeView(it)
            v_small_preview.addView(
                it,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // The small layout is brought to the front, and the local surface is set as a media
            // overlay, so it draws over the remote video.
            v_small_preview_layout.bringToFront()
            it.setZOrderMediaOverlay(true)
        }
        // While floating or without video, the view stays attached but hidden.
        if (!mFloat && mVideo) {
            v_small_preview_layout.visibility = View.VISIBLE
            mLocalView?.visibility = View.VISIBLE
        }
    }

    // Offset of the floating window's centre from the full-size view's, inside an 8dp margin.
    private fun getCenterPosition(outLocation: IntArray) {
        // Example: on a 1080 px screen with the window at left 0 and right 421, the x term is
        // (0+421-1080)/2 = -329. That value, less 8 dp, is added to the window's on-screen x.
        v_floating_preview.getLocationOnScreen(outLocation)
        outLocation[0] += (v_floating_preview.left + v_floating_preview.right - mScreenW) / 2 - 8f.dp()
        outLocation[1] += (v_floating_preview.top + v_floating_preview.bottom - mScreenH) / 2 - 8f.dp()
    }

    /**
     * 预览视频放大
     */
    private fun zoomIn() {
        // The screen size is known only after the window first gains focus.
        if (mScreenH == 0) return
        // Set first, so callers during the animation already see the full-size mode.
        mFloat = false
        remoteRenderIntoLarge()
        v_large_preview_layout.visibility = View.VISIBLE
        // The cover is reset to opaque and gets copies of the same four animators, so it grows
        // together with the video.
        v_large_preview_cover.alpha = 1f
        val view: View = mRemoteView as View
        val outLocation = IntArray(2)
        getCenterPosition(outLocation)
        // Starts at the floating window's share of the screen: 0.39 across, and 26% of the width
        // over the height down. For 1080 by 1920 that is 280.8/1920 ≈ 0.146.
        val viewScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.39f, 1f)
        val viewScaleY = ObjectAnimator.ofFloat(view, "scaleY", mScreenW * 0.26f / mScreenH, 1f)
        val viewTranslationX = ObjectAnimator.ofFloat(view, "translationX", outLocation[0].toFloat(), 0f)
        val viewTranslationY = ObjectAnimator.ofFloat(view, "translationY", outLocation[1].toFloat(), 0f)
        // The clone copies the values, and the new target makes the cover follow the same path.
        val backgroundScaleX = viewScaleX.clone().apply { target = v_large_preview_cover }
        val backgroundScaleY = viewScaleY.clone().apply { target = v_large_preview_cover }
        val backgroundTranslationX = viewTranslationX.clone().apply { target = v_large_preview_cover }
        val backgroundTranslationY = viewTranslationY.clone().apply { target = v_large_preview_cover }
        val zoomInAnimator = AnimatorSet()
        zoomInAnimator.playTogether(
            viewScaleX, viewScaleY, viewTranslationX, viewTranslationY,
            backgroundScaleX, backgroundScaleY, backgroundTranslationX, backgroundTranslationY
        )
        zoomInAnimator.duration = 300
        zoomInAnimator.interpolator = DecelerateInterpolator()
        zoomInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The controls come back only after the growth ends, and hang-up only once
                // showCancel has allowed it.
                v_btn_zoom.visibility = View.VISIBLE
                if (mCancelable) {
                    v_btn_hang_up.visibility = View.VISIBLE
                }
                // The local preview is rebound only while video flows, so after showReconnect it
                // stays hidden.
                if (mVideo) {
                    v_chat_timer.visibility = View.VISIBLE
                    localRenderIntoSmall()
                }
            }
        })
        zoomInAnimator.start()
    }

    /**
     * 预览视频缩小
     */
    private fun zoomOut() {
        if (mScreenH == 0) return
        // The remote view moves to the floating window at once. The shrinking effect runs on a
        // separate cover view, not on the video.
        mFloat = true
        remoteRenderIntoFloat()
        v_btn_zoom.visibility = View.GONE
        v_btn_hang_up.visibility = View.GONE
        v_chat_timer.visibility = View.GONE
        v_small_preview_layout.visibility = View.GONE
        mLocalView?.visibility = View.GONE
        v_large_preview_cover.alpha = 0f
        val view: View = v_floating_anim_cover
        val outLocation = IntArray(2)
        getCenterPosition(outLocation)
        val viewScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.39f)
        val viewScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, mScreenW * 0.26f / mScreenH)
        val viewTranslateX = ObjectAnimator.ofFloat(view, "translationX", 0f, outLocation[0].toFloat())
        val viewTranslateY = ObjectAnimator.ofFloat(view, "translationY", 0f, outLocation[1].toFloat())
        // With keyframes 1, 1, 0 the alpha holds for the first half and then fades, so the cover
        // vanishes as it reaches the window.
        val viewAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 0f)
        val zoomOutAnimator = AnimatorSet()
        zoomOutAnimator.playTogether(viewScaleX, viewScaleY, viewTranslateX, viewTranslateY, viewAlpha)
        zoomOutAnimator.duration = 200
        zoomOutAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The large layout is hidden only after the 200 ms shrink, so it stays visible
                // under the moving cover.
                v_large_preview_layout.visibility = View.GONE
            }
        })
        zoomOutAnimator.start()
    }

    /**
     * The picked picture's path goes to the presenter for upload.
     */
    override fun sendPicture(path: String) = mPresenter.uploadPicture(path)
}
