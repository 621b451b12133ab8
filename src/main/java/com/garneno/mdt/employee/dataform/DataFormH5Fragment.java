/*
 * Shows a data-form web page in a WebView and builds the page URL from the logged-in pharmacy. The
 * view is bound and configured when it is created. When lazyLoad runs, getToken asks the server
 * for a form token and, on reply, loads the page with or without that token. If the request fails,
 * a URL with only the id and name is loaded instead. Both callbacks check the web view first,
 * because a reply can arrive after the view has been unbound.
 */
package com.garneno.mdt.employee.dataform;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionFragment;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.bean.DataFormTokenBean;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;

public class DataFormH5Fragment extends ImmersionFragment {
  @BindView(R.id.data_form_h5)
  WebView webView;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_data_form_h5, container, false);
    unbinder = ButterKnife.bind(this, view);
    initView();
    return view;
  }

  @Override
  public void lazyLoad() {
    getToken();
  }

  private void getToken() {
    LoginBean loginInfo = AccountManager.getInstance().getLoginInfo();
    HttpNetwork.getDataFormToken(
        (OnRequestSuccess<DataFormTokenBean>) dataFormTokenBean -> {
          String url = "";
          // The token is used only when the array exists, has at least one element and its first
          // entry is non-empty; otherwise the else branch builds the same URL without a token
          // parameter.
          if (dataFormTokenBean != null && dataFormTokenBean.getData() != null
              && dataFormTokenBean.getData().length > 0
              && !TextUtils.isEmpty(dataFormTokenBean.getData()[0])) {
            // The display name prefers the alias and falls back to the pharmacy name; for example,
            // an empty alias and the name "A B" give merchandiseName=A%20B after Uri.encode.
            url = "http://data-form.example?merchandiseId=" + loginInfo.getData().getPharmacyId()
                + "&merchandiseName=" + Uri.encode(
                TextUtils.isEmpty(loginInfo.getData().getPharmacyAlias()) ?
                    loginInfo.getData().getPharmacyName() : loginInfo.getData().getPharmacyAlias())
                + "&token=" + Uri.encode(dataFormTokenBean.getData()[0]);
          } else {
            url = "http://data-form.example?merchandiseId=" + loginInfo.getData().getPharmacyId()
                + "&merchandiseName=" + Uri.encode(
                TextUtils.isEmpty(loginInfo.getData().getPharmacyAlias()) ?
                    loginInfo.getData().getPharmacyName() : loginInfo.getData().getPharmacyAlias());
          }
          if (webView != null) {
            webView.loadUrl(url);
          }
        }, (OnRequestException) (error, code) -> {
          // On failure the name parameter always uses the pharmacy name and ignores any alias.
          if (webView != null) {
            webView.loadUrl(
                "http://data-form.example?merchandiseId=" + loginInfo.getData().getPharmacyId()
                    + "&merchandiseName=" + Uri.encode(loginInfo.getData().getPharmacyName()));
          }
        });
  }

  private void initView() {
    WebSettings webSettings = webView.getSettings();
    // Safe browsing can be switched on only where the API exists, on Android 8.0 and later.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      webSettings.setSafeBrowsingEnabled(true);
    }
    webSettings.setDefaultTextEncodingName("UTF-8");
    // 设置允许加载本地文件html file协议
    webSettings.setAllowFileAccess(true);
    // 关闭应用缓存
    webSettings.setAppCacheEnabled(false);
    // 设置允许访问content provider
    webSettings.setAllowContentAccess(true);
    // 设置可以运行JS脚本
    webSettings.setJavaScriptEnabled(true);
    // 设置开启数据库存储
    webSettings.setDatabaseEnabled(true);
    // 设置开启DOM存储功能
    webSettings.setDomStorageEnabled(true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    WebChromeClient webChromeClient = new WebChromeClient() {
      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
      }
    };
    webView.setWebChromeClient(webChromeClient);
    // 下面是强制webview在应用中打开
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // Each page start is logged with its URL under the onPageStarted tag.
        Log.d("onPageStarted", url);
      }
    });
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Unbinding nulls webView, so a token reply that arrives later skips loadUrl through the null
    // checks in getToken.
    unbinder.unbind();
  }
}
