/*
 * Runs the screen where a patient waits in a queue for a physician. On start, chronic-disease
 * inquiries submit their info; all others ask the presenter to queue, either at once or after a
 * delay set in the cached pharmacy settings. The contract callbacks below update the timer, the
 * queue count and the physician details, and move to chat, to another queue route or back. One
 * Handler holds the delayed queue request, and cancelling or destroying the screen clears it. Back
 * press asks for confirmation before cancelling.
 */
package com.syvolio.telemedicine.ui.inquiry.smart

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Physician
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.loadCircleImage
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.util.CacheUtil
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.activity_inquiry_queue.*

class SmartQueueActivity : BaseMvpActivity<SmartQueueContract.View, SmartQueuePresenter>(),
    SmartQueueContract.View {
    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, SmartQueueActivity::class.java)
            // NEW_TASK lets a non-activity context start this screen; CLEAR_TOP clears any
            // activities stacked above an existing instance in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            context.startActivity(intent)
        }
    }

    private var mCheckAnim: AnimationDrawable? = null
    // Holds the avatar of the last physician shown, so the image is reloaded only when a new
    // update carries a different avatar.
    private var mCacheAvatar: String = ""
    // The no-argument Handler binds to the creating thread's looper, which is the main thread
    // here; it is shared by initData, cancelQueue and onDestroy.
    private val mHandler = Handler()

    override fun createPresenter(): SmartQueuePresenter {
        return SmartQueuePresenter()
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_queue
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_btn_cancel.setOnClickListener {
            cancelQueue()
        }
        v_toolbar_back.setOnClickListener {
            onBackPressed()
        }
    }

    override fun initData() {
        super.initData()
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {//慢病管理
            mPresenter.submitChronicDiseaseInquiryInfo()
        } else {
            // The delay is used only when queueTimeFlag is 1 and queueTime is above 0; a missing
            // pharmacy gives 0 and queues at once.
            if (CacheUtil.getPharmacy()?.queueTimeFlag == 1 && CacheUtil.getPharmacy()?.queueTime ?: 0 > 0) {
                // queueTime is taken as seconds, e.g. 3 becomes 3 * 1000 = 3000 ms before queue()
                // runs.
                mHandler.postDelayed({
                    mPresenter.queue()
                }, (CacheUtil.getPharmacy()?.queueTime ?: 0) * 1000.toLong())
            } else {
                mPresenter.queue()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the pending delayed queue() stops it from firing after the screen is gone.
        mHandler.removeCallbacksAndMessages(null)
        if (null != mCheckAnim && mCheckAnim!!.isRunning) {
            mCheckAnim!!.stop()
        }
    }

    // Back does not close the screen directly: the negative button only dismisses the dialog, and
    // the positive one runs cancelQueue.
    override fun onBackPressed() {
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

    override fun updateTimer(time: String) {
        // Posting to the main thread lets the caller update the timer from any thread.
        runOnUiThread {
            v_queue_timer.text = time
        }
    }

    override fun updateQueueCount(count: Int) {
        // -2 picks the physician-offline hint, -1 the "soon" text, 0 and above the formatted count
        // (e.g. 3 fills queue_count with 3), and any value below -2 the generic hint.
        v_queue_hint.text = when {
            count == -2 -> {
                getString(R.string.queue_hint_physician_offline)
            }
            count == -1 -> {
                getString(R.string.queue_count_soon)
            }
            count >= 0 -> {
                getString(R.string.queue_count, count)
            }
            else -> {
                getString(R.string.queue_hint)
            }
        }
    }

    override fun updatePhysicianInfo(physician: Physician) {
        if (physician.avatar != mCacheAvatar) {
            v_physician_avatar.loadCircleImage(physician.avatar, R.drawable.img_home_avatar_placeholder)
        }
        v_physician_name.text = physician.name
        v_physician_title.text = physician.title
        v_physician_hospital.text =
            getString(R.string.physician_detail_hospital, physician.hospital, physician.departmentName)
        // The physician's queueCount goes through the same mapping as a direct count update.
        updateQueueCount(physician.queueCount)

        mCacheAvatar = physician.avatar

        // The entry animation replays on every physician update, not only the first.
        queueAnim()
    }

    // Stages three animations of 300 ms each. At 0 ms the patient avatar fades out and the
    // physician avatar scales to 1.3x. At 250 ms the queue info slides down. At 450 ms the
    // physician info fades in, and when that ends the check icon appears.
    private fun queueAnim() {
        v_avatar_connect.visibility = View.GONE
        val moveDownTime = 300L
        val avatarAlpha = PropertyValuesHolder.ofFloat("alpha", 0f)
        //无动画,原图在圆心，防止复用错位
        val patientTranslationX = PropertyValuesHolder.ofFloat("translationX", 0f)
        val patientAnim = ObjectAnimator.ofPropertyValuesHolder(v_patient_avatar, avatarAlpha, patientTranslationX)
        val avatarTranslationX = PropertyValuesHolder.ofFloat("translationX", 0f)
        val avatarScaleX = PropertyValuesHolder.ofFloat("scaleX", 1.3f)
        val avatarScaleY = PropertyValuesHolder.ofFloat("scaleY", 1.3f)
        //留在圆心就好
        val scaleAnim = ObjectAnimator.ofPropertyValuesHolder(
            v_physician_avatar, avatarTranslationX, avatarScaleX, avatarScaleY
        )
        val animators = AnimatorSet()
        animators.playTogether(patientAnim, scaleAnim)
        animators.duration = moveDownTime
        animators.start()
        //向下移动
        val slideDownAnim = ObjectAnimator.ofFloat(
            v_queue_info, "translationY",
            (v_physician_info.height + fdp(36)).toFloat()
        )
        slideDownAnim.duration = moveDownTime
        slideDownAnim.startDelay = 250L
        slideDownAnim.start()
        //数据渐变
        mCheckAnim = v_physician_check.background as AnimationDrawable
        v_physician_info.visibility = View.VISIBLE
        // Alpha is reset to 0 after making the view visible, so the fade always starts from
        // transparent.
        v_physician_info.alpha = 0f
        val dataShowAnim = ObjectAnimator.ofFloat(v_physician_info, "alpha", 1f)
        dataShowAnim.duration = moveDownTime
        dataShowAnim.startDelay = 450L
        dataShowAnim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The check icon is shown and animated only after the physician info has fully faded
            // in.
            override fun onAnimationEnd(animation: Animator) {
                v_physician_check.visibility = View.VISIBLE
                mCheckAnim?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
        dataShowAnim.start()
    }


    override fun gotoSmartChatActivity(inquiryId: Int, physician: Physician, videoId: Int) {
        SmartChatActivity.launch(this, inquiryId, physician, videoId)
        // Finishing removes the queue screen from the back stack once chat opens.
        finish()
    }

    // Shared by the cancel button and the back-press dialog: it clears the pending delayed queue
    // request, confirms with a toast, then closes.
    private fun cancelQueue() {
        mHandler.removeCallbacksAndMessages(null)
        showToast(R.string.queue_hint_cancel_success)
        goBackMainActivity()
    }

    override fun goBackMainActivity() {
        finish()
    }

    // Hands off to the routed queue screen with the same flags as launch, then closes this one.
    override fun switchQueueActivity() {
        ARouter.getInstance()
            .build("/jhjk/activity/queue")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation()
        this.finish()
    }

    // The error text goes in a small extra TextView under the hint. The dialog's only button
    // leaves the screen through goBackMainActivity.
    override fun showErrorDialog(title: String, hint: String, err: String) {
        val errMsg = TextView(this)
        errMsg.text = err
        errMsg.textSize = 12f
        errMsg.setPadding(0, dp(4), 0, dp(4))
        errMsg.setTextColor(ContextCompat.getColor(this, R.color.mdt_text_body_weak_2))
        XPopup.Builder(this)
            .asCustom(
                MdtCenterDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(hint)
                    .setView(errMsg)
                    .setPositiveButton("取消排队") { goBackMainActivity() }
                    .build()
            )
            .show()
    }

    override fun showLoading() {
    }

    override fun dismissLoading() {
    }

}
