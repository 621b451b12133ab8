/*
 * Builds WeChat share requests for web pages, images, files and mini-program cards, and hands them
 * to one IWXAPI handle held by a lazily created singleton. regiserWx must run before any share,
 * because send and isInstallWx return false while api is null, and the refresh receiver reads api
 * when its broadcast arrives. Each public share method wraps its content in a WXMediaMessage and
 * may attach a JPEG thumbnail from toJpeg. It then passes the message to send, which stamps a
 * transaction id and sets the chat or moments scene. showShareDialog puts any share behind an
 * install check and a confirm dialog.
 */
package com.garneno.mdt.common.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garneno.mdt.R;
import com.syvolio.telemedicine.service.WXService;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 微信分享：网页、图片、文件分享到会话或朋友圈，小程序卡片分享给好友。也作为问诊模块的 WXService。
 * regiserWx 须在分享前调用（Application 启动时）。
 */
public class WxShareUtils implements WXService {

    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    /**
     * 小程序原始 id（gh_ 开头）
     */
    private static final String WX_MINI_PROGRAM_ID = "WX_MINI_PROGRAM_ID_PLACEHOLDER";
    /**
     * 缩略图边长（像素），压缩后须小于微信的 32KB 限制
     */
    private static final int THUMB_SIZE = 120;

    /**
     * The single shared instance, created on the first getShareInstance call and never cleared.
     */
    private static WxShareUtils instance;

    /**
     * Set only by regiserWx; while it is null, every share returns false and isInstallWx reports
     * false.
     */
    private IWXAPI api;

    private WxShareUtils() {
    }

    /**
     * synchronized so that two threads calling at the same time cannot create two instances with
     * separate api handles.
     */
    public static synchronized WxShareUtils getShareInstance() {
        if (instance == null) {
            instance = new WxShareUtils();
        }
        return instance;
    }

    public void regiserWx(Context context) {
        // Uses the application context so the handle does not keep the caller's Activity; calling
        // again replaces the earlier handle.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
    }

    /**
     * 微信启动后会广播刷新，收到时重新注册。
     */
    public void registerReceiver(Context context) {
        // Registered on the application context and never unregistered, so it lives as long as the
        // process; each call adds one more receiver.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Reads api when the broadcast arrives, so it re-registers whichever handle
                // regiserWx set last.
                api.registerApp(WX_APP_ID);
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));
    }

    public boolean isInstallWx() {
        return api != null && api.isWXAppInstalled();
    }

    public boolean shareWebToChat(Context context, String url, String title, String description) {
        return shareWeb(context, url, title, description, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareWebToMoments(Context context, String url, String title, String description) {
        return shareWeb(context, url, title, description, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * A null bitmap returns false without reaching the SDK.
     */
    public boolean shareImageToChat(Bitmap bitmap) {
        return shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public boolean shareImageToMoments(Bitmap bitmap) {
        return shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 小程序卡片分享给好友；低版本微信打开 webpageUrl。
     */
    public boolean shareMiniProgramToFriend(String webpageUrl, String path, String title, String description, Bitmap thumb) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        // The type is fixed to the release build; the path selects the page inside the mini
        // program.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = WX_MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage message = new WXMediaMessage(miniProgram);
        message.title = title;
        message.description = description;
        // A null thumb leaves thumbData unset, and the card is still sent.
        if (thumb != null) {
            message.thumbData = toJpeg(thumb);
        }
        // Mini-program cards go only to the chat scene; there is no moments variant.
        return send(message, SendMessageToWX.Req.WXSceneSession, "miniProgram");
    }

    /**
     * 未安装微信时提示；否则询问后执行 shareBlock。
     */
    @Override
    public void showShareDialog(AppCompatActivity activity, Function0<Unit> shareBlock) {
        // Without WeChat installed, or before regiserWx has run, only a toast appears and
        // shareBlock never runs.
        if (!isInstallWx()) {
            Toast.makeText(activity, R.string.string_share_not_install, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("分享到微信")
                .setNegativeButton("取消", null)
                .setPositiveButton("分享", (dialog, which) -> shareBlock.invoke())
                .show();
    }

    /**
     * 文件分享到微信会话。
     */
    @Override
    public void shareFile(Activity activity, File file) {
        // The file is referenced by its absolute path rather than read into memory here, and the
        // title shown is the bare file name.
        WXFileObject fileObject = new WXFileObject(file.getAbsolutePath());
        WXMediaMessage message = new WXMediaMessage(fileObject);
        message.title = file.getName();
        // The send result is dropped because this interface method returns void.
        send(message, SendMessageToWX.Req.WXSceneSession, "file");
    }

    private boolean shareWeb(Context context, String url, String title, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = title;
        message.description = description;
        // The thumbnail comes from the app's launcher icon, not from the page; decodeResource
        // returns null when that resource cannot be decoded as a bitmap, and then no thumbnail is
        // attached.
        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), context.getApplicationInfo().icon);
        if (icon != null) {
            // Scaled to a 120x120 square whatever the icon's aspect ratio, so a non-square icon is
            // stretched.
            message.thumbData = toJpeg(Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true));
        }
        return send(message, scene, "webpage");
    }

    private boolean shareImage(Bitmap bitmap, int scene) {
        if (bitmap == null) {
            return false;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap goes into the image object, while a stretched 120x120 copy becomes the
        // thumbnail.
        message.thumbData = toJpeg(Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true));
        return send(message, scene, "img");
    }

    private boolean send(WXMediaMessage message, int scene, String type) {
        if (api == null) {
            return false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The id is the type prefix followed by the current millisecond count, for example "img"
        // plus the millis; two sends of one type within the same millisecond get the same id.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // Returns the SDK's own result for handing off the request.
        return api.sendReq(req);
    }

    private static byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encodes at JPEG quality 80 into memory and leaves the passed bitmap untouched.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
