/*
 * Implements the AVChatStateObserver interface with an empty body for each callback, so a subclass
 * can override only the events it cares about. The class holds no fields and shares no state, so
 * no call order matters and each callback is independent of the others. The audio and video
 * frame-filter hooks are the only members that return a value, and they always return false. Every
 * other override ignores its arguments and returns Unit.
 */
package com.syvolio.telemedicine.ui.inquiry.chat

import com.netease.nimlib.sdk.avchat.AVChatStateObserver
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame
import com.netease.nrtc.sdk.common.VideoFilterParameter
import com.netease.nrtc.sdk.video.VideoFrame

/**
 * The class is open rather than abstract, so it can be subclassed or used as an anonymous object
 * that overrides, for example, only onUserJoined and onLeaveChannel.
 */
open class AVChatStateObserverAdapter : AVChatStateObserver {
    override fun onUserJoined(account: String) {}
    override fun onUserLeave(account: String, event: Int) {}
    override fun onJoinedChannel(code: Int, audioFile: String, videoFile: String, elapsed: Int) {}
    override fun onLeaveChannel() {}
    override fun onVideoFpsReported(account: String, fps: Int) {}
    override fun onAudioEffectPlayEvent(effectId: Int, event: Int) {}
    override fun onAudioEffectPreload(effectId: Int, result: Int) {}
    override fun onAudioMixingEvent(event: Int) {}
    override fun onAudioMixingProgressUpdated(progressMs: Long, durationMs: Long) {}
    override fun onSessionStats(sessionStats: AVChatSessionStats) {}
    override fun onNetworkQuality(user: String, quality: Int, stats: AVChatNetworkStats) {}
    override fun onDeviceEvent(code: Int, desc: String) {}
    override fun onFirstVideoFrameAvailable(account: String) {}
    override fun onFirstVideoFrameRendered(user: String) {}
    override fun onVideoFrameResolutionChanged(user: String, width: Int, height: Int, rotate: Int) {}
    override fun onCallEstablished() {}
    override fun onDisconnectServer(code: Int) {}
    override fun onProtocolIncompatible(status: Int) {}
    override fun onLiveEvent(event: Int) {}
    override fun onConnectionTypeChanged(netType: Int) {}
    override fun onLowStorageSpaceWarning(availableSize: Long) {}
    override fun onAVRecordingCompletion(account: String, filePath: String) {}
    override fun onAudioRecordingCompletion(filePath: String) {}
    override fun onAudioDeviceChanged(device: Int, set: Set<Int?>, shouldSelect: Boolean) {}
    override fun onReportSpeaker(speakers: Map<String?, Int?>, mixedEnergy: Int) {}
    override fun onTakeSnapshotResult(account: String, success: Boolean, file: String) {}
    override fun onAVRecordingStart(account: String, fileDir: String) {}
    override fun onAudioRecordingStart(fileDir: String) {}
    override fun onRemoteUnpublishVideo(account: String) {}
    override fun onPublishVideoResult(result: Int) {}
    override fun onUnpublishVideoResult(result: Int) {}
    override fun onSubscribeAudioResult(result: Int) {}
    override fun onUnsubscribeAudioResult(result: Int) {}
    /**
     * Both this callback and onUnsubscribeVideoResult use multi-line parameter lists but still
     * have empty bodies, like the one-line callbacks above.
     */
    override fun onSubscribeVideoResult(
            account: String,
            videoType: Int,
            result: Int
    ) {
    }

    override fun onUnsubscribeVideoResult(
            account: String,
            videoType: Int,
            result: Int
    ) {
    }

    override fun onRemotePublishVideo(account: String, videoTypes: IntArray) {}
    /**
     * Ignores the audio frame and returns false, so a subclass that needs to inspect or filter
     * audio must override this method.
     */
    override fun onAudioFrameFilter(frame: AVChatAudioFrame): Boolean {
        return false
    }

    /**
     * Ignores both the frame and maybeDualInput and returns false.
     */
    override fun onVideoFrameFilter(
            frame: AVChatVideoFrame,
            maybeDualInput: Boolean
    ) = false

    /**
     * This second overload takes the nrtc VideoFrame type. It writes nothing into outputFrames and
     * returns false.
     */
    override fun onVideoFrameFilter(
            input: VideoFrame,
            outputFrames: Array<VideoFrame?>,
            filterParameter: VideoFilterParameter
    ) = false
}
