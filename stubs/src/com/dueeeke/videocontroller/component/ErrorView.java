// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: shown when
// playback failed; a tap retries.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends StateTextView {

    public ErrorView(Context context) {
        super(context, "视频播放异常，点击重试", VideoView.STATE_ERROR);
    }
}
