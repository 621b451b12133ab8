/*
 * Shows a fixed informed-consent web page in a WebView under a toolbar whose back button closes
 * the screen; setting a WebViewClient keeps link navigation inside the WebView.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity

class InformedConsentH5Activity : BaseActivity() {

    init {
        mLightStatusBar = true
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_informed_consent_h5
    }

    override fun initView(savedInstanceState: Bundle?) {
        var webView = this.findViewById<WebView>(R.id.v_webView)
        webView.webViewClient = WebViewClient()
        this.findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            this.finish()
        }
        webView.loadUrl("https://www.consent-host.example/h5inquiry/view/ycyl.html")
    }
}
