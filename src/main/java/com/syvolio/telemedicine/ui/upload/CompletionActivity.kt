/*
 * Shows the screen that follows a finished prescription upload and lets the user return to the
 * main screen or open the prescription records. Both the home button and the back key launch
 * MainActivity rather than returning to the previous screen.
 */
package com.syvolio.telemedicine.ui.upload

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.ui.main.MainActivity
import com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity
import com.syvolio.telemedicine.util.DateUtil

import kotlinx.android.synthetic.main.activity_upload_rx_completion.*

/**
 * 报处方完成
 */
class CompletionActivity : BaseActivity() {

    override fun getContentViewResId(): Int = R.layout.activity_upload_rx_completion

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_btn_go_home.setOnClickListener {
            MainActivity.launch(this)
        }
        v_btn_view_records.setOnClickListener {
            // Both date bounds come from the same DateUtil.formatDate call with the pattern
            // yyyy-MM-dd, so the records filter opens on a single formatted day.
            RxRecordFiltersActivity.launch(
                this,
                DateUtil.formatDate("yyyy-MM-dd"),
                DateUtil.formatDate("yyyy-MM-dd"),
                true
            )
        }
    }

    // super is not called, so back never pops this screen onto the upload flow underneath it.
    override fun onBackPressed() {
        MainActivity.launch(this)
    }

    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, CompletionActivity::class.java)
            // SINGLE_TOP reuses an existing instance if it is already at the top of the task
            // instead of stacking a second one.
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }
}
