// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served: a player view that holds its URL
// and play state and tells its controller; there is no codec, so "playing" is only the state.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class VideoView extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private String url;
    private PlayerFactory playerFactory;
    private BaseVideoController controller;
    private int playState = STATE_IDLE;
    private boolean fullScreen;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The factory is only kept; no decoder is built from it, unlike DKPlayer, which creates its
     * player through it.
     */
    public void setPlayerFactory(PlayerFactory playerFactory) {
        this.playerFactory = playerFactory;
    }

    public void setVideoController(BaseVideoController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
        }
    }

    /** Starts (or restarts) playback; does nothing without a URL. */
    public void start() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
            return;
        }
        if (playState == STATE_PLAYING || playState == STATE_PREPARING) {
            return;
        }
        // All three states are sent in one call, one after another; DKPlayer prepares the decoder
        // asynchronously and reaches PLAYING from its callbacks.
        setPlayState(STATE_PREPARING);
        setPlayState(STATE_PREPARED);
        setPlayState(STATE_PLAYING);
    }

    public void pause() {
        if (isPlaying()) {
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (playState == STATE_PAUSED) {
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        if (playState != STATE_IDLE) {
            setPlayState(STATE_IDLE);
        }
    }

    public boolean isPlaying() {
        return playState == STATE_PLAYING || playState == STATE_BUFFERING || playState == STATE_BUFFERED;
    }

    public int getCurrentPlayState() {
        return playState;
    }

    private void setPlayState(int state) {
        playState = state;
        if (controller != null) {
            controller.setPlayState(state);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Only the flag changes; DKPlayer's VideoView moves itself into the activity's decor view and
     * hides the system bars.
     */
    public void startFullScreen() {
        fullScreen = true;
    }

    public void stopFullScreen() {
        fullScreen = false;
    }

    /** True when the controller or leaving full screen used the back press. */
    public boolean onBackPressed() {
        if (controller != null && controller.onBackPressed()) {
            return true;
        }
        if (fullScreen) {
            stopFullScreen();
            return true;
        }
        return false;
    }
}
