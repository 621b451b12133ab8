// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.util.List;

public interface MsgService {
    InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend);

    InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                           QueryDirectionEnum direction, boolean persist);
}
