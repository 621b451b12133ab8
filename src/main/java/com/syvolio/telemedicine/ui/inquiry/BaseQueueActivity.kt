/*
 * Gives the two queue screens one layout and the behaviour around waiting. The cancel button and
 * the back key both lead to the subclass's cancelQueue, and back gets there only after a confirm
 * dialog. Subclasses push updates through showQueueCount, showHost and updateTimer. They leave
 * through navigate, which opens the next screen and finishes this one. The avatar URL held in
 * mCacheAvatar is the only state kept between updates.
 */
package com.syvolio.telemedicine.ui.inquiry

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.InquiryState
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.mvp.IPresenter
import com.syvolio.telemedicine.mvp.IView
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.main.MainActivity
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_inquiry_queue.*

/**
 * What the video inquiry queue and the pharmacist consultation queue share on activity_inquiry_queue.
 */
abstract class BaseQueueActivity<V : IView, P : IPresenter<in V>> : BaseMvpActivity<V, P>() {

    // Last avatar URL handed to the image loader; showHost compares the new URL with it to skip
    // reloading the same picture.
    private var mCacheAvatar: String = ""

    /** Leaves the queue (the presenter's cancelQueue). */
    protected abstract fun cancelQueue()

    override fun getContentViewResId(): Int = R.layout.activity_inquiry_queue

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The cancel button skips the confirm dialog that back shows and calls cancelQueue
        // directly.
        v_btn_cancel.setOnClickListener {
            cancelQueue()
        }
        // The toolbar arrow goes through onBackPressed, so it gets the same confirm dialog as the
        // system back key.
        v_toolbar_back.setOnClickListener {
            onBackPressed()
        }
    }

    // Stops the frame animation that showHost starts. The as? cast makes this a no-op when the
    // background is not an AnimationDrawable.
    override fun onDestroy() {
        (v_physician_check?.background as? AnimationDrawable)?.stop()
        super.onDestroy()
    }

    // Back never calls super: the queue is left only through a confirmed cancel.
    override fun onBackPressed() {
        // Only the positive button leaves the queue; the negative one just closes the dialog, and
        // the user stays queued.
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage(R.string.queue_hint_cancel)
                    .setNegativeButton(R.string.dialog_btn_negative, null)
                    .setPositiveButton(R.string.dialog_btn_positive) { cancelQueue() }
                    .build()
            )
            .show()
    }

    fun updateTimer(time: String) {
        // Posts to the UI thread, so a caller on any thread can update the timer text.
        runOnUiThread {
            v_queue_timer.text = time
        }
    }

    // -2: the physician or pharmacist is offline, -1: turn imminent, 0 or more: people ahead.
    protected fun showQueueCount(count: Int, offline: String) {
        // For count 3 the queue_count string is formatted with 3. Any value below -2 falls through
        // to the generic queue_hint text.
        v_queue_hint.text = when {
            count == -2 -> offline
            count == -1 -> getString(R.string.queue_count_soon)
            count >= 0 -> getString(R.string.queue_count, count)
            else -> getString(R.string.queue_hint)
        }
    }

    protected fun showHost(avatar: String, name: String, title: String, place: String) {
        // The avatar is reloaded only when its URL changes, so repeated updates don't flicker.
        if (avatar != mCacheAvatar) {
            v_physician_avatar.loadCircleImage(avatar, R.drawable.img_home_avatar_placeholder)
            mCacheAvatar = avatar
        }
        v_physician_name.text = name
        v_physician_title.text = title
        v_physician_hospital.text = place
        // Swaps the connecting placeholder for the host's details and starts the check animation
        // on its background.
        v_avatar_connect.visibility = View.GONE
        v_physician_info.visibility = View.VISIBLE
        v_physician_check.visibility = View.VISIBLE
        (v_physician_check.background as? AnimationDrawable)?.start()
    }

    // 有进行中的图文问诊：回到首页，由首页进入该问诊
    fun showTextInquiry() {
        // Back and outside touches cannot close this dialog, so its button is the only way out.
        // The button finishes the queue and reopens the main screen.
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

    // Finishes directly, without the confirm dialog that onBackPressed shows.
    fun exitQueue() {
        finish()
    }

    fun gotoChatActivity(inquiryState: InquiryState) =
        navigate("/jhjk/activity/chat") { withSerializable("inquiry_state", inquiryState) }

    /** Opens [path] as the top of its task with the [extras], and leaves the queue. */
    protected fun navigate(path: String, extras: Postcard.() -> Postcard) {
        // extras runs on the Postcard before navigation, so the caller's with… calls add the
        // arguments. finish follows right after navigation.
        ARouter.getInstance().build(path)
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .extras()
            .navigation()
        finish()
    }

    // The queue screens show no loading indicator; both hooks do nothing.
    override fun showLoading() {
    }

    override fun dismissLoading() {
    }
}
