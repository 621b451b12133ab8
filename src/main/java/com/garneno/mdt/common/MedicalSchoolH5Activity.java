/*
 * Shows the page given in the "url" extra in a WebView with JavaScript and DOM storage on, and
 * copies each page title into the header. The back icon and the system back key both step back
 * through the WebView history first, and leave the screen only when there is no history left. The
 * close icon finishes at once. The WebView is destroyed together with the activity.
 */
package com.garneno.mdt.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;

/**
 * 医药学堂：在应用内打开医学院的 H5 页面。参数 url（已带好登录参数的完整地址，由工作台或 H5 的 yyxt 路由拼出）。
 * 返回键先在网页内后退。
 */
public class MedicalSchoolH5Activity extends ImmersionActivity {

    private TextView tvTitle;
    private WebView webView;

    @Override
    protected boolean isUseImmersion() {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical_school_h5);
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        // The back icon goes through onBackPressed so it follows the same in-page history rule;
        // the other registered view, ib_close, falls into the finish branch.
        findViewById(R.id.ib_back).setOnClickListener(this::onClick);
        findViewById(R.id.ib_close).setOnClickListener(this::onClick);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        // With a null or empty extra nothing is loaded and the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private void onClick(View v) {
        if (v.getId() == R.id.ib_back) {
            onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources; the view must not be used after this call.
        webView.destroy();
        super.onDestroy();
    }
}
