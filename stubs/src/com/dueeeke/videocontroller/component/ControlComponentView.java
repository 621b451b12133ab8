// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: what the
// components here share, a view over the video that keeps the ControlWrapper it is attached to.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class ControlComponentView extends FrameLayout implements IControlComponent {
    protected ControlWrapper controlWrapper;

    ControlComponentView(Context context) {
        super(context);
    }

    /** Lets a tap on this view start playback. */
    protected void startOnClick() {
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.start();
            }
        });
    }

    /** Shown or hidden by play state alone; the controls' visibility is ignored. */
    @Override
    public void onVisibilityChanged(boolean isVisible) {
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
