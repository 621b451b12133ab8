// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.nertc.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The engine behind NERtc/NERtcEx.getInstance(). It keeps the settings it is given and answers
 * join/leave itself on the main thread; there is no media, no server and so no remote user.
 */
public class LocalRtcEngine extends NERtcEx {
    public static final int OK = 0;
    public static final int ERR_INVALID_PARAM = 30003;
    public static final int ERR_INVALID_STATE = 30005;

    private static final LocalRtcEngine INSTANCE = new LocalRtcEngine();

    private NERtcCallback callback;
    private NERtcParameters parameters;
    private NERtcVideoConfig videoConfig;
    private boolean localVideo;
    private boolean localAudio;
    private IVideoRender localCanvas;
    private final Map<Long, IVideoRender> remoteCanvases = new HashMap<>();
    private final Map<Long, NERtcRemoteVideoStreamType> subscriptions = new HashMap<>();
    private String channelName;

    public static LocalRtcEngine get() {
        return INSTANCE;
    }

    @Override
    public synchronized void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) throws Exception {
        if (context == null || TextUtils.isEmpty(appKey) || callback == null) {
            throw new IllegalArgumentException("init needs a context, an app key and a callback");
        }
        this.callback = callback;
        localVideo = true;
        localAudio = true;
    }

    @Override
    public synchronized void release() {
        callback = null;
        channelName = null;
        parameters = null;
        videoConfig = null;
        localCanvas = null;
        remoteCanvases.clear();
        subscriptions.clear();
    }

    @Override
    public synchronized void setParameters(NERtcParameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public synchronized int joinChannel(String token, String channelName, long uid) {
        if (callback == null || this.channelName != null) return ERR_INVALID_STATE;
        if (TextUtils.isEmpty(channelName)) return ERR_INVALID_PARAM;
        this.channelName = channelName;
        final NERtcCallback cb = callback;
        // The channel id here is the name's hash masked to a non-negative value, whereas the real
        // SDK reports the id its server assigned to the channel.
        final long channelId = channelName.hashCode() & 0x7fffffffL;
        final long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isCurrent(cb)) cb.onJoinChannel(OK, channelId, SystemClock.elapsedRealtime() - start, uid);
        });
        return OK;
    }

    @Override
    public synchronized int leaveChannel() {
        if (callback == null || channelName == null) return ERR_INVALID_STATE;
        channelName = null;
        subscriptions.clear();
        remoteCanvases.clear();
        final NERtcCallback cb = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isCurrent(cb)) cb.onLeaveChannel(OK);
        });
        return OK;
    }

    @Override
    public synchronized int enableLocalVideo(boolean enable) {
        if (callback == null) return ERR_INVALID_STATE;
        localVideo = enable;
        return OK;
    }

    @Override
    public synchronized int enableLocalAudio(boolean enable) {
        if (callback == null) return ERR_INVALID_STATE;
        localAudio = enable;
        return OK;
    }

    @Override
    public synchronized int setLocalVideoConfig(NERtcVideoConfig config) {
        if (config == null) return ERR_INVALID_PARAM;
        videoConfig = config;
        return OK;
    }

    @Override
    public synchronized int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType streamType, boolean subscribe) {
        if (channelName == null) return ERR_INVALID_STATE;
        if (subscribe) subscriptions.put(uid, streamType);
        else subscriptions.remove(uid);
        return OK;
    }

    @Override
    public synchronized int setupLocalVideoCanvas(IVideoRender render) {
        localCanvas = render;
        return OK;
    }

    @Override
    public synchronized int setupRemoteVideoCanvas(IVideoRender render, long uid) {
        if (render == null) remoteCanvases.remove(uid);
        else remoteCanvases.put(uid, render);
        return OK;
    }

    private synchronized boolean isCurrent(NERtcCallback cb) {
        return callback == cb;
    }
}
