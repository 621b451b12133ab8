// Stand-in for the NetEase NERtc SDK (com.netease.lava), not served: an engine with no media and no server; channel joins are answered locally.
package com.netease.lava.nertc.impl;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Background threads shared inside the SDK; only the misc one is used.
 */
public class SharedThread extends HandlerThread {
    private static SharedThread misc;
    private Handler handler;

    private SharedThread(String name) {
        super(name);
    }

    public static synchronized SharedThread getMisc() {
        if (misc == null) {
            misc = new SharedThread("lava-misc");
            misc.start();
        }
        return misc;
    }

    public synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }
}
