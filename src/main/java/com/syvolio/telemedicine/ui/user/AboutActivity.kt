package com.syvolio.telemedicine.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.util.SysUtil

class AboutActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            val intent = Intent(context, AboutActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    override fun getContentViewResId() = R.layout.activity_about

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.v_app_version).text = getString(R.string.about_version,SysUtil.getAppVersion(this))
    }

}
