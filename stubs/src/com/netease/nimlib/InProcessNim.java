// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The services behind NIMClient.getService: login is accepted locally, sent messages are kept in
 * an in-memory history per session, and observers hear only what arrives through receive/revoke
 * (there is no server to deliver anything, so a sender never hears its own messages).
 */
public class InProcessNim implements AuthService, MsgService, MsgServiceObserve {
    /** Login refused: account or token missing. */
    public static final int CODE_AUTH_ERROR = 302;
    /** Invalid argument. */
    public static final int CODE_PARAM_ERROR = 414;
    /** Not logged in. */
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final InProcessNim INSTANCE = new InProcessNim();

    private final List<Observer<List<IMMessage>>> receiveObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<RevokeMsgNotification>> revokeObservers = new CopyOnWriteArrayList<>();
    private final Map<String, List<IMMessage>> history = new HashMap<>();
    private volatile String account;

    public static InProcessNim get() {
        return INSTANCE;
    }

    public void init(LoginInfo autoLogin) {
        if (autoLogin != null && !TextUtils.isEmpty(autoLogin.getAccount()) && !TextUtils.isEmpty(autoLogin.getToken())) {
            account = autoLogin.getAccount();
        }
    }

    /**
     * Login only checks that the account and token are non-empty, so any such pair succeeds; the
     * token itself is never verified, whereas in the SDK the server checks it.
     */
    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        InProcessFuture<LoginInfo> future = new InProcessFuture<>();
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            future.fail(CODE_AUTH_ERROR);
        } else {
            account = info.getAccount();
            future.succeed(info);
        }
        return future;
    }

    @Override
    public void logout() {
        account = null;
    }

    /**
     * The resend flag is ignored here, while the SDK uses it to mark a retry of a failed send. A
     * message object that is already in its session's history is not stored a second time.
     */
    @Override
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        InProcessFuture<Void> future = new InProcessFuture<>();
        if (msg == null || TextUtils.isEmpty(msg.getSessionId())) {
            future.fail(CODE_PARAM_ERROR);
        } else if (account == null) {
            future.fail(CODE_NOT_LOGGED_IN);
        } else {
            store(msg);
            future.succeed(null);
        }
        return future;
    }

    /**
     * The persist flag is ignored: pulled messages are never saved anywhere, whereas the SDK
     * writes them to its local database when the flag is true.
     */
    @Override
    public InvocationFuture<List<IMMessage>> pullMessageHistoryEx(IMMessage anchor, long toTime, int limit,
                                                                  QueryDirectionEnum direction, boolean persist) {
        InProcessFuture<List<IMMessage>> future = new InProcessFuture<>();
        if (anchor == null || limit <= 0) {
            future.fail(CODE_PARAM_ERROR);
            return future;
        }
        boolean newer = direction == QueryDirectionEnum.QUERY_NEW;
        List<IMMessage> found = new ArrayList<>();
        synchronized (history) {
            List<IMMessage> session = history.get(key(anchor));
            if (session != null) {
                for (IMMessage m : session) {
                    long t = m.getTime();
                    boolean inRange = newer ? (t > anchor.getTime() && t <= toTime)
                            : (t < anchor.getTime() && t >= toTime);
                    if (inRange) found.add(m);
                }
            }
        }
        Collections.sort(found, (a, b) -> newer ? Long.compare(a.getTime(), b.getTime())
                : Long.compare(b.getTime(), a.getTime()));
        future.succeed(new ArrayList<>(found.subList(0, Math.min(limit, found.size()))));
        return future;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            if (!receiveObservers.contains(observer)) receiveObservers.add(observer);
        } else {
            receiveObservers.remove(observer);
        }
    }

    @Override
    public void observeRevokeMessage(Observer<RevokeMsgNotification> observer, boolean register) {
        if (register) {
            if (!revokeObservers.contains(observer)) revokeObservers.add(observer);
        } else {
            revokeObservers.remove(observer);
        }
    }

    /**
     * Entry point for messages arriving from another party: they join the history and go to the
     * receive observers on the main thread.
     */
    public void receive(List<IMMessage> messages) {
        for (IMMessage m : messages) store(m);
        final List<IMMessage> copy = Collections.unmodifiableList(new ArrayList<>(messages));
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<List<IMMessage>> o : receiveObservers) o.onEvent(copy);
        });
    }

    /**
     * Entry point for a revoke by another party: the message leaves the history and the revoke
     * observers hear of it on the main thread.
     */
    public void revoke(IMMessage message) {
        synchronized (history) {
            List<IMMessage> session = history.get(key(message));
            if (session != null) session.remove(message);
        }
        final RevokeMsgNotification notification = new RevokeMsgNotification(message);
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Observer<RevokeMsgNotification> o : revokeObservers) o.onEvent(notification);
        });
    }

    private void store(IMMessage msg) {
        synchronized (history) {
            List<IMMessage> session = history.get(key(msg));
            if (session == null) {
                session = new ArrayList<>();
                history.put(key(msg), session);
            }
            if (!session.contains(msg)) session.add(msg);
        }
    }

    private static String key(IMMessage msg) {
        return msg.getSessionType() + "/" + msg.getSessionId();
    }
}
