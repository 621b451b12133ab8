// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.InProcessNim;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        InProcessNim.get().init(info);
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == AuthService.class || clazz == MsgService.class || clazz == MsgServiceObserve.class) {
            return (T) InProcessNim.get();
        }
        throw new IllegalArgumentException("service not available in the stand-in: " + clazz);
    }
}
