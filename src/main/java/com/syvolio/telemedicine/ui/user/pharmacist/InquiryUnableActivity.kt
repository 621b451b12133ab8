/*
 * Holds the user on a blocking screen while a pharmacist video callback is in progress, and asks
 * the presenter for its state. Polling starts 3 seconds after initView and repeats every 3 seconds
 * on mHandler. A noPharmacistCallback result finishes the activity, while hasPharmacistCallback
 * does nothing, so polling goes on. onDestroy clears the handler so no poll runs after the screen
 * is gone.
 */
package com.syvolio.telemedicine.ui.user.pharmacist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageButton
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.util.ToastUtil

/**
 *
 * @Description:    问诊页面回访界面
 */

class InquiryUnableActivity : BaseMvpActivity<InquiryUnableContract.View, InquiryUnablePresenter>(), InquiryUnableContract.View {

    companion object {
        fun launch(context: Context) {
            val starter = Intent(context, InquiryUnableActivity::class.java)
            starter.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(starter)
        }

    }

    var mHandler: Handler = Handler()

    override fun getContentViewResId(): Int {
        return R.layout.activity_inquiry_unable
    }

    override fun createPresenter(): InquiryUnablePresenter {
        return InquiryUnablePresenter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            onBackPressed()
        }
        mHandler.postDelayed({
            pollCallbackState()
        }, 3000)
    }

    // Polls the callback state every 3 seconds
    private fun pollCallbackState() {
        // The runnable runs once immediately and reposts itself at the end of each run, so a
        // request goes out every 3 seconds whether or not earlier ones have answered.
        object : Runnable {
            override fun run() {
                runOnUiThread {
                    mPresenter.requestPharmacistCallbackState()
                }
                mHandler.postDelayed(this, 3000)
            }

        }.run()
    }

    /**
     * super is not called, so back presses, including the toolbar button, only show a toast. The
     * screen closes only through noPharmacistCallback.
     */
    override fun onBackPressed() {
        ToastUtil.showToast(mContext, "您有进行中的药师视频回访,APP端暂不支持此功能，请前往PC端接听")
    }

    override fun hasPharmacistCallback() {

    }

    override fun noPharmacistCallback() {
        finish()
    }

    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    override fun showLoading() {
        showProgressDialog()
    }

    override fun dismissLoading() {
        dismissProgressDialog()
    }


}
