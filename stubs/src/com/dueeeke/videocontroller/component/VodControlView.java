// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the bottom
// bar with a play/pause button, shown with the controls while a video plays or is paused.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends ControlComponentView {
    private final TextView playButton;
    private int playState = VideoView.STATE_IDLE;

    /**
     * Only a play/pause button is built here; DKPlayer's VodControlView also has a seek bar, the
     * current and total time and a full-screen button.
     */
    public VodControlView(Context context) {
        super(context);
        playButton = new TextView(context);
        playButton.setTextColor(Color.WHITE);
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        playButton.setPadding(padding, padding, padding, padding);
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.togglePlay();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        setVisibility(GONE);
    }

    private boolean active() {
        return playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_PAUSED
                || playState == VideoView.STATE_BUFFERING || playState == VideoView.STATE_BUFFERED;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        setVisibility(isVisible && active() ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        playButton.setText(playState == VideoView.STATE_PAUSED ? "播放" : "暂停");
        if (!active()) {
            setVisibility(GONE);
        }
    }
}
