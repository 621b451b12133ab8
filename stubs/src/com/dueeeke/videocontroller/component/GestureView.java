// Stand-in for DKPlayer controller components (com.dueeeke.videocontroller), not served: the
// overlay that would show seek feedback during a swipe; without a decoder there is nothing to seek,
// so it stays hidden.
package com.dueeeke.videocontroller.component;

import android.content.Context;

public class GestureView extends ControlComponentView {

    public GestureView(Context context) {
        super(context);
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(GONE);
    }
}
