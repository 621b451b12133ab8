// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the part
// CompleteView and ErrorView share, a centred white text shown in one play state; a tap starts playback.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class StateTextView extends FrameLayout implements IControlComponent {
    private final int shownState;
    private ControlWrapper controlWrapper;

    StateTextView(Context context, String label, int shownState) {
        super(context);
        this.shownState = shownState;
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(label);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (controlWrapper != null) {
                controlWrapper.start();
            }
        });
        setVisibility(GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == shownState ? VISIBLE : GONE);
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
