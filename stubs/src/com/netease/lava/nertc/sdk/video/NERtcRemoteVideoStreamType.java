// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.nertc.sdk.video;

public enum NERtcRemoteVideoStreamType {
    kNERtcRemoteVideoStreamTypeHigh, kNERtcRemoteVideoStreamTypeLow
}
