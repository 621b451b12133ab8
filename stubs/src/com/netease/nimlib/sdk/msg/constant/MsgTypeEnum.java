// Stand-in for the NetEase NIM IM SDK (com.netease.nimlib.sdk), not served: an in-process, in-memory IM with no server.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef, text, image, audio, video, location, file, avchat, notification, tip, robot, nrtc_netcall, custom
}
