/*
 * Hosts a JsBridge web page inside a fragment and acts as the native side of a JSON message
 * protocol with it. initView reads the arguments set by one of the newInstance factories,
 * configures the WebView, registers the "App_Echo" handler that dispatches on each message's
 * "name" field, and registers a network receiver. lazyLoad then writes login cookies for the share
 * domain and loads the page. Native-to-page messages (page status, refresh, Wi-Fi state) are
 * H5Param objects serialized with Gson and pushed through callH5 to the page's "functionInJs"
 * handler. onDestroyView unregisters the receiver and drops the view reference, after which
 * notifyStatus, refreshH5 and isCanGoBack return early.
 */
package com.garneno.mdt.employee.darshboard;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.garneno.mdt.MdtApplication;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.employeevisit.SaveVisitRecordDialogFragment;
import com.garneno.mdt.common.MedicalSchoolH5Activity;
import com.garneno.mdt.common.base.ImmersionFragment;
import com.garneno.mdt.common.bean.DataFormTokenBean;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.bean.MedicalSchoolLoginBean;
import com.garneno.mdt.common.boardcast.DifferentNotifications;
import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.DialogUtilsKt;
import com.garneno.mdt.common.utils.MLSPUtil;
import com.garneno.mdt.common.utils.Utils;
import com.garneno.mdt.common.utils.WxShareUtils;
import com.garneno.mdt.employee.H5Activity;
import com.garneno.mdt.ui.main.MainUiActivity;
import com.garneno.mdt.employee.merchantshare.MerchantShareActivity;
import com.garneno.mdt.employee.mine.retailreward.RetailRewardActivity;
import com.garneno.mdt.employee.retail.RetailActivity;
import com.garneno.mdt.employee.task.TaskRetailActivity;
import com.garneno.mdt.employee.task.statistics.TaskStatisticsActivity;
import com.garneno.mdt.employee.task.upload.TaskUploadActivity;
import com.syvolio.telemedicine.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mContext, isLoad and the lazyLoad hook used below are not declared here; they are inherited from
 * the base class.
 */
public class H5Fragment extends ImmersionFragment {
    @BindView(R.id.h5)
    BridgeWebView webView;
    @BindView(R.id.fl_video)
    FrameLayout mLayout;

    /**
     * Read once when the fragment is constructed. It serves as the prefix for relative urls in
     * lazyLoad and as the URL every cookie in setCookie and getDataFormToken is set against.
     */
    private final String preUrl = AppConfig.getInstance().getShareH5Domain();
    /**
     * Either a path appended to preUrl or, when isNotSplicedHost is true, a complete URL. onResume
     * also compares it against the dashboard path.
     */
    private String url;
    private Unbinder unbinder;
    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Values the page may send in the "name" field of an App_Echo message; each one selects a
     * single case in the dispatcher registered in initView.
     */
    private static final String METHOD_NAME_WIFI = "getWifiState";
    private static final String METHOD_NAME_JUMP = "pageJump";
    private static final String METHOD_NAME_SHARE = "shareWechat";
    private static final String METHOD_NAME_SHARE_MOMENT = "wechatMoments";
    private static final String METHOD_NAME_LOCAL_SAVE = "localSave";
    private static final String METHOD_NAME_ROUTER = "router";
    private static final String METHOD_NAME_TAB_DOT = "tabDot";
    private static final String METHOD_CLEAR_BUBBLE = "clearBubble";
    private static final String METHOD_CLEAR_FINISH = "finish";
    private static final String METHOD_NAME_TITLE_COLOR = "setTitleColor";
    //token失效
    private static final String METHOD_NAME_UNAUTHORIZED = "unauthorized";
    /**
     * Copied from the arguments. They are only written into cookies and forwarded to H5Activity by
     * the taskList route.
     */
    private String loginType;
    private String loginName;
    private String jumpMsgList;
    /**
     * When true, onLoadResource never shows or hides the main activity's tab bar.
     */
    private boolean showTab;
    /**
     * When true, lazyLoad loads url exactly as given instead of prefixing preUrl.
     */
    private boolean isNotSplicedHost;
    private RxPermissions rxPermissions;
    /**
     * Url and Data are assigned by medicalSchoolLogin right before they are used to build the
     * launched activity's URL.
     */
    private String Url;
    private String Data;

    /**
     * Leaves loginType, loginName and jumpMsgList unset, so initView reads null for them and false
     * for showTab.
     */
    public static H5Fragment newInstance(String url, boolean isNotSplicedHost) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isNotSplicedHost", isNotSplicedHost);
        H5Fragment fragment = new H5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A jumpMsgList of "1" later adds the intoFromMsg cookie. isNotSplicedHost stays false, so url
     * is always appended to preUrl.
     */
    public static H5Fragment newInstance(String url, String loginType, String loginName, String jumpMsgList) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("loginType", loginType);
        args.putString("loginName", loginName);
        args.putString("jumpMsgList", jumpMsgList);
        H5Fragment fragment = new H5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passing showTab true stops this fragment from toggling the main activity's tabs while pages
     * load.
     */
    public static H5Fragment newInstance(String url, String loginType, String loginName, boolean showTab) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("loginType", loginType);
        args.putString("loginName", loginName);
        args.putBoolean("showTab", showTab);
        H5Fragment fragment = new H5Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_h5, container, false);
        // Binding has to come before initView, which dereferences webView and mLayout through the
        // bound fields.
        unbinder = ButterKnife.bind(this, contentView);
        // Bound to this fragment and used later by localSave to request storage permissions.
        rxPermissions = new RxPermissions(this);
        initView();
        return contentView;
    }

    private void initView() {
        // Without arguments every field keeps its Java default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            url = arguments.getString("url");
            loginType = arguments.getString("loginType");
            loginName = arguments.getString("loginName");
            jumpMsgList = arguments.getString("jumpMsgList");
            showTab = arguments.getBoolean("showTab");
            isNotSplicedHost = arguments.getBoolean("isNotSplicedHost");
        }
        WebSettings ws = webView.getSettings();
        // JavaScript is required for the bridge handlers registered below to work at all.
        ws.setJavaScriptEnabled(true);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        ws.setSupportZoom(true);
        ws.setAllowFileAccess(true);
        ws.setDatabaseEnabled(true);
        // DOM storage lets the page keep its local storage data in this WebView.
        ws.setDomStorageEnabled(true);
        ws.setSaveFormData(false);
        ws.setAppCacheEnabled(true);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT);
        ws.setLoadWithOverviewMode(false);
        ws.setUseWideViewPort(true);
        ws.setPluginState(WebSettings.PluginState.ON);
        // File access stays on, but pages loaded from file URLs get no access to other file or
        // cross-origin content.
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 on, http resources referenced by an https page load instead of being
            // blocked.
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setWebChromeClient(new MyWebChrome());
        // Keeping BridgeWebViewClient as the base class, with unmatched URLs deferred to super,
        // leaves the bridge library's own URL handling in place.
        webView.setWebViewClient(new MyWebClient(webView));
        // The payload is JSON such as {"name":"tabDot","parameters":{"dot":"1"}}. A missing or
        // empty name is ignored, unknown names fall to default, and malformed JSON is caught and
        // only logged.
        webView.registerHandler("App_Echo", (data, function) -> {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String name = jsonObject.optString("name");
                if (!TextUtils.isEmpty(name)) {
                    JSONObject param = jsonObject.optJSONObject("parameters");
                    switch (name) {
                        case METHOD_NAME_WIFI:
                            // Only the Wi-Fi query and localSave answer through function. The
                            // other cases give the page no reply.
                            notifyWifiState(function);
                            break;
                        case METHOD_NAME_JUMP:
                            pageJump(param);
                            break;
                        case METHOD_NAME_SHARE:
                            share(param);
                            break;
                        case METHOD_NAME_SHARE_MOMENT:
                            shareMoment(param);
                            break;
                        case METHOD_NAME_LOCAL_SAVE:
                            localSave(param, function);
                            break;
                        case METHOD_NAME_ROUTER:
                            router(param);
                            break;
                        case METHOD_NAME_TAB_DOT:
                            tabDotVisible(param);
                            break;
                        case METHOD_CLEAR_BUBBLE:
                            // Resets the stored bubble count and redraws the badge with zero, the
                            // same reset onResume performs on the dashboard page.
                            MLSPUtil.put("sp_bubble_count", 0);
                            DifferentNotifications.showBubble(MdtApplication.getInstance(), null, 0, 0);
                            break;
                        case METHOD_CLEAR_FINISH:
                            // Walks back through WebView history first and finishes the host
                            // activity only when no history is left. mContext is cast to Activity
                            // here.
                            if (isCanGoBack()) {
                                goBack();
                            } else {
                                ((Activity) mContext).finish();
                            }
                            break;
                        case METHOD_NAME_UNAUTHORIZED: {
                            // Broadcast without extras. The page only signals the event; the
                            // registered receiver for this action handles it.
                            Intent unAuthIntent = new Intent();
                            unAuthIntent.setAction("common.boardcast.tokenInvalidationReceiver");
                            if (android.os.Build.VERSION.SDK_INT >= 26) {
                                // also deliver to manifest receivers in background
                                unAuthIntent.addFlags(0x01000000);
                            }
                            mContext.sendBroadcast(unAuthIntent);
                        }
                        break;
                        case METHOD_NAME_TITLE_COLOR:
                            setTitleColor(param);
                            break;
                        default:
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        //网络监听广播
        IntentFilter intentFilter = new IntentFilter();
        // All three actions are registered, but NetworkChangeReceiver reacts only to
        // WIFI_STATE_CHANGED_ACTION and ignores the other two.
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        networkChangeReceiver = new NetworkChangeReceiver();
        // Each onCreateView creates and registers a new receiver that onDestroyView unregisters,
        // so registration and unregistration stay one-to-one.
        mContext.registerReceiver(networkChangeReceiver, intentFilter);
    }

    /**
     * 动态设置H5页面标题栏颜色
     */
    private void setTitleColor(JSONObject param) {
        // optString yields "" for a missing key, so absent colors reach H5Activity as empty
        // strings.
        String textColor = param.optString("titleColor");
        String bgColor = param.optString("bgColor");
        // Applies only when the host is an H5Activity; in any other host the request is silently
        // dropped.
        if (requireActivity() instanceof H5Activity) {
            ((H5Activity) requireActivity()).setH5TitleColor(textColor, bgColor);
        }
    }

    @Override
    public void onResume() {
        // When the base class's isLoad flag is set, resuming asks the already-loaded page to
        // refresh its data rather than reloading the URL.
        if (isLoad) {
            //首页数据
            refreshH5();
        }
        // An exact match against the relative path, so a full URL passed with isNotSplicedHost
        // never triggers this badge reset.
        if ("/dist/hybridApp/dashboard/index".equals(url)) {
            MLSPUtil.put("sp_bubble_count", 0);
            DifferentNotifications.showBubble(MdtApplication.getInstance(), null, 0, 0);
        }
        // super runs last, after the page has been notified.
        super.onResume();
    }

    @Override
    public void lazyLoad() {
        // Cookies are written before loadUrl so that the first request for the page already
        // carries them.
        setCookie();
        if (isNotSplicedHost) {
            Log.i("TAG", "lazyLoad: " + url);
            webView.loadUrl(url);
        } else {
            Log.i("TAG", "lazyLoad: " + preUrl + url);
            // Plain string concatenation with no separator inserted, so the joined result depends
            // entirely on how preUrl and url are written.
            webView.loadUrl(preUrl + url);
        }
    }

    /**
     * 是否显示点
     */
    private void tabDotVisible(JSONObject param) {
        // Only "1" shows the dot. Any other value, including "" for a missing key, sets INVISIBLE,
        // which keeps the dot's layout space.
        String dot = param.optString("dot");
        if (mContext instanceof MainUiActivity) {
            ((MainUiActivity) mContext).setDashboardDotVisibility("1".equals(dot) ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * 路由跳转
     */
    private void router(JSONObject param) {
        // A missing path becomes "", which matches no case and does nothing.
        String path = param.optString("path");
        AccountManager accountManager = AccountManager.getInstance();
        switch (path) {
            //赽乐产品列表
            case "retailMerchandise":
                startActivity(new Intent(mContext, RetailActivity.class));
                break;
            //领券入口
            case "retailReward":
                startActivity(new Intent(mContext, RetailRewardActivity.class));
                break;
            //跳转商家分享
            case "merchantShare":
                startActivity(new Intent(mContext, MerchantShareActivity.class));
                break;
            //跳转任务工单
            case "taskList":
                // Role types 2 and 3 open the native task list. Every other role opens the task
                // page in H5Activity and forwards this fragment's login values with it.
                if (accountManager.getRoleType() == 2 || accountManager.getRoleType() == 3) {
                    ARouter.getInstance().build("/activity/TaskListActivity").navigation();
                } else {
                    Intent intent = new Intent(mContext, H5Activity.class);
                    intent.putExtra("url", "/dist/hybridApp/clerk/task/index");
                    intent.putExtra("loginType", loginType);
                    intent.putExtra("loginName", loginName);
                    intent.putExtra("jumpMsgList", jumpMsgList);
                    startActivity(intent);
                }
                break;
            //处理回访
            case "goToReturnVisit":
                ARouter.getInstance().build("/mdt/member/MemberReturnVisitByManagerActivity").navigation();
                break;
            //任务详情
            case "task":
                String taskId = param.optString("taskId");
                // optInt defaults to 0. Only taskType 1 (upload screen) and 2 (statistics screen)
                // start anything, so 0 or any other number is ignored.
                int taskType = param.optInt("taskType");
                String taskName = param.optString("taskName");
                Intent intent = new Intent();
                if (1 == taskType) {
                    intent.setClass(mContext, TaskUploadActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("taskName", taskName);
                    startActivity(intent);
                } else if (2 == taskType) {
                    intent.setClass(mContext, TaskStatisticsActivity.class);
                    intent.putExtra("taskId", taskId);
                    intent.putExtra("taskName", taskName);
                    startActivity(intent);
                }
                break;
            case "ycyl":
                // Ignored unless the fragment sits inside MainUiActivity.
                if (mContext instanceof MainUiActivity) {
                    ((MainUiActivity) mContext).go2YcylTab();
                }
                break;
            //医药学堂对接新医学院
            case "yyxt":
                medicalSchoolLogin();
                break;
            case "orderList":
                // Both values default to 0 when the page omits them, and are passed to the order
                // screen as given.
                int index = param.optInt("index", 0);
                int dateRange = param.optInt("dateRange", 0);
                ARouter.getInstance().build("/mdt/boss/OrderActivity").withInt("index", index)
                        .withInt("dateRange", dateRange).navigation();
                break;
            //客户列表
            case "appMemberlist":
                ARouter.getInstance().build("/mdt/member/MemberListActivity").navigation();
                break;
            //显示回访弹框
            case "appBeginVist":
                String phone = param.optString("telPhone");
                // An absent telPhone is passed on as "".
                DialogUtilsKt.dialogReturnVisit(requireActivity(), phone);
                break;
            //录回访记录
            case "appFinishRecord":
                String memberId = param.optString("memberId");
                // For a fragment route, ARouter's navigation returns the fragment instance, which
                // is cast here and shown manually below.
                SaveVisitRecordDialogFragment saveVisitRecordDialogFragment = (SaveVisitRecordDialogFragment) ARouter.getInstance()
                        .build("/mdt/member/SaveVisitRecordDialogFragment")
                        .withString("memberId", memberId)
                        .navigation();
                // Once a record is saved, the page is told to refresh so it shows the new entry.
                // The null return satisfies the listener's return type.
                saveVisitRecordDialogFragment.setOnSaveClickListener(() -> {
                    refreshH5();
                    return null;
                });
                // Shown with the parent fragment manager under the tag "fillRecord".
                saveVisitRecordDialogFragment.show(getParentFragmentManager(), "fillRecord");
                break;
            //跳转到订单售后
            case "orderAfterSaleList":
                ARouter.getInstance().build("/mdt/boss/OrderAfterSaleActivity").navigation();
                break;
            //跳转到客户详情
            case "appMemeberDetail":
                String memberId1 = param.optString("memberId");
                ARouter.getInstance().build("/mdt/member/MemberDetailActivity").withString("memberId", memberId1).navigation();
                break;
            //客户回访
            case "appViewAll":
                ARouter.getInstance().build("/mdt/member/EmployeeVisitActivity").navigation();
                break;
            //跳转赽乐
            case "retail":
                Intent retail = new Intent(mContext, TaskRetailActivity.class);
                // moduleId is forwarded as "" when absent.
                retail.putExtra("moduleId", param.optString("moduleId"));
                startActivity(retail);
                break;
            default:
                break;
        }
    }

    /**
     * 本地保存海报
     */
    private void localSave(JSONObject param, CallBackFunction function) {
        // requestEachCombined emits one combined Permission, which counts as granted only if both
        // storage permissions are granted.
        rxPermissions.requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE")
                .subscribe(permission -> {
                    if (!permission.granted) {
                        // On denial the user sees a toast, and the page callback is never invoked.
                        ToastUtil.INSTANCE.showToast(mContext, getString(R.string.sys_open_permissions));
                    } else {
                        String poster = param.optString("image");
                        // The "image" field carries base64 image content, which is decoded to a
                        // Bitmap before being saved to the gallery.
                        Bitmap bitmap = Utils.base64ToBitmap(poster);
                        boolean isLocalSave = Utils.saveImageToGallery(mContext, bitmap);
                        H5Param<ParamSaveResult> result = new H5Param<>();
                        result.name = "saveResult";
                        // The page receives {"name":"saveResult",...} with "1" when the gallery
                        // save reported success and "0" otherwise.
                        result.parameters = new ParamSaveResult(isLocalSave ? "1" : "0");
                        function.onCallBack(new Gson().toJson(result));
                    }
                });
    }

    /**
     * 分享到微信朋友圈
     */
    private void shareMoment(JSONObject param) {
        String posterUrl = param.optString("image");
        String shareUrl = param.optString("url");
        // Link and image are shared independently: a link share when url is non-empty, then an
        // image share when image is non-empty, so a message with both triggers two shares.
        if (!TextUtils.isEmpty(shareUrl)) {
            WxShareUtils.getShareInstance().shareWebToMoments(mContext, shareUrl, getString(R.string.app_name),
                    "请使用电脑浏览器打开当前链接下载海报");
        }
        if (!TextUtils.isEmpty(posterUrl)) {
            WxShareUtils.getShareInstance().shareImageToMoments(Utils.base64ToBitmap(posterUrl));
        }
    }

    /**
     * 分享到微信好友
     */
    private void share(JSONObject param) {
        String posterUrl = param.optString("image");
        String shareUrl = param.optString("url");
        if (!TextUtils.isEmpty(shareUrl)) {
            // Follows the same two-step rule as shareMoment, but targets a chat instead of
            // moments.
            WxShareUtils.getShareInstance().shareWebToChat(mContext, shareUrl, getString(R.string.app_name), "请使用电脑浏览器打开当前链接下载海报");
        }
        if (!TextUtils.isEmpty(posterUrl)) {
            WxShareUtils.getShareInstance().shareImageToChat(Utils.base64ToBitmap(posterUrl));
        }
    }

    /**
     * 页面跳转
     */
    private void pageJump(JSONObject param) {
        // This local url shadows the fragment's url field, which is left unchanged.
        String url = param.optString("url");
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String scheme = Uri.parse(url).getScheme();
        // Only http and https pass. For example, "tel:1" has scheme tel and a relative "page" has
        // a null scheme, so both return without loading.
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return;
        }
        // Loads in this same WebView, so the page joins its history and the finish message or
        // goBack can return from it.
        webView.loadUrl(url);
    }

    /**
     * 判断wifi状态
     */
    private void notifyWifiState(CallBackFunction function) {
        ConnectivityManager connectM = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Answers with the connection state of the Wi-Fi network: "1" when it is connected, "0"
        // otherwise. NetworkChangeReceiver instead reports whether Wi-Fi is switched on.
        NetworkInfo wifi = connectM.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        H5Param<ParamWifi> wifiState = new H5Param<>();
        wifiState.name = "wifiState";
        //判断wifi
        wifiState.parameters = new ParamWifi(wifi.isConnected() ? "1" : "0");
        function.onCallBack(new Gson().toJson(wifiState));
    }

    private void setCookie() {
        // The sync manager instance is created here because pre-Lollipop devices use
        // CookieSyncManager.getInstance().sync() at the end.
        CookieSyncManager.createInstance(mContext);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // All existing cookies are removed on every lazyLoad, so values from an earlier login
        // cannot outlive the new ones written below.
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        // The version cookie is written even when no one is logged in.
        String cookie = "versionName=2.8.8";
        cookieManager.setCookie(preUrl, cookie);//version
        AccountManager accountManager = AccountManager.getInstance();
        LoginBean loginBean = accountManager.getLoginInfo();
        // Without login data, only the version cookie is set before the flush.
        if (loginBean != null && loginBean.getData() != null) {
            cookie = "auth=" + loginBean.getData().getSign();
            cookieManager.setCookie(preUrl, cookie);//auth
            cookie = "pharmacyId=" + loginBean.getData().getPharmacyId();
            cookieManager.setCookie(preUrl, cookie);//pharmcyId
            cookie = "clerkId=" + loginBean.getData().getClerkId();
            cookieManager.setCookie(preUrl, cookie);//clerkId
            // The alias is preferred and the plain pharmacy name is used only when the alias is
            // empty.
            cookie = "pharmacyName=" + (TextUtils.isEmpty(loginBean.getData().getPharmacyAlias()) ? loginBean.getData().getPharmacyName() : loginBean.getData().getPharmacyAlias());
            cookieManager.setCookie(preUrl, cookie);//店铺名
            cookie = "mdtAccountType=" + loginBean.getData().getRoleId();
            cookieManager.setCookie(preUrl, cookie);//角色类型

            // Defaults to "1". Only role type 2 with the data-analysis switch on gives "0"; for
            // example, role 3 with the switch on still gets "1".
            String isShowDataForm = "1";
            if (accountManager.getRoleType() == 2 && accountManager.getLoginInfo().getData().isDataAnalysisSwitch()) {
                isShowDataForm = "0";
            }
            cookie = "loginType=" + loginType;
            cookieManager.setCookie(preUrl, cookie);//loginType

            cookie = "isShowDataForm=" + isShowDataForm;
            cookieManager.setCookie(preUrl, cookie);//是否屏蔽数据分析

            // An empty or missing loginName is written as "loginName=".
            cookie = "loginName=" + (TextUtils.isEmpty(loginName) ? "" : loginName);
            cookieManager.setCookie(preUrl, cookie);//loginName

            // The imei cookie actually holds Settings.Secure.ANDROID_ID, and only when loginName
            // is non-empty; otherwise the value is empty.
            String imei = TextUtils.isEmpty(loginName) ? "" : Settings.Secure.getString(MdtApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            cookie = "imei=" + imei;
            cookieManager.setCookie(preUrl, cookie);//imei

            // The intoFromMsg cookie is written only when jumpMsgList is exactly "1".
            if ("1".equals(jumpMsgList)) {
                cookie = "intoFromMsg=1";
                cookieManager.setCookie(preUrl, cookie);
            }

            // The token cookie arrives asynchronously, possibly after the page has started
            // loading, and getDataFormToken flushes it separately.
            if ("1".equals(isShowDataForm)) {
                getDataFormToken();
            }
        }
        // Persists the cookies just written: flush on API 21 and later, CookieSyncManager.sync
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }

    /**
     * 获取数据分析token
     */
    private void getDataFormToken() {
        // The first element of the data array is the token. A null bean or an empty first element
        // adds nothing. Other cookies are kept because nothing is removed here.
        HttpNetwork.getDataFormToken((OnRequestSuccess<DataFormTokenBean>) dataBean -> {
            if (dataBean != null && !TextUtils.isEmpty(dataBean.getData()[0])) {
                CookieSyncManager.createInstance(mContext);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                String cookie = "token=" + dataBean.getData()[0];
                cookieManager.setCookie(preUrl, cookie);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.flush();
                } else {
                    CookieSyncManager.getInstance().sync();
                }
            }
        });
    }

    /**
     * 医学院接口
     */
    private void medicalSchoolLogin() {
        // The current role type is sent with the request, and the response supplies both the login
        // URL and the signed fields for its query.
        HttpNetwork.medicalSchoolLogin(AccountManager.getInstance().getRoleType(), (OnRequestSuccess<MedicalSchoolLoginBean>) bean -> {
            if (bean != null && bean.getData() != null) {
                Url = bean.getData().bsLoginUrl;
                Data = getParam(bean.getData());
                Intent intent = new Intent(mContext, MedicalSchoolH5Activity.class);
                // The final URL is bsLoginUrl, then "?", then the pairs built by getParam.
                intent.putExtra("url", Url + "?" + Data);
                startActivity(intent);
            }
        });
    }

    //拼接参数
    private String getParam(MedicalSchoolLoginBean.DataDTO bean) {
        StringBuilder stringBuilder = new StringBuilder();
        // Appends key=value pairs joined by & in a fixed order, each value as StringBuilder.append
        // renders it. For example, userGuid "u1" and realName "r1" start the string
        // "UserGuid=u1&RealName=r1&Mobile=...".
        stringBuilder.append("UserGuid=").append(bean.userGuid).append("&RealName=").append(bean.realName)
                .append("&Mobile=").append(bean.mobile).append("&IDCard=").append(bean.iDCard)
                .append("&JobNumber=").append(bean.jobNumber).append("&Sex=").append(bean.sex)
                .append("&AccessKey=").append(bean.accessKey).append("&DepartmentID=").append(bean.departmentID)
                .append("&TimeStamp=").append(bean.timestamp).append("&Signature=").append(bean.signature);
        return stringBuilder.toString();
    }

    /**
     * 通知H5页面状态
     */
    public void notifyStatus(String type) {
        // After onDestroyView, webView is null and the call becomes a no-op.
        if (webView == null) {
            return;
        }
        // The page receives {"name":"pageStatus",...} carrying type unchanged.
        H5Param<ParamStatus> status = new H5Param<>();
        status.name = "pageStatus";
        status.parameters = new ParamStatus(type);
        callH5(new Gson().toJson(status));
    }

    //是否有历史栈
    public boolean isCanGoBack() {
        // Reports false once the view has been destroyed, so callers fall back to finishing the
        // activity.
        if (webView == null) {
            return false;
        }
        return webView.canGoBack();
    }

    //返回键操作
    public void goBack() {
        // Precondition: call only while the view exists, because webView is dereferenced directly.
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * 刷新首页数据
     */
    private void refreshH5() {
        if (webView == null) {
            return;
        }
        H5Param<ParamRefreshH5> h5Param = new H5Param<>();
        h5Param.name = "refreshH5";
        // The value "1" asks the page to reload its data without the native side reloading the
        // URL.
        h5Param.parameters = new ParamRefreshH5("1");
        callH5(new Gson().toJson(h5Param));
    }

    @Override
    public void onDestroyView() {
        // webView is set to null after unbinding so that the null checks in notifyStatus,
        // refreshH5 and isCanGoBack see the destroyed view.
        super.onDestroyView();
        unbinder.unbind();
        // Balances the registerReceiver call in initView for this view's receiver instance.
        mContext.unregisterReceiver(networkChangeReceiver);
        if (webView != null) {
            webView = null;
        }
    }

    /**
     * 传递数据
     */
    private void callH5(String json) {
        // The page's response callback is empty, so any reply is ignored. webView must still be
        // non-null when this is called.
        webView.callHandler("functionInJs", json, function -> {

        });
    }

    /**
     * A non-static inner class, so it can push Wi-Fi changes to the page through the fragment's
     * callH5.
     */
    class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                // A missing extra defaults to 0, which equals WIFI_STATE_DISABLING, so nothing is
                // sent to the page.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
                H5Param<ParamWifi> h5Param = new H5Param<>();
                h5Param.name = "wifiState";
                ParamWifi paramWifi = new ParamWifi();
                switch (wifiState) {
                    // The transitional states DISABLING and ENABLING return without notifying;
                    // only the settled DISABLED ("0") and ENABLED ("1") states reach the page.
                    case WifiManager.WIFI_STATE_DISABLING:
                        return;
                    case WifiManager.WIFI_STATE_ENABLING:
                        return;
                    case WifiManager.WIFI_STATE_DISABLED:
                        paramWifi.wifiState = "0";
                        break;
                    case WifiManager.WIFI_STATE_ENABLED:
                        paramWifi.wifiState = "1";
                        break;
                    // Any other state still sends a message, carrying ParamWifi's default
                    // wifiState.
                    default:
                        break;
                }
                h5Param.parameters = paramWifi;
                callH5(new Gson().toJson(h5Param));
            }
        }
    }

    /**
     * Routes tel, QQ and WeChat links to other apps, cancels loads on SSL errors, and shows or
     * hides the main activity's tab bar based on the current page.
     */
    private class MyWebClient extends BridgeWebViewClient {

        public MyWebClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel links open the dialer with the number filled in, without placing a call, and the
            // WebView does not load them.
            if (url.startsWith("tel:")) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri
                        .parse(url)));
                return true;
            }
            try {
                // mqqwpa and weixin links go to the system as intents carrying only data. If no
                // app handles them, the exception is caught and true is still returned, so the
                // WebView never tries to load the scheme.
                if (url.startsWith("mqqwpa:")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                } else if (url.startsWith("weixin:")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                return true;
            }

            // All other URLs go to the bridge client's default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Load errors are not handled here, so no native error screen appears.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels that load.
            handler.cancel();
        }

        /**
         * Runs for every resource, so tab visibility is re-evaluated many times per page, using
         * the WebView's current page URL rather than the resource url.
         */
        @Override
        public void onLoadResource(WebView webView, String url) {
            super.onLoadResource(webView, url);
            if (mContext == null) {
                return;
            }
            if (showTab) {
                return;
            }
            if (TextUtils.isEmpty(webView.getUrl())) {
                return;
            }
            if (mContext instanceof MainUiActivity) {
                // contains rather than equals, so the dashboard still shows the tabs when a query
                // string or a host precedes the path.
                if (webView.getUrl().contains("/dist/hybridApp/dashboard/index")) {
                    ((MainUiActivity) mContext).showTab();
                } else {
                    ((MainUiActivity) mContext).hideTab();
                }
            }
        }
    }

    /**
     * Forwards titles and file choosers to H5Activity and shows full-screen video inside mLayout.
     */
    private class MyWebChrome extends WebChromeClient {
        /**
         * mCustomView is non-null exactly while a full-screen view is displayed; onShowCustomView
         * and onHideCustomView use it as the guard.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            try {
                // The title is applied only when the host is an H5Activity whose header is not
                // hidden. Exceptions are caught because requireActivity throws once the fragment
                // is detached.
                if (requireActivity() instanceof H5Activity) {
                    if (!((H5Activity) requireActivity()).hideHead) {
                        ((H5Activity) requireActivity()).setH5Title(title);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            if (requireActivity() instanceof H5Activity) {
                // Only the first accept type is forwarded. Returning true hands ownership of
                // filePathCallback to H5Activity, which must eventually invoke it.
                String acceptType = fileChooserParams.getAcceptTypes()[0];
                ((H5Activity) requireActivity()).setUploadMessageAboveL(filePathCallback);
                ((H5Activity) requireActivity()).openChooserActivity(acceptType);
                return true;
            }
            return false;
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // Returning false lets the WebView show its default alert dialog.
            return false;
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // A second full-screen request while one is already showing is dismissed at once and
            // leaves the current view in place.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            mLayout.addView(mCustomView);
            mLayout.setVisibility(View.VISIBLE);
            mLayout.bringToFront();
            ((FragmentActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);// 横向
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Returns early when nothing is showing, so a repeated hide leaves the orientation
            // untouched.
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            mLayout.removeView(mCustomView);
            mCustomView = null;
            mLayout.setVisibility(View.GONE);
            try {
                // Exceptions from the callback are swallowed so that the portrait orientation
                // below is still restored.
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            ((FragmentActivity) mContext).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        }

    }
}
