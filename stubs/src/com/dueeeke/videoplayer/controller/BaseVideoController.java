// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served: the view laid over a VideoView. It
// inflates getLayoutId(), holds the control components, passes them the play state and shows or
// hides them.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseVideoController extends FrameLayout {
    protected ControlWrapper mControlWrapper;
    private final List<IControlComponent> components = new ArrayList<>();
    private boolean locked;
    private boolean showing;

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected void initView() {
        if (getLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        }
    }

    protected abstract int getLayoutId();

    /** Called by VideoView.setVideoController. */
    public void setMediaPlayer(VideoView player) {
        mControlWrapper = new ControlWrapper(player, this);
        for (IControlComponent component : components) {
            component.attach(mControlWrapper);
        }
        setPlayState(player.getCurrentPlayState());
    }

    public void addControlComponent(IControlComponent... controlComponents) {
        for (IControlComponent component : controlComponents) {
            components.add(component);
            addView(component.getView(), 0);
            if (mControlWrapper != null) {
                component.attach(mControlWrapper);
            }
        }
    }

    /** Called by VideoView when its play state changes. */
    public void setPlayState(int playState) {
        for (IControlComponent component : components) {
            component.onPlayStateChanged(playState);
        }
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_IDLE) {
            locked = false;
            showing = false;
        }
    }

    /**
     * Nothing in this stub sets locked to true, as there is no setLocked as in DKPlayer, so
     * isLocked() is false unless a subclass changes that.
     */
    public boolean isLocked() {
        return locked;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * The components stay shown until hide() is called; DKPlayer's controller hides them again by
     * itself after a timeout.
     */
    public void show() {
        showing = true;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(true);
        }
    }

    public void hide() {
        showing = false;
        for (IControlComponent component : components) {
            component.onVisibilityChanged(false);
        }
    }

    /** Leaves full screen; true when it did. */
    protected boolean stopFullScreen() {
        if (mControlWrapper == null || !mControlWrapper.isFullScreen()) {
            return false;
        }
        mControlWrapper.stopFullScreen();
        return true;
    }

    /** True when the controller used the back press. */
    public boolean onBackPressed() {
        return false;
    }
}
