/*
 * Receives the result WeChat sends back after a payment and posts its errCode as a
 * WeChatPayResultEvent on the default EventBus. Both onCreate and onNewIntent pass the intent to
 * the SDK, which calls onReq or onResp. The activity finishes after either call, or at once if the
 * SDK can't handle the intent.
 */
package com.garneno.mdt.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.syvolio.telemedicine.data.event.WeChatPayResultEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：微信支付（WeChatMgr.startPay）结束后由微信启动，结果码以 WeChatPayResultEvent 发给等待支付结果的页面。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 只读取微信带回的结果，不需要 app id
        api = WXAPIFactory.createWXAPI(this, null, false);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the latest launch.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of other kinds finish the activity without posting.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeChatPayResultEvent(resp.errCode));
        }
        finish();
    }
}
