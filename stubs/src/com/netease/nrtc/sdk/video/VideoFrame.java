// Stand-in for the NetEase NRTC engine types (com.netease.nrtc.sdk), not served: types only, no media engine here.
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
