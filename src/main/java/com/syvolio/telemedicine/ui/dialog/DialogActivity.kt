/*
 * Hosts app-wide popups in their own activity so that they can be raised from any context: launch
 * puts a tag in the intent, and parseIntent shows the matching popup. Only the kick-out tag is
 * handled. Its popup cannot be dismissed by a back press or an outside touch, and its button
 * routes to a start screen and finishes this activity.
 */
package com.syvolio.telemedicine.ui.dialog

import android.content.Context
import android.content.Intent
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.user.record.preopenorder.PreOpenOrderActivity
import com.lxj.xpopup.XPopup

class DialogActivity : BaseActivity() {

    override fun getContentViewResId(): Int {
        return 0
    }

    override fun parseIntent() {
        // An unknown or missing tag shows nothing.
        when (intent.getStringExtra(EXTRA_DIALOG_TAG)) {
            DIALOG_KICK_OUT -> {
                XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(
                        MdtCenterDialog.Builder(this)
                            .setMessage("您的问诊服务被其他同事占用。\n若再次问诊，将会影响他人使用！")
                            .setPositiveButton("好的") {
                                gotoMain()
                            }
                            .build()
                    ).show()
            }
        }
    }

    private fun gotoMain() {
        // Both pre-open-order department ids lead to PreOpenOrderActivity, and every other id
        // leads to MainActivity.
        val departmentId = InquiryRepository.getDepartmentId()
        if (departmentId == Department.ID_PRE_OPEN_ORDER_WESTERN
            || departmentId == Department.ID_PRE_OPEN_ORDER_CHINESE
        ) {
            PreOpenOrderActivity.launch(this@DialogActivity)
            finish()
        } else {
            MainActivity.launch(this@DialogActivity)
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // A fade is applied on every finish, including the one after routing.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    companion object {

        const val EXTRA_DIALOG_TAG = "dialog_tag"

        const val DIALOG_KICK_OUT = "kick_out"

        fun launch(context: Context, tag: String) {
            val intent = Intent(context, DialogActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start this activity. CLEAR_TOP brings an
                // existing instance forward and closes any activities above it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra(EXTRA_DIALOG_TAG, tag)
            }
            context.startActivity(intent)
        }

    }
}
