/*
 * Runs a pharmacist consultation screen that combines a text chat list with a video call, which
 * can switch between a full-size preview and a draggable floating window. The presenter drives the
 * screen through the ConsultChatContract.View callbacks: pharmacist info, new and revoked
 * messages, the chat timer, kick-out and inquiry-state socket events, and initRenders once video
 * starts. The two video views created in initView are moved between containers. The remote view
 * goes to the large or floating preview depending on mFloat, and the local view is shown in the
 * small preview only while not floating and mVideo is true. zoomIn and zoomOut toggle mFloat with
 * matching scale and translate animations, and both do nothing until onWindowFocusChanged has
 * measured the screen. Back either floats the video or, if it is already floating, asks whether to
 * end the consultation.
 */
package com.syvolio.telemedicine.ui.inquiry.pharmacist

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.base.JHJK
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.data.bean.Pharmacist
import com.syvolio.telemedicine.data.bean.WsData
import com.syvolio.telemedicine.data.bean.WsKickOut
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.loadRoundImage
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.DialogActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.inquiry.chat.MessageAdapter
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.util.AndroidBug5497Workaround
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DimenUtil
import com.syvolio.telemedicine.util.SysUtil
import com.syvolio.telemedicine.widget.MessageInputView
import com.lxj.xpopup.XPopup
import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.SidePattern
import com.netease.lava.api.IVideoRender
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.video.NERtcVideoView
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import kotlinx.android.synthetic.main.activity_consult_chat.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent

import timber.log.Timber

class ConsultChatActivity : BaseMvpActivity<ConsultChatContract.View, ConsultChatPresenter>(),
    ConsultChatContract.View {

    companion object {

        /**
         * Request code passed to the picture picker in callGallery and matched in onActivityResult
         * to pick out its result.
         */
        const val REQUEST_CODE_CHOOSE = 24
    }

    init {
        // Sets the base-class flag before any lifecycle method runs, so the base activity can
        // apply a light status bar style.
        mLightStatusBar = true
    }

    /**
     * Public fields with no getters, read in initView and initData; when either is null, the
     * pharmacist header or the inquiry-state setup is skipped.
     */
    @JvmField
    var mInquiryState: InquiryState? = null
    @JvmField
    var mPharmacist: Pharmacist? = null
    private var mMessageAdapter: MessageAdapter? = null
    /**
     * True while the remote video sits in the floating window; it starts false because initView
     * shows the large preview layout.
     */
    private var mFloat = false
    /**
     * Set by initRenders once the call's video is up and cleared by showReconnect; it gates
     * whether the timer and local preview may be shown.
     */
    private var mVideo = false
    /**
     * Screen size measured in onWindowFocusChanged; zero until then, and the zoom methods return
     * early on a zero height.
     */
    private var mScreenW = 0
    private var mScreenH = 0
    private var mRemoteView: NERtcVideoView? = null
    private var mLocalView: NERtcVideoView? = null
    /**
     * Holds the endless avatar bobbing animation so it can be cancelled on a new pharmacist, when
     * the video cover fades out, or on destroy.
     */
    private var mAnim: ValueAnimator? = null

    override fun createPresenter() = ConsultChatPresenter()

    override fun getContentViewResId() = R.layout.activity_consult_chat

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content))  // 菜单、输入法占位全面屏适配方案
        v_toolbar_title.text = getString(R.string.consult_title, "")
        mRemoteView = NERtcVideoView(this)
        mLocalView = NERtcVideoView(this)
        v_floating_layout.setFloatConfig(FloatConfig(sidePattern = SidePattern.RESULT_HORIZONTAL))
        // If the keyboard is open it is hidden first, and the zoom waits 300 ms so it starts after
        // the keyboard has had time to close.
        v_floating_preview.setOnClickListener {
            if (KeyboardVisibilityEvent.isKeyboardVisible(this)) {
                v_message_input.hideSoftInput()
                v_floating_preview.postDelayed({ zoomIn() }, 300)
            } else {
                zoomIn()
            }
        }
        // Setting a listener makes the view clickable, so it consumes taps that would otherwise
        // fall through to the views beneath it.
        v_btn_interceptor.setOnClickListener {
            // abort click
        }
        v_btn_zoom.setOnClickListener {
            zoomOut()
        }
        v_btn_hang_up.setOnClickListener {
            showGoBackHint()
        }
        // The adapter starts empty with whatever avatar mPharmacist has now; updatePharmacistInfo
        // replaces the avatar later.
        mMessageAdapter = MessageAdapter(mutableListOf(), mPharmacist?.avatar, null, this)
        v_message_list.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mMessageAdapter
            // Hides the keyboard on any touch-down in the list, then returns false so the list
            // still gets the event and can scroll.
            this.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    v_message_input.hideSoftInput()
                }
                false
            }
        }
        v_message_input.run {
            setOnCommitListener {
                mPresenter.sendTextMessage(it)
            }
            setOnButtonListener {
                // Only the picture button is handled, and it just shows a toast; every other
                // button does nothing.
                when (it) {
                    MessageInputView.ButtonEnum.PICTURE -> {
                        showToast(this@ConsultChatActivity, "暂不支持上传图片")
                    }
                    else -> {
                    }
                }
            }
        }
        // Each keyboard open or close scrolls to the newest message; on open, the floating
        // window's vertical translation is reset to zero.
        KeyboardVisibilityEvent.setEventListener(this) { open ->
            scrollMessagesToBottom()
            if (open) {
                v_floating_layout.translationY = 0f
            }
        }
        v_large_preview_layout.visibility = View.VISIBLE
    }

    override fun initData() {
        super.initData()
        mPharmacist?.let { updatePharmacistInfo(it) }
        mInquiryState?.let { mPresenter.initInquiryState(it) }
        // Requests camera and microphone up front with a rationale text shown to the user.
        checkPermissions(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            ), "相机、麦克风",
            "需要您的相机、麦克风授权，用于提供药师咨询视频对话、拍摄患者病历图片的功能服务。"
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            mScreenW = DimenUtil.getScreenWidth(this)
            // Height excludes the navigation bar when there is room for one, so the zoom
            // animations are computed against the usable screen height.
            mScreenH = DimenUtil.getScreenHeightReal(this) - DimenUtil.getNavigationBarHeightIfRoom(this)
            val filterPercentageW = 39
            val filterPercentageH = 26
            // Both preview sizes scale with screen width: on a 1080 px wide screen the floating
            // preview is 1080*39/100 = 421 by 1080*26/100 = 280 px, matching the 0.39 and 0.26
            // factors in the zoom animations.
            v_floating_preview.layoutParams.width = mScreenW * filterPercentageW / 100
            v_floating_preview.layoutParams.height = mScreenW * filterPercentageH / 100
            v_floating_preview.requestLayout()
        }
    }

    /**
     * When the video is full size, back shrinks it into the floating window instead of leaving;
     * only a second back from the floating state asks to quit.
     */
    override fun onBackPressed() {
        if (mFloat) {
            showGoBackHint()
        } else {
            zoomOut()
        }
    }

    override fun updatePharmacistInfo(pharmacist: Pharmacist) {
        v_toolbar_title.text = getString(R.string.consult_title, pharmacist.name)
        v_large_preview_avatar.visibility = View.VISIBLE
        v_large_preview_avatar.loadRoundImage(pharmacist.avatar, 12f)
        // Cancels any earlier animation so repeated calls do not stack several endless animators
        // on the same view.
        mAnim?.cancel()
        // Moves the avatar up by 12 dp and back, reversing endlessly, one second per direction.
        val dataAnimator = ObjectAnimator.ofFloat(v_large_preview_avatar, "translationY", 0f, -12f.fdp())
        dataAnimator.interpolator = AccelerateDecelerateInterpolator()
        dataAnimator.repeatMode = ValueAnimator.REVERSE
        dataAnimator.repeatCount = ValueAnimator.INFINITE
        dataAnimator.duration = 1_000
        dataAnimator.start()
        mAnim = dataAnimator
        mMessageAdapter?.setAvatarAndNick(pharmacist.avatar, null)
    }

    /**
     * The infinite animator is cancelled before destruction so it stops updating the avatar view.
     */
    override fun onDestroy() {
        mAnim?.cancel()
        super.onDestroy()
    }

    /**
     * Posted to the UI thread because the presenter may call this from another thread.
     */
    override fun updateChatTimer(time: String) {
        runOnUiThread({ v_chat_timer.text = time })
    }

    override fun revokeMessage(message: IMMessage) {
        // Matches by uuid and replaces the message's local extension with a type-1 revoke notice,
        // refreshing the whole list on each match.
        mMessageAdapter?.data?.forEach {
            if (message.uuid == it.uuid) {
                it.localExtension = mapOf("type" to 1, "content" to "药师撤回了一条消息")
                mMessageAdapter!!.notifyDataSetChanged()
            }
        }
    }

    override fun clearMessageInput() {
        v_message_input.clearInput()
    }

    override fun scrollMessagesToBottom() {
        mMessageAdapter?.let {
            // coerceAtLeast keeps the target at 0 rather than -1 when the list is empty.
            v_message_list.scrollToPosition((it.itemCount - 1).coerceAtLeast(0))
        }
    }

    override fun showNewMessage(message: IMMessage) {
        mMessageAdapter?.addData(message)
        scrollMessagesToBottom()
    }

    override fun showNewMessages(messages: List<IMMessage>) {
        mMessageAdapter?.addData(messages)
        scrollMessagesToBottom()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

    override fun gotoLoginActivity() {
        JHJK.gotoLoginActivity()
        finish()
    }

    override fun goBackMainActivity() {
        // Finishes this screen, then starts MainActivity through its launch helper using this
        // activity as the context.
        finish()
        MainActivity.launch(this)
    }

    override fun showGoBackHint() {
        Timber.i("询问退出")
        // The negative button has no listener, so it only closes the dialog; the positive button
        // asks the presenter to cancel the consultation.
        XPopup.Builder(this).asCustom(
            MdtCenterDialog.Builder(this)
                .setMessage(R.string.chat_abort_hint3)
                .setNegativeButton(R.string.dialog_btn_negative, null as MdtCenterDialog.OnClickListener?)
                .setPositiveButton(R.string.dialog_btn_positive) {
                    mPresenter.cancelConsult()
                }
                .build()
        ).show()
    }

    override fun onMsgKickOut(data: WsKickOut) {
        // Socket events can arrive off the main thread, so all handling is posted to the UI
        // thread; only type -1 is acted on.
        runOnUiThread {
            when (data.type) {
                -1 -> {
                    mPresenter.kickOut()
                    // only the first kick-out since the last reset shows the dialog
                    if (CacheUtil.lastKickOut == 0L) {
                        CacheUtil.lastKickOut = System.currentTimeMillis()
                        // Launched with the application context, so the dialog does not depend on
                        // this activity staying alive.
                        DialogActivity.launch(
                            App.getApp(),
                            "kick_out"
                        )
                    }
                }
            }
        }
    }

    override fun onMsgInquiryState(data: WsData) {
        runOnUiThread {
            // Only state type 12 produces a toast; any other type is ignored here.
            when (data.type) {
                12 -> {
                    showToast(this, "您的咨询已完成")
                }
            }
        }
    }

    override fun getVersionName() = SysUtil.getAppVersion(this)

    /**
     * Binds the remote video to the given account, places the local video, and then fades out the
     * cover over whichever remote container is active.
     */
    override fun initRenders(account: Long) {
        mVideo = true
        mRemoteView?.setScalingType(IVideoRender.ScalingType.SCALE_ASPECT_FILL)
        NERtcEx.getInstance().setupRemoteVideoCanvas(mRemoteView, account)
        // Called after mVideo is set, so the small local preview becomes visible if the video is
        // not floating.
        localRenderIntoSmall()
        val cover: View
        if (mFloat) {
            remoteRenderIntoFloat()
            cover = v_floating_preview_cover
        } else {
            remoteRenderIntoLarge()
            cover = v_large_preview_cover
        }
        // The cover stays opaque for one second, then fades over 500 ms; when it ends, the avatar
        // animation stops, both covers, the avatar and the hint are hidden, and the timer appears.
        val coverAnimator = ObjectAnimator.ofFloat(cover, "alpha", 1f, 0f)
        coverAnimator.duration = 500
        coverAnimator.startDelay = 1_000
        coverAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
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
     * Puts both covers back at full opacity with reconnect text, hides the timer and local
     * preview, and clears mVideo so zooming in will not bring the local preview back.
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
        // A view can have only one parent, so it is detached from its current container before
        // being added; index 0 draws it behind the floating preview's other children.
        mRemoteView?.let {
            if (it.parent != null) {
                val viewGroup = it.parent as ViewGroup
                viewGroup.removeView(it)
            }
            v_floating_preview.addView(
                it, 0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            v_floating_preview.visibility = View.VISIBLE
        }
    }

    /**
     * 远程画面放入大画布
     */
    private fun remoteRenderIntoLarge() {
        // Detached first for the same one-parent rule, then added on top of the large preview
        // filling it.
        mRemoteView?.let {
            if (it.parent != null) {
                val viewGroup = it.parent as ViewGroup
                viewGroup.removeView(it)
            }
            v_large_preview.addView(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            v_large_preview.visibility = View.VISIBLE
        }
    }

    /**
     * 本地画面放入小画布
     */
    private fun localRenderIntoSmall() {
        // Local video capture is enabled and bound to the view on every call, even when the view
        // stays hidden.
        NERtcEx.getInstance().enableLocalVideo(true)
        NERtcEx.getInstance().setupLocalVideoCanvas(mLocalView)
        mLocalView?.let {
            v_small_preview_cover.visibility = View.GONE
            if (it.parent != null) {
                val viewGroup = it.parent as ViewGroup
                viewGroup.removeView(it)
            }
            v_small_preview.addView(
                it,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            v_small_preview_layout.bringToFront()
            // Puts the local video surface in the media-overlay layer so it can appear over the
            // remote video surface.
            it.setZOrderMediaOverlay(true)
        }
        // While floating, or before video starts, the local view is attached but stays hidden.
        if (!mFloat && mVideo) {
            v_small_preview_layout.visibility = View.VISIBLE
            mLocalView?.visibility = View.VISIBLE
        }
    }

    /**
     * Writes the floating preview's on-screen position into outLocation, shifted by half the
     * difference between its left+right (or top+bottom) and the screen size, minus an 8 dp margin;
     * the zoom animations use it as the translation offset.
     */
    private fun getCenterPosition(outLocation: IntArray) {
        val parentViewLeft = v_floating_preview.left
        val parentViewTop = v_floating_preview.top
        val parentViewRight = v_floating_preview.right
        val parentViewBottom = v_floating_preview.bottom
        v_floating_preview.getLocationOnScreen(outLocation)
        outLocation[0] += (parentViewLeft + parentViewRight - mScreenW) / 2 - 8f.dp() // 8dp margin
        outLocation[1] += (parentViewTop + parentViewBottom - mScreenH) / 2 - 8f.dp() // 8dp margin
    }

    /**
     * 预览视频放大
     */
    private fun zoomIn() {
        // Without measured screen sizes the scale and offset values below would be meaningless.
        if (mScreenH == 0) return
        mFloat = false
        remoteRenderIntoLarge()
        v_large_preview_layout.visibility = View.VISIBLE
        v_large_preview_cover.alpha = 1f
        val view: View = mRemoteView as View
        val outLocation = IntArray(2)
        getCenterPosition(outLocation)
        val viewScaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.39f, 1f)
        // Vertical start scale is the floating height over the screen height: with width 1080 and
        // height 2000 it is 1080*0.26/2000 = 0.1404, while 0.39 for X matches the floating width
        // because the large view spans the full width.
        val viewScaleY = ObjectAnimator.ofFloat(view, "scaleY", mScreenW * 0.26f / mScreenH, 1f)
        val viewTranslationX =
            ObjectAnimator.ofFloat(view, "translationX", outLocation[0].toFloat(), 0f)
        val viewTranslationY =
            ObjectAnimator.ofFloat(view, "translationY", outLocation[1].toFloat(), 0f)
        // The cover gets clones of the same four animators retargeted to it, so it shrinks and
        // moves in step with the remote view.
        val backgroundScaleX = viewScaleX.clone().apply {
            target = v_large_preview_cover
        }
        val backgroundScaleY = viewScaleY.clone().apply {
            target = v_large_preview_cover
        }
        val backgroundTranslationX = viewTranslationX.clone().apply {
            target = v_large_preview_cover
        }
        val backgroundTranslationY = viewTranslationY.clone().apply {
            target = v_large_preview_cover
        }
        val zoomInAnimator = AnimatorSet()
        zoomInAnimator.playTogether(
            viewScaleX,
            viewScaleY,
            viewTranslationX,
            viewTranslationY,
            backgroundScaleX,
            backgroundScaleY,
            backgroundTranslationX,
            backgroundTranslationY
        )
        zoomInAnimator.duration = 300
        zoomInAnimator.interpolator = DecelerateInterpolator()
        zoomInAnimator.addListener(object : AnimatorListenerAdapter() {
            // The controls reappear only after the animation ends; the timer and local preview are
            // restored only if video is active.
            override fun onAnimationEnd(animation: Animator?) {
                v_btn_zoom.visibility = View.VISIBLE
                v_btn_hang_up.visibility = View.VISIBLE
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
        // The remote view moves into the floating window at once, and only the separate anim cover
        // plays the shrinking motion over it.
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
        // The keyframes 1, 1, 0 keep the cover fully opaque for the first half of the 200 ms and
        // fade it out in the second half.
        val viewAlpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 1f, 0f)
        val zoomInAnimator = AnimatorSet()
        zoomInAnimator.playTogether(viewScaleX, viewScaleY, viewTranslateX, viewTranslateY, viewAlpha)
        zoomInAnimator.duration = 200
        zoomInAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // The large layout is hidden only after the shrink finishes, so the animation
                // stays visible over it.
                v_large_preview_layout.visibility = View.GONE
            }
        })
        zoomInAnimator.start()
    }

    private fun choosePictureWithPermissions() {
        // Asks for camera and storage, passing callGallery as the callback to run after the check.
        checkPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE), "相机、存储",
            "需要您的相机、存储授权，用于提供拍摄、上传患者病历图片的功能服务。",
            {
                callGallery()
            }
        )
    }

    private fun callGallery() {
        // Opens the picker for a single image with camera capture, writing photos through the
        // app's package-named file provider; the result returns to onActivityResult under
        // REQUEST_CODE_CHOOSE.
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
            .forResult(REQUEST_CODE_CHOOSE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request code is handled, and only the first selected
        // path is uploaded; an empty selection uploads nothing.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val selected = Matisse.obtainPathResult(data)
            if (selected.size > 0) {
                mPresenter.uploadPicture(selected[0])
            }
        }
    }
}
