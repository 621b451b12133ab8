package com.garneno.mdt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

/**
 * Stand-in for the WeChat app (com.tencent.mm), a host program this machine can't have. The host's package manager knows
 * the package with the SDK version it declares, and this activity as both its entries: the pay entry its metadata names,
 * where the WeChat SDK looks it up, and the message entry (com.tencent.mm.plugin.base.stub.WXEntryActivity) the SDK
 * sends shares to. A share is taken and answers nothing, as the app has no wxapi.WXEntryActivity for an answer. A pay
 * request is answered as WeChat answers, by starting the requesting app's wxapi.WXPayEntryActivity with the SDK's message
 * extras. It has no wallet: every payment ends unpaid (ERR_COMM). As its signature the package carries WeChat's public
 * signing certificate, the one the served SDK holds (read from the SDK's classes), so an SDK created with signature
 * checking, as the app's share API is, checks it and finds WeChat installed.
 */
public class HostWeChat extends Activity {
    private static final String PACKAGE = ConstantsAPI.WXApp.WXAPP_PACKAGE_NAME;

    /** Installs the package on the host, as on a device that has WeChat. */
    static void install(Application application) {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PACKAGE;
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", HostWeChat.class.getName());
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.SDK_INT);
        ActivityInfo messages = new ActivityInfo();
        messages.packageName = PACKAGE;
        messages.name = MMessageActV2.MM_MSG_ENTRY_CLASS_NAME;
        messages.targetActivity = HostWeChat.class.getName();
        messages.applicationInfo = info.applicationInfo;
        info.activities = new ActivityInfo[]{messages};
        info.signatures = new Signature[]{new Signature(certificate())};
        shadowOf(application.getPackageManager()).installPackage(info);
    }

    /** The WeChat signing certificate (hex) that the served SDK holds and compares the package's signature with. */
    private static String certificate() {
        try {
            java.lang.reflect.Field field = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                    .getDeclaredField("WX_APP_SIGNATURE");
            field.setAccessible(true);
            return (String) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        Bundle request = getIntent().getExtras();
        if (request.getInt("_wxapi_command_type") != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish();
            return;
        }
        PayReq pay = new PayReq();
        pay.fromBundle(request);
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_COMM;
        answer.errStr = "未支付";
        answer.transaction = pay.transaction;
        answer.prepayId = pay.prepayId;
        answer.extData = pay.extData;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = request.getString(ConstantsAPI.APP_PACKAGE);
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = new Bundle();
        answer.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // Sent through the SDK's own message channel, as from the WeChat package.
        MMessageActV2.send(new ContextWrapper(this) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
        finish();
    }
}
