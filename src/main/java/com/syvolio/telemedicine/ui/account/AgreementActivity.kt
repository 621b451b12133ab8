/*
 * Screen that shows the text of the bundled agreement.txt asset, with a toolbar back button that
 * finishes the activity.
 */
package com.syvolio.telemedicine.ui.account

import android.os.Bundle

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity

import kotlinx.android.synthetic.main.activity_account_agreement.*

import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * 用户协议页面
 */
class AgreementActivity : BaseActivity() {

    override fun getContentViewResId(): Int {
        return R.layout.activity_account_agreement
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        v_toolbar_back.setOnClickListener {
            finish()
        }
    }

    override fun initData() {
        super.initData()
        // use closes the asset stream even if reading fails. Every line gets a newline appended,
        // so the text keeps its line breaks and ends with a trailing newline.
        assets.open("agreement.txt").use { stream ->
            val sb = StringBuilder()
            BufferedReader(InputStreamReader(stream)).run {
                var t: String?
                while (readLine().also { t = it } != null) {
                    sb.append(t)
                    sb.append("\n")
                }
            }
            v_agreement.text = sb.toString()
        }
    }

}
