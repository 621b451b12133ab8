/*
 * Keeps a progress bar visible only while progress sits between zero and its maximum, re-checking
 * after every setProgress call.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class WebProgressBar extends ProgressBar {

    private final Runnable hideRunnable = () -> {
        setVisibility(GONE);
    };


    public WebProgressBar(Context context) {
        this(context, null);
    }

    public WebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void controlProgress() {
        // Cancels a pending delayed hide first, so progress set again within 200 ms of reaching
        // the maximum, say back to 40, keeps the bar shown.
        removeCallbacks(hideRunnable);
        if (getProgress() == 0) {
            setVisibility(GONE);
        } else if (getProgress() == getMax()) {
            postDelayed(hideRunnable, 200);
        } else {
            setVisibility(VISIBLE);
        }
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        controlProgress();
    }
}
