// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.nertc.sdk;

import android.content.Context;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.impl.LocalRtcEngine;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

public abstract class NERtc {

    /**
     * Every caller gets the local engine, so no call made through this class ever reaches a
     * server.
     */
    public static NERtc getInstance() {
        return LocalRtcEngine.get();
    }

    public abstract void init(Context context, String appKey, NERtcCallback callback, NERtcOption option) throws Exception;

    public abstract void release();

    public abstract void setParameters(NERtcParameters parameters);

    public abstract int joinChannel(String token, String channelName, long uid);

    public abstract int leaveChannel();

    public abstract int enableLocalVideo(boolean enable);

    public abstract int enableLocalAudio(boolean enable);

    public abstract int setLocalVideoConfig(NERtcVideoConfig config);

    public abstract int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType streamType, boolean subscribe);

    public abstract int setupLocalVideoCanvas(IVideoRender render);

    public abstract int setupRemoteVideoCanvas(IVideoRender render, long uid);
}
