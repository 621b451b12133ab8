// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the start
// button over a video that has not started, and a loading note while it prepares.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends ControlComponentView {
    private final TextView text;
    private boolean clickStart;

    public PrepareView(Context context) {
        super(context);
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        onPlayStateChanged(VideoView.STATE_IDLE);
    }

    /** Lets a tap on this view start playback. */
    public void setClickStart() {
        clickStart = true;
        startOnClick();
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE) {
            text.setText("▶");
            setVisibility(VISIBLE);
            setClickable(clickStart);
        } else if (playState == VideoView.STATE_PREPARING) {
            text.setText("加载中…");
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
