// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the video
// title along the top, shown with the controls once playback has begun.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends ControlComponentView {
    private final TextView title;
    private int playState = VideoView.STATE_IDLE;

    /**
     * Only the title text is built here; DKPlayer's TitleView also carries a back button, a clock
     * and the battery level.
     */
    public TitleView(Context context) {
        super(context);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        setVisibility(GONE);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        setVisibility(isVisible && playState != VideoView.STATE_IDLE && playState != VideoView.STATE_ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        this.playState = playState;
        if (playState == VideoView.STATE_IDLE || playState == VideoView.STATE_ERROR) {
            setVisibility(GONE);
        }
    }
}
