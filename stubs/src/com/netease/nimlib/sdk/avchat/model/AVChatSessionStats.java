// Stand-in for the NetEase NIM AVChat API (com.netease.nimlib.sdk.avchat), not served: types only, no media engine here.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
}
