// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the
// overlay that would show seek feedback during a swipe; without a decoder there is nothing to seek,
// so it stays hidden.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

public class GestureView extends FrameLayout implements IControlComponent {
    private ControlWrapper controlWrapper;

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(GONE);
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }
}
