// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the part
// CompleteView and ErrorView share, a centred white text shown in one play state; a tap starts playback.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

abstract class StateTextView extends ControlComponentView {
    private final int shownState;

    StateTextView(Context context, String label, int shownState) {
        super(context);
        this.shownState = shownState;
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(label);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        startOnClick();
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == shownState ? VISIBLE : GONE);
    }
}
