// Stand-in for DKPlayer (com.dueeeke.videoplayer), not served: a part of a controller that follows
// the play state.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    void attach(ControlWrapper controlWrapper);

    View getView();

    void onVisibilityChanged(boolean isVisible);

    void onPlayStateChanged(int playState);
}
