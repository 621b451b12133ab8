/*
 * Hosts an H5Fragment web page inside a screen with its own status bar strip, toolbar, title, back
 * button and close button, all configured from Intent extras in onCreate. When the contactUs extra
 * is set, handleContactUs first rewrites the url, title and isNotSplicedHost extras on the same
 * intent to a customer-service chat address built from AppConfig and the cached pharmacy and
 * clerk, so the reads that follow pick up those values. Public methods change the title and
 * colours and run a file picker: setUploadMessageAboveL stores a web callback, openChooserActivity
 * launches the picker, and onActivityResult answers that callback once. Back presses go to web
 * history before the screen closes.
 */
package com.garneno.mdt.employee;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.ImmersionActivity;
import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.employee.darshboard.H5Fragment;
import com.syvolio.telemedicine.data.bean.Clerk;
import com.syvolio.telemedicine.data.bean.Pharmacy;
import com.syvolio.telemedicine.util.AndroidBug5497Workaround;
import com.syvolio.telemedicine.util.CacheUtil;

public class H5Activity extends ImmersionActivity {


    private ViewGroup toolbar;
    private ImageButton ibBack;
    private ImageButton ibClose;
    private TextView tvTitle;
    private H5Fragment h5Fragment;
    private View statusBar;
    public boolean hideHead;


    /**
     * Holds the pending file-chooser callback between openChooserActivity and the result; it is
     * nulled once a result is delivered, so each callback is answered at most once.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request code that ties the picker's result back to onActivityResult.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        // Applied to the content view right after setContentView, before any extras are read.
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        disableHiddenKeyBoard();

        Intent intent = getIntent();

        // Must run before the extras below are read, because it overwrites url, title and
        // isNotSplicedHost on this same intent.
        if (intent.getBooleanExtra("contactUs", false)) {
            handleContactUs(intent);
        }

        String url = intent.getStringExtra("url");
        String loginType = intent.getStringExtra("loginType");
        String loginName = intent.getStringExtra("loginName");
        String jumpMsgList = intent.getStringExtra("jumpMsgList");
        // A colour of 0 means the extra was not given, so fully transparent black cannot be
        // requested this way.
        int statusBarColor = intent.getIntExtra("statusBarColor", 0);
        int toolbarColor = intent.getIntExtra("toolbarColor", 0);
        // The close button shows unless the caller passes false.
        boolean isShowClose = intent.getBooleanExtra("isShowClose", true);
        boolean isNotSplicedHost = intent.getBooleanExtra("isNotSplicedHost", false);
        // 是否隐藏顶部
        hideHead = intent.getBooleanExtra("hideHead", false);

        h5Fragment = H5Fragment.newInstance(url, loginType, loginName, jumpMsgList);
        String title = intent.getStringExtra("title");
        intent.getStringExtra("orderId");

        tvTitle = findViewById(R.id.tv_title);
        toolbar = findViewById(R.id.tool_bar);
        statusBar = findViewById(R.id.status_bar);

        ibBack = findViewById(R.id.ib_back);
        ibClose = findViewById(R.id.ib_close);
        ibClose.setOnClickListener((View v) -> finish());
        ibBack.setOnClickListener((View v) -> onBackPressed());

        // The toolbar is hidden only when no title was passed and hideHead is false; in every
        // other case it shows with the given title.
        if (TextUtils.isEmpty(title) && !hideHead) {
            toolbar.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            toolbar.setVisibility(View.VISIBLE);
        }
        // With isNotSplicedHost the fragment gets only the url and that flag; otherwise it gets
        // the url together with the login type, login name and jumpMsgList extras.
        if (isNotSplicedHost) {
            h5Fragment = H5Fragment.newInstance(url, isNotSplicedHost);
        } else {
            h5Fragment = H5Fragment.newInstance(url, loginType, loginName, jumpMsgList);
        }


        // Colours apply only when the extras were non-zero; otherwise the layout's own backgrounds
        // stay.
        if (toolbarColor != 0) {
            setToolbarColor(toolbarColor);
        }
        if (statusBarColor != 0) {
            setStatusBarColor(statusBarColor);
        }

        if (!isShowClose){
            ibClose.setVisibility(View.GONE);
        }

        FragmentManager fragmentManager = getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.add(R.id.container, h5Fragment);

        // Allows the commit even after state has been saved, in which case the fragment add is not
        // kept if the activity is later restored.
        transaction.commitAllowingStateLoss();

    }

    void handleContactUs(Intent intent) {
        // Base chat address with account and chat ids from AppConfig; later parts are appended
        // with an ampersand, and since a question mark is added here, the base must not already
        // carry a query string.
        String url = String.format("%s?accountId=%s&chatId=%s",
                AppConfig.getInstance().getContactUsH5(),
                AppConfig.getInstance().getContactUsH5AccountId(),
                AppConfig.getInstance().getContactUsH5ChatId()
        );

        Pharmacy pharmacy = CacheUtil.getPharmacy();

        // With no cached pharmacy the link carries only loginType 1 and platform 3, with no
        // visitor id or nickname.
        if (pharmacy == null) {

            url = String.format("%s&businessParam=loginType:1,platform:3", url);

        } else {
            Clerk clerk = CacheUtil.getClerk();
            // Falls back to a fixed label when the account has no clerk name.
            String clerkName = StringUtils.isEmpty(AccountManager.getInstance().getClerkName()) ? "店员" : AccountManager.getInstance().getClerkName();
            // A cached clerk takes priority: pharmacy 12 with clerk 7 gives visitorId
            // android_clerk7, loginType 2 and loginId 7, while with no clerk it gives
            // android_pharmacy12, loginType 1 and loginId 12; pharmacyId stays 12 either way.
            String visitorId = clerk == null ? "android_pharmacy" + pharmacy.getPharmacyId() : "android_clerk" + clerk.getClerkId();
            String nickName = clerk == null ? pharmacy.getPharmacyName() : clerkName + "-" + pharmacy.getPharmacyName();
            int loginType = clerk == null ? 1 : 2;
            int loginId = clerk == null ? pharmacy.getPharmacyId() : clerk.getClerkId();
            int pharmacyId = pharmacy.getPharmacyId();

            // Only the nickname is percent-encoded with Uri.encode, since it can hold spaces or
            // non-ASCII text; the other values go in as they are.
            url = String.format("%s&visitorId=%s&nickName=%s&businessParam=loginType:%d,loginId:%d,pharmacyId:%d,platform:3",
                    url,
                    visitorId,
                    Uri.encode(nickName),
                    loginType,
                    loginId,
                    pharmacyId
            );

        }

        intent.putExtra("url", url);
        intent.putExtra("title", "联系客服");
        // Set so that onCreate picks the fragment factory that takes the url with only this flag.
        intent.putExtra("isNotSplicedHost", true);


    }

    @Override
    public void onBackPressed() {
        // Steps back through the page's own history first; the screen closes only when the page
        // cannot go back.
        if (h5Fragment.isCanGoBack()) {
            h5Fragment.goBack();
        } else {
            super.onBackPressed();
            finish();
        }
    }

    public void setH5Title(String title) {
        tvTitle.setText(title);
    }

    /**
     * Colours arrive as strings such as "#ff0000". Any string that parseColor rejects, including
     * null, falls back to black for the title and white for the background, so ("bad", "#123456")
     * gives black title and icons over #123456.
     */
    public void setH5TitleColor(String titleColor, String bgColor) {

        int titleColorInt;
        try {
            titleColorInt = Color.parseColor(titleColor);
        } catch (Exception ignored) {
            titleColorInt = Color.parseColor("#000000");
        }
        int bgColorInt;
        try {
            bgColorInt = Color.parseColor(bgColor);
        } catch (Exception ignored) {
            bgColorInt = Color.parseColor("#ffffff");
        }
        tvTitle.setTextColor(titleColorInt);

        // Both icons are tinted to the title colour; if create returns null, that button keeps its
        // current image.
        VectorDrawableCompat backVectorDrawableCompat = VectorDrawableCompat.create(getResources(), R.mipmap.icon_back, getTheme());
        VectorDrawableCompat closeVectorDrawableCompat =  VectorDrawableCompat.create(getResources(), R.drawable.ic_close_black, getTheme());

        if(backVectorDrawableCompat != null){
            backVectorDrawableCompat.setTint(titleColorInt);
            ibBack.setImageDrawable(backVectorDrawableCompat);
        }

        if(closeVectorDrawableCompat != null){
            closeVectorDrawableCompat.setTint(titleColorInt);
            ibClose.setImageDrawable(closeVectorDrawableCompat);
        }
        // The status bar strip and the toolbar share one background colour.
        setStatusBarColor(bgColorInt);
        setToolbarColor(bgColorInt);


    }

    private void setStatusBarColor(int color) {
        statusBar.setBackgroundColor(color);
        // Besides painting the strip view, ImmersionBar sets the system status bar to the same
        // colour.
        ImmersionBar.with(this)
                .statusBarColorInt(color)
                .init();
    }

    private void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * Must be called before openChooserActivity, or onActivityResult drops the picker result.
     */
    public void setUploadMessageAboveL(ValueCallback<Uri[]> uploadMessage) {
        uploadMessageAboveL = uploadMessage;
    }

    public void openChooserActivity(String acceptType) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        // An empty accept type opens the picker for any file type.
        i.setType(acceptType.isEmpty() ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(i, "File Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the chooser request that have a waiting callback are passed on.
        if (requestCode == FILE_CHOOSER_RESULT_CODE && uploadMessageAboveL != null) {
            onActivityResultAboveL(requestCode, resultCode, data);
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        // Repeats the caller's check, so it also returns early when called directly.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) {
            return;
        }
        Uri[] results = null;
        // A cancelled pick or a missing intent leaves results null, and that null is still passed
        // to the callback.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multiple selection arrives in ClipData, with one URI per item.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A single data URI, when present, replaces any list built from ClipData, so the
                // callback then gets one entry.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        // Cleared after delivery, so a later result with no new callback is ignored.
        uploadMessageAboveL = null;
    }
}
